/*
 * onCreate reads the extension list and the start folder from the intent and calls fill. fill
 * rebuilds items and the list adapter for one folder. onListItemClick maps the tapped position
 * back into items, so the list and the adapter must always be rebuilt together.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone.filechooser;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.file.browser.ExtensionFileFilter;
import app.file.browser.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the folders and the files with the asked extensions under currentDir, with ".." first. A
 * folder opens in place; a file is returned as fileSelected.
 */
public class FileChooser extends ListActivity {
    public ArrayList<String> extensions;
    public ArrayList<FileItem> items = new ArrayList<FileItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extensions = getIntent().getStringArrayListExtra("filterFileExtension");
        // The currentDir extra must be present, because new File(null) throws
        // NullPointerException.
        fill(new File(getIntent().getStringExtra("currentDir")));
    }

    public void fill(File dir) {
        ArrayList<FileItem> dirs = new ArrayList<FileItem>();
        ArrayList<FileItem> files = new ArrayList<FileItem>();
        // For an unreadable folder the result is null, and only the parent entry, if there is one,
        // is listed.
        File[] entries = dir.listFiles(new ExtensionFileFilter(this));
        if (entries != null) {
            for (File f : entries) {
                if (f.isDirectory()) {
                    dirs.add(new FileItem(f.getName(), f.getAbsolutePath(), null, false, false));
                } else {
                    // The extension keeps its dot: backup.vcf gives .vcf.
                    files.add(new FileItem(f.getName(), f.getAbsolutePath(), f.getName().substring(f.getName().lastIndexOf(".")), false, false));
                }
            }
        }
        // Folders first, then files, each in FileItem order (name, ignoring case).
        Collections.sort(dirs);
        Collections.sort(files);
        // items becomes the dirs list itself, and the files are then appended after the folders.
        items = dirs;
        items.addAll(files);
        // At a root folder getParentFile is null, so no ".." entry is added.
        if (dir.getParentFile() != null) {
            items.add(0, new FileItem("..", dir.getParent(), null, false, false));
        }
        ArrayList<String> names = new ArrayList<String>();
        for (FileItem item : items) {
            names.add(item.name);
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView listView, View itemView, int position, long id) {
        // The ".." entry stores the parent path, so tapping it refills the list with the parent
        // folder.
        File file = new File(items.get(position).path);
        if (file.isDirectory()) {
            // Folders are browsed inside this same activity, and no result is set until a file is
            // picked.
            fill(file);
        } else {
            Intent result = new Intent();
            result.putExtra("fileSelected", file.getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
