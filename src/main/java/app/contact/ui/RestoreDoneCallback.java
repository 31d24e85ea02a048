package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

public class RestoreDoneCallback extends d.h.b.a.a.j.a_2
{
	/**
	 * Takes the activity but keeps no reference to it; a() does nothing.
	 */
	public RestoreDoneCallback(ContactRestore_Activity ctx)
	{
	}

	@Override
	public void a()
	{
	}
}
