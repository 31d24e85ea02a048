/*
 * Closes the store confirmation dialog when the user chooses its negative button.
 */
package app.ui.handlers.exit;

import android.content.DialogInterface;

public	class CancelDialogListener implements DialogInterface.OnClickListener
{
	public CancelDialogListener(StoreDialogClickListener aParent)
	{
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
