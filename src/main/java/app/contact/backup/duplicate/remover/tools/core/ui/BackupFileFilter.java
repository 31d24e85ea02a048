/*
 * A FileFilter that tests only the file type and the lower-cased name. "Contacts.VCF" passes, but
 * a folder named "old.vcf" does not, because isFile is false for it.
 */
package app.contact.backup.duplicate.remover.tools.core.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the backup files of the folder: .vcf and .xls, in any case.
 */
public class BackupFileFilter implements FileFilter {
    public BackupFileFilter(ViewBackup_Activity activity) {
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase();
        return file.isFile() && (name.endsWith(".vcf") || name.endsWith(".xls"));
    }
}
