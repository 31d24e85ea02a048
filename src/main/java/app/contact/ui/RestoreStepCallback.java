package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactRestore_Activity;

import d.h.b.a.a.b_2;

/**
 * Keeps no reference to the activity and ignores every step value it receives.
 */
public class RestoreStepCallback extends b_2
{
	public RestoreStepCallback(ContactRestore_Activity ctx)
	{
	}

	@Override
	public void a(int step)
	{
	}
}
