/*
 * Subclasses VideoController.VideoLifecycleCallbacks so it can be passed where such callbacks are
 * expected; other events keep the superclass behaviour.
 */
package app.contact.ui;

import com.google.android.gms.ads.VideoController;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * onVideoEnd() has an empty body, and the constructor argument is never stored.
 */
public class BackupVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    @Override public void onVideoEnd() {}

    public BackupVideoCallbacks(ContactBackup_Activity contactBackup_activity) {

    }
}
