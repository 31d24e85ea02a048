/*
 * Runs on the handler's looper and fills the exit screen's grid once a message with what == 1
 * arrives.
 */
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
		 if(msg.what == 1)
		 {
				// An empty list leaves the grid as it is; other message codes are ignored.
				if(activity.shuffledApps.size() > 0)
				{			
					activity.setupGrid(activity.shuffledApps);
				}
		 }
	}
}
