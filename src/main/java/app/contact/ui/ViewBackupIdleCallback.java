package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

/**
 * a() does nothing, and the activity argument is not kept.
 */
public class ViewBackupIdleCallback implements d.i.a.a.g {
                public ViewBackupIdleCallback(ViewBackup_Activity activity) {
                }


                @Override
                public void a() {


                }
            }
