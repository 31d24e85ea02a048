/*
 * Robolectric tests of rules the backup jobs depend on: AppUtils.removeDuplicateWord on imported
 * names, which files BackupFileFilter accepts, and how FileChooser filters and orders a folder
 * listing. setUp gets the app from Host.start, and the second test fills the backup folder before
 * it lists it.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Application;
import android.content.Intent;

import app.backup.model.AppUtils;
import app.contact.backup.duplicate.remover.tools.core.ui.BackupFileFilter;
import app.common.helpers.AppHelpers;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.filechooser.FileChooser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Rules the backup jobs rest on: the name clean-up on import, which files are offered and their order. */
@RunWith(RobolectricTestRunner.class)
public class BackupRulesTest {

    private Application app;

    @Before
    public void setUp() {
        app = Host.start();
    }

    @Test
    public void importedNamesLoseOnlyARepeatedLastWordOfThreeOrMore() {
        // A repeated last word is dropped only when the name has three or more words, so "Lee Lee"
        // and single words stay as they are.
        assertEquals("Ann Lee", AppUtils.removeDuplicateWord("Ann Lee Lee"));
        assertEquals("Ann Bo Lee", AppUtils.removeDuplicateWord("Ann Bo Lee"));
        assertEquals("Lee Lee", AppUtils.removeDuplicateWord("Lee Lee"));
        assertEquals("Ann", AppUtils.removeDuplicateWord("Ann"));
    }

    @Test
    public void onlyBackupFilesAreListedAndTheChooserSortsFoldersFirstIgnoringCase() throws Exception {
        File dir = new File(AppHelpers.getBackupFolder(app));
        // "xls" has no dot, so it is not a backup, and "Alpha.vcf" is created as a folder, so its
        // name alone must not make it count.
        for (String name : new String[]{"b.xls", "A.xls", "C.VCF", "d.vcf", "e.xlsx", "f.txt", "xls"}) {
            new File(dir, name).createNewFile();
        }
        for (String name : new String[]{"beta", "Alpha.vcf"}) {
            new File(dir, name).mkdir();
        }
        List<String> backups = new ArrayList<>(Arrays.asList(dir.list((d, name) ->
                new BackupFileFilter(null).accept(new File(d, name)))));
        // Natural sort puts capitals first; e.xlsx is absent, so the filter takes only .xls and
        // .vcf in either case.
        Collections.sort(backups);
        assertEquals(Arrays.asList("A.xls", "C.VCF", "b.xls", "d.vcf"), backups);

        Intent ask = new Intent(app, FileChooser.class).putExtra("currentDir", dir.getPath())
                .putStringArrayListExtra("filterFileExtension", new ArrayList<>(Arrays.asList(".xls", ".xlsx")));
        FileChooser chooser = Robolectric.buildActivity(FileChooser.class, ask).setup().get();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < chooser.getListAdapter().getCount(); i++) {
            listed.add(String.valueOf(chooser.getListAdapter().getItem(i)));
        }
        // The chooser lists folders first (a folder named .vcf included) and files after them,
        // each sorted ignoring case, with files limited to the requested extensions.
        assertEquals(Arrays.asList("..", "Alpha.vcf", "beta", "A.xls", "b.xls", "e.xlsx"), listed);
    }
}
