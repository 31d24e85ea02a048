/*
 * Holds one browser entry's name, path, extension and two flags, and orders entries by name
 * without regard to case.
 */
package app.file.browser;

public class FileItem implements Comparable<FileItem> {
   public boolean checked;
   public boolean selected;
   public String extension;
   public String name;
   public String path;

   public FileItem(String name, String path, String extension, boolean selected, boolean checked) {
      this.name = name;
      this.path = path;
      this.extension = extension;
      this.selected = selected;
      this.checked = checked;
   }

   /**
    * For example, "apple" sorts before "Banana"; an entry whose own name is null throws
    * IllegalArgumentException.
    */
   @Override
   public int compareTo(FileItem other) {
      if (this.name != null) {
         return this.name.toLowerCase().compareTo(other.name.toLowerCase());
      } else {
         throw new IllegalArgumentException();
      }
   }
}
