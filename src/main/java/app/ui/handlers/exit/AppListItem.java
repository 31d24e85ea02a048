package app.ui.handlers.exit;

import java.util.ArrayList;

public class AppListItem
{			
	/**
	 * All three fields start as empty strings rather than null.
	 */
	public String name="", packageName="", iconUrl="";

	public static void loadList(ArrayList<AppListItem> lst_seed)
	{
	}
	
	
	public static void saveList(ArrayList<AppListItem> lst)
	{
	}

	public void setIconUrl(String t)
	{
		iconUrl = t;
	}
	
	public void setName(String n)
	{
		name = n;
	}
	
	public void setPackageName(String u)
	{
		packageName = u;
	}
}
