/*
 * Plain record for an app listed in the exit screen's grid: display name, store package name and
 * icon URL.
 */
package app.ui.handlers.exit;

import java.util.ArrayList;

public class AppListItem
{			
	/**
	 * Fields default to empty strings, not null.
	 */
	public String name="", packageName="", iconUrl="";

	public static void loadList(ArrayList<AppListItem> items)
	{
	}
	
	
	public static void saveList(ArrayList<AppListItem> items)
	{
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}
}
