/*
 * Holds a selectable entry tied to a contact id; entries sort and display by title alone.
 */
package app.contact.model;

public class AppEntry implements Comparable<Object>
{
	public String contactId;
	public boolean selected;
	public String title;
	public String detail;
	
	@Override
	public int compareTo(Object another) 
	{
		// Non-AppEntry arguments throw ClassCastException.
		AppEntry entry = (AppEntry)another;
		return title.compareTo(entry.title);
	}
	
	@Override
	public String toString()
	{
		return title;
	}
	
}
