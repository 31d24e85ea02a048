package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ViewBackup_Activity;

/**
 * a() does nothing, and the activity argument is not kept.
 */
public class ViewBackupNoopCallback implements d.i.a.a.g {
                public ViewBackupNoopCallback(ViewBackup_Activity activity) {
                }


                @Override
                public void a() {


                }
            }
