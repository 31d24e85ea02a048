/*
 * onCreate reads startDir, showHidden and onlyDirs from the launching intent, labels the choose
 * button with the folder path and lists the matching entries. DirectoryItemClickListener receives
 * the File list in the same order as the shown names. The static getters and returnDir let the
 * listener classes reach the picker's state. Each nested picker passes a successful result up and
 * finishes, so one choice closes the whole chain back to the original caller.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone.directorypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import app.ui.handlers.picker.DirectoryItemClickListener;
import app.ui.handlers.picker.ChooseDirListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the entries of one folder. A folder opens a nested picker (request 435) whose result is
 * passed up; the choose button returns this picker's folder in the "chosenDir" extra.
 */
public class DirectoryPicker extends Activity {

    public File dir;
    public boolean showHidden;
    /**
     * Defaults to true, so only folders are listed unless the caller passes onlyDirs=false.
     */
    public boolean onlyDirs;

    public static File getDir(DirectoryPicker picker) {
        return picker.dir;
    }

    public static boolean getShowHidden(DirectoryPicker picker) {
        return picker.showHidden;
    }

    public static boolean getOnlyDirs(DirectoryPicker picker) {
        return picker.onlyDirs;
    }

    public static void returnDir(DirectoryPicker picker, String path) {
        Intent result = new Intent();
        result.putExtra("chosenDir", path);
        // The parent picker and Settings_Activity both accept a result only when it is RESULT_OK;
        // Settings_Activity then reads the chosenDir extra.
        picker.setResult(RESULT_OK, result);
        picker.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directory_picker);

        Intent intent = getIntent();
        String startDir = intent.getStringExtra("startDir");
        // Without a startDir extra, the listing starts at the external storage root.
        dir = startDir != null ? new File(startDir) : Environment.getExternalStorageDirectory();
        showHidden = intent.getBooleanExtra("showHidden", false);
        onlyDirs = intent.getBooleanExtra("onlyDirs", true);

        Button chooseButton = findViewById(R.id.btnChooseDir);
        // The choose_folder string must contain a format placeholder for the path.
        chooseButton.setText(getString(R.string.choose_folder, dir.getAbsolutePath()));
        chooseButton.setOnClickListener(new ChooseDirListener(this));

        ArrayList<File> items = new ArrayList<File>();
        ArrayList<String> names = new ArrayList<String>();
        // listFiles returns null when dir is not a readable directory. The list is then empty, but
        // the choose button still returns dir.
        File[] files = dir.listFiles();
        if (files != null) {
            // File sorting compares path strings by character, so upper-case names come before
            // lower-case ones.
            Arrays.sort(files);
            for (File file : files) {
                // Example: a hidden folder is skipped when showHidden is false, and a plain file
                // is skipped when onlyDirs is true.
                if ((showHidden || !file.isHidden()) && (!onlyDirs || file.isDirectory())) {
                    items.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView dirList = findViewById(R.id.listDirectories);
        // items and names are filled in the same loop, so a row position picks the matching File
        // in items.
        dirList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        dirList.setOnItemClickListener(new DirectoryItemClickListener(this, items));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child picker leaves this picker open on its own folder.
        if (requestCode == 435 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
