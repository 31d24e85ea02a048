package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MainActivity;

public class LoadAppsRunnable implements Runnable {
    public final MainActivity.RefreshReceiver task;

    public LoadAppsRunnable(MainActivity.RefreshReceiver task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs reloadViews on the receiver's outer MainActivity, on whichever thread executes
        // this runnable.
        MainActivity.reloadViews(task.outer);
    }
}
