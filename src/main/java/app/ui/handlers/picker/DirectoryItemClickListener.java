/*
 * Handles taps in the directory picker's list: tapping a folder opens a new DirectoryPicker rooted
 * at it, carrying over the current show-hidden and only-dirs settings.
 */
package app.ui.handlers.picker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.directorypicker.DirectoryPicker;

import java.io.File;
import java.util.ArrayList;

public class DirectoryItemClickListener implements AdapterView.OnItemClickListener
{
	public final DirectoryPicker picker;
	/**
	 * Must match the list backing the adapter, since the tapped position indexes it directly.
	 */
	public final ArrayList<File> items;
	
	public DirectoryItemClickListener(DirectoryPicker aPicker, ArrayList<File> aItems)
	{
		picker = aPicker;
		items = aItems;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Taps on plain files do nothing.
		if(items.get(position).isDirectory())
		{
			String path = items.get(position).getAbsolutePath();
			Intent intent = new Intent(picker, DirectoryPicker.class);
			intent.putExtra("startDir", path);
			intent.putExtra("showHidden", DirectoryPicker.getShowHidden(picker));
			intent.putExtra("onlyDirs", DirectoryPicker.getOnlyDirs(picker));
			// The child picker is started for a result, so its result comes back to this picker
			// under request code 435.
			picker.startActivityForResult(intent, 435);
		}
    }
}
