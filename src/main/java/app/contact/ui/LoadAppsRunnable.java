package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

public class LoadAppsRunnable implements Runnable {
    public final MainActivity.RefreshReceiver receiver;

    public LoadAppsRunnable(MainActivity.RefreshReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Runs reloadViews on the receiver's outer MainActivity, on whichever thread executes
        // this runnable.
        MainActivity.reloadViews(receiver.outer);
    }
}
