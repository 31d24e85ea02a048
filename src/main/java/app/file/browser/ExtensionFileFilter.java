/*
 * Accepts directories, and accepts files whose name contains a dot and whose suffix from the last
 * dot, dot included, is in the chooser's extensions.
 */
package app.file.browser;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.filechooser.FileChooser;

import java.io.File;
import java.io.FileFilter;

public class ExtensionFileFilter implements FileFilter {
   public final FileChooser chooser;

   public ExtensionFileFilter(FileChooser chooser) {
      this.chooser = chooser;
   }

   @Override
   public boolean accept(File file) {
      // For example, "backup.tar.vcf" is checked as ".vcf".
      return file.isDirectory() || file.getName().contains(".") && this.chooser.extensions.contains(file.getName().substring(file.getName().lastIndexOf(".")));
   }
}
