/*
 * Returns from the exit screen to MainActivity on click.
 */
package app.ui.handlers.exit;

import android.content.Intent;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

public class ExitToMainListener implements View.OnClickListener 
{	
	public final Shining_Exit_Activity activity; 
	
	public ExitToMainListener(Shining_Exit_Activity aActivity)
	{
		activity = aActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, MainActivity.class));
	     // finish() removes the exit screen, so Back from MainActivity does not return to it.
	     activity.finish();
	}		
}
