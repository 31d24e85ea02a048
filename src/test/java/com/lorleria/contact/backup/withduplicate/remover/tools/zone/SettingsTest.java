/*
 * Robolectric tests of the settings screen opened from the main screen's settings icon, of the
 * DirectoryPicker it starts and of AppHelpers.getBackupFolder. Each check reads the "AppSettings"
 * preferences as well as the widgets, so a row tap is proven in storage too. The folder test
 * follows one choice from start to finish: Settings starts a picker for a result, a tapped folder
 * starts a nested picker, and each result is handed back by hand with receiveResult. The chosen
 * folder then receives the next .vcf export.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;


import app.common.helpers.AppHelpers;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.directorypicker.DirectoryPicker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (opened from the main screen) and the backup-folder picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final Host.Publisher publisher = new Host.Publisher();

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // This is the same preferences file the screen writes. Robolectric gives each test a fresh
        // application, so an untouched file is what rowsChangeTheStoredSettings treats as a fresh
        // install.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
    }

    /**
     * Going through the main screen's img_setting click, rather than building Settings_Activity
     * directly, makes every settings test cover that link too.
     */
    private Settings_Activity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_setting).performClick();
        Settings_Activity settings = Host.next(main, Settings_Activity.class);
        Host.run();
        return settings;
    }

    @Test
    public void opensWithStoredValues() {
        // These are committed before the screen opens, so it starts from them. KEY_AUTO_BACKUP
        // holds a spinner position, here 2, whose label is "Every 7 days".
        prefs.edit().putBoolean("AutoBackup", true).putInt("KEY_AUTO_BACKUP", 2)
                .putBoolean("KEY_AUTO_BACKUP_NOTIFICATION", false).commit();
        Settings_Activity settings = openSettings();
        assertTrue(settings.autoBackupCheckBox.isChecked());
        assertEquals(View.VISIBLE, settings.autoBackupDaysLayout.getVisibility());
        assertEquals("Every 7 days", settings.autoBackupDaysSpinner.getSelectedItem().toString());
        assertFalse(settings.notificationCheckBox.isChecked());
        // Showing the stored position must not write a different one back.
        assertEquals(2, prefs.getInt("KEY_AUTO_BACKUP", -1));
    }

    @Test
    public void rowsChangeTheStoredSettings() {
        Settings_Activity settings = openSettings();
        // A fresh install: auto backup off with its days row hidden, notification on.
        assertFalse(settings.autoBackupCheckBox.isChecked());
        assertEquals(View.GONE, settings.autoBackupDaysLayout.getVisibility());
        assertTrue(settings.notificationCheckBox.isChecked());

        settings.findViewById(R.id.layoutAutoBackup).performClick();
        assertTrue(prefs.getBoolean("AutoBackup", false));
        assertTrue(settings.autoBackupCheckBox.isChecked());
        assertEquals(View.VISIBLE, settings.autoBackupDaysLayout.getVisibility());

        // The stored value is the position itself: selecting 3 stores 3.
        settings.autoBackupDaysSpinner.setSelection(3);
        Host.run();
        assertEquals(3, prefs.getInt("KEY_AUTO_BACKUP", -1));

        settings.findViewById(R.id.layoutAutoBackup).performClick();
        assertFalse(prefs.getBoolean("AutoBackup", true));
        assertFalse(settings.autoBackupCheckBox.isChecked());
        assertEquals(View.GONE, settings.autoBackupDaysLayout.getVisibility());

        settings.findViewById(R.id.layoutNotification).performClick();
        assertFalse(prefs.getBoolean("KEY_AUTO_BACKUP_NOTIFICATION", true));
        assertFalse(settings.notificationCheckBox.isChecked());
        settings.findViewById(R.id.layoutNotification).performClick();
        assertTrue(prefs.getBoolean("KEY_AUTO_BACKUP_NOTIFICATION", false));
    }

    @Test
    public void chosenFolderReceivesTheNextVcfBackup() throws Exception {
        Host.addContact("Ann Lee", "5551234");
        File target = new File(Environment.getExternalStorageDirectory(), "Backups");
        // mkdirs gives false for a folder that already exists, so this proves Backups is new and
        // empty, which the one-file count below relies on.
        assertTrue(target.mkdirs());

        Settings_Activity settings = openSettings();
        settings.findViewById(R.id.layoutBackupFolder).performClick();
        Intent toPicker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(DirectoryPicker.class.getName(), toPicker.getComponent().getClassName());
        DirectoryPicker top = Robolectric.buildActivity(DirectoryPicker.class, toPicker).setup().get();

        // openEntry only peeks at top's started intent, so that intent can still be taken below to
        // hand the nested result back to top.
        DirectoryPicker nested = openEntry(top, "Backups");
        nested.findViewById(R.id.btnChooseDir).performClick();
        // Choosing finishes the nested picker with a result. Robolectric does not route it, so it
        // goes to top by hand, and top then finishes with the choice.
        assertTrue(nested.isFinishing());
        Intent chosen = shadowOf(nested).getResultIntent();
        shadowOf(top).receiveResult(shadowOf(top).getNextStartedActivityForResult().intent,
                shadowOf(nested).getResultCode(), chosen);
        assertTrue(top.isFinishing());
        // Top's result reaches Settings against the original toPicker intent. The label then shows
        // the folder with a trailing separator, for example .../Backups/.
        shadowOf(settings).receiveResult(toPicker, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        String folder = target.getAbsolutePath() + File.separator;
        assertEquals(folder, ((TextView) settings.findViewById(R.id.txtBackupFolder)).getText().toString());

        ContactBackup_Activity backup = Robolectric.buildActivity(ContactBackup_Activity.class).setup().get();
        backup.findViewById(R.id.btnContactToVcf).performClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        Host.run();
        // A single .vcf holding FN:Ann Lee in the new folder shows the export went to the chosen
        // folder.
        File[] files = target.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".vcf"));
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "UTF-8").contains("FN:Ann Lee"));
    }

    @Test
    public void pickerListsOnlyWhatItsFlagsAllow() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick");
        new File(dir, "b_dir").mkdirs();
        new File(dir, ".hidden_dir").mkdirs();
        new File(dir, "a_file.txt").createNewFile();

        // Without flag extras only visible folders are listed; the hidden folder and the file are
        // left out.
        DirectoryPicker dirsOnly = picker(dir, null, null);
        assertEquals(Arrays.asList("b_dir"), entries(dirsOnly));
        // With both flags set the other way, all three appear in name order. "." sorts before
        // letters, so .hidden_dir comes first.
        DirectoryPicker all = picker(dir, true, false);
        assertEquals(Arrays.asList(".hidden_dir", "a_file.txt", "b_dir"), entries(all));

        // A plain file opens nothing; a folder opens a picker that keeps the flags.
        ListView list = all.findViewById(R.id.listDirectories);
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(all).getNextStartedActivity());
        list.performItemClick(null, 0, 0);
        Intent nested = shadowOf(all).getNextStartedActivityForResult().intent;
        // The nested picker starts at the tapped folder's absolute path with the same flag values,
        // so the listing rules hold at every depth.
        assertEquals(new File(dir, ".hidden_dir").getAbsolutePath(), nested.getStringExtra("startDir"));
        assertTrue(nested.getBooleanExtra("showHidden", false));
        assertFalse(nested.getBooleanExtra("onlyDirs", true));

        // A cancelled nested picker leaves this one open.
        shadowOf(all).receiveResult(nested, Activity.RESULT_CANCELED, null);
        assertFalse(all.isFinishing());
    }

    @Test
    public void backupFolderFallsBackToTheDefaultAndEndsWithASeparator() {
        Context ctx = RuntimeEnvironment.getApplication();
        // With nothing stored, the default is the ContactBackup folder in external storage, and it
        // exists as a directory afterwards.
        String fallback = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ContactBackup/";
        assertEquals(fallback, AppHelpers.getBackupFolder(ctx));
        assertTrue(new File(fallback).isDirectory());
        prefs.edit().putString("BackupFolder", "").commit();
        assertEquals(fallback, AppHelpers.getBackupFolder(ctx));
        File chosen = new File(ctx.getFilesDir(), "mine");
        prefs.edit().putString("BackupFolder", chosen.getAbsolutePath()).commit();
        // A stored path gets one trailing separator added, so .../files/mine becomes
        // .../files/mine/, and that folder exists afterwards.
        assertEquals(chosen.getAbsolutePath() + File.separator, AppHelpers.getBackupFolder(ctx));
        assertTrue(chosen.isDirectory());
    }

    /**
     * A null flag leaves its extra out, so the picker uses its own defaults, shown above to be
     * hidden folders off and directories only.
     */
    private static DirectoryPicker picker(File dir, Boolean showHidden, Boolean onlyDirs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectoryPicker.class);
        intent.putExtra("startDir", dir.getAbsolutePath());
        if (showHidden != null) intent.putExtra("showHidden", showHidden);
        if (onlyDirs != null) intent.putExtra("onlyDirs", onlyDirs);
        return Robolectric.buildActivity(DirectoryPicker.class, intent).setup().get();
    }

    private static List<String> entries(DirectoryPicker picker) {
        ListView list = picker.findViewById(R.id.listDirectories);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(list.getAdapter().getItem(i).toString());
        }
        return out;
    }

    /** Taps the listed folder and builds the nested picker it starts for request 435. */
    private static DirectoryPicker openEntry(DirectoryPicker picker, String name) {
        ListView list = picker.findViewById(R.id.listDirectories);
        int position = entries(picker).indexOf(name);
        assertTrue(name + " not listed", position >= 0);
        list.performItemClick(null, position, position);
        // The intent is peeked, not taken, so the caller can still take it and hand the nested
        // result back against it.
        ShadowActivity.IntentForResult started = shadowOf(picker).peekNextStartedActivityForResult();
        assertEquals(435, started.requestCode);
        return Robolectric.buildActivity(DirectoryPicker.class, started.intent).setup().get();
    }

    private static void clickButton(View view, String text) {
        // Searches the whole tree depth first and clicks every Button with this text, not only the
        // first one found.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
