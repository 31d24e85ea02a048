package app.ui.handlers.exit;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Privacy_Policy;

import d.h.b.a.a.b_2;

public class PrivacyPolicyCallback extends b_2
{
	public final Shining_Privacy_Policy policy;
	
	public PrivacyPolicyCallback(Shining_Privacy_Policy activity)
	{
		policy = activity;
	}

	@Override
	public void d() 
	{
	}
	
	@Override
	public void a(int step) 
	{
	}
	
	/**
	 * a() closes the privacy policy screen; d() and a(int) are ignored.
	 */
	@Override
	public void a()
	{
		policy.finish();
	}		
}
