/*
 * Click handler for one grid cell of the exit screen: asks in a dialog whether to open that app in
 * the Play Store.
 */
package app.ui.handlers.exit;

import android.app.AlertDialog;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

public class StoreDialogClickListener implements View.OnClickListener
{
	public final Shining_Exit_Activity.AppGridAdapter parent;
	/**
	 * Position in parent.items of the app this cell stands for.
	 */
	public final int index;
	
	public StoreDialogClickListener(Shining_Exit_Activity.AppGridAdapter aParent, int aIndex)
	{
		parent = aParent;
		index = aIndex;
	}
	
	@Override
	public void onClick(View view)
	{
		// Yes goes to OpenStoreListener and No to CancelDialogListener; OpenStoreListener uses
		// this listener to reach the same item and activity.
		new AlertDialog.Builder(parent.activity, R.style.CustomDialogTheme).setTitle(parent.items.get(index).name).setMessage(new StringBuilder("Do you want to open ").append(parent.items.get(index).name).append(" in Google Play Store?").toString()).setPositiveButton("Yes", new OpenStoreListener(this)).setNegativeButton("No", new CancelDialogListener(this)).show();
	}
}
