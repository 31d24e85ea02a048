package app.ui.handlers.exit;

import android.os.Handler;
import android.os.Message;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

public class ExitHandler extends Handler
{
	public final Shining_Exit_Activity activity;
	
	public ExitHandler(Shining_Exit_Activity aActivity)
	{	
		activity = aActivity;
	}
	

	@Override
	public void handleMessage(Message msg) 
	{
		 // Message 1 builds the grid when shuffledApps has entries; 99 (the fetch failed, e.g. the
		 // server is unreachable) shows the same alert as offline.
		 if(msg.what == 1)
		 {
				if(activity.shuffledApps.size() > 0)
				{			
					activity.setupGrid(activity.shuffledApps);
				}
		 }
		 else if(msg.what == 99)
		 {
				activity.showAlert("Please Connect Internet !!!!");
		 }
	}
}
