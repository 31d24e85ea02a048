package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.DeleteContactActivity;

import d.i.a.a.g;

public class DeleteContactTrigger implements g
{
	public final DeleteContactActivity activity;
	
	public DeleteContactTrigger(DeleteContactActivity aActivity)
	{
		activity = aActivity;	
	}

	@Override
	public void a()
	{
		// Builds a new inner LoadContactsTask, bound to this activity, on every call.
		activity.new LoadContactsTask(true).execute();
	}	
}
