package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import d.i.a.a.g;

public class DeleteContactCallback implements g
{	
	/**
	 * Keeps no reference to the activity, and a() does nothing.
	 */
	public DeleteContactCallback(DeleteContactActivity aActivity)
	{
	}

	@Override
	public void a()
	{
	}	
}
