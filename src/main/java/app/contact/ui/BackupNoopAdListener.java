package app.contact.ui;

import com.google.android.gms.ads.AdListener;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.ContactBackup_Activity;

/**
 * Only onAdFailedToLoad(int) is overridden, with an empty body. The activity argument is not kept.
 */
public class BackupNoopAdListener extends AdListener {

    public BackupNoopAdListener(ContactBackup_Activity contactBackup_activity) {}

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
