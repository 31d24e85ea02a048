/*
 * Click handler for DirectoryPicker's choose button. returnDir puts the path in the result's
 * chosenDir extra and finishes the picker, so each nested picker returns its own folder.
 */
package app.ui.handlers.picker;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.directorypicker.DirectoryPicker;

public class ChooseDirListener implements View.OnClickListener
{
	public final DirectoryPicker picker;
	
	public ChooseDirListener(DirectoryPicker aPicker)
	{
		picker = aPicker;
	}
	
	@Override
    public void onClick(View v)
	{
		// Passes the picker's current directory, as an absolute path, to returnDir.
		DirectoryPicker.returnDir(picker, (DirectoryPicker.getDir(picker)).getAbsolutePath());
    }
}
