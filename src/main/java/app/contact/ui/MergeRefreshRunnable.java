package app.contact.ui;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeRefreshRunnable implements Runnable {
    public final MergeContacts.MergeTask task;

    public MergeRefreshRunnable(MergeContacts.MergeTask task) {
        this.task = task;
    }

    /**
     * Touches views, so it must run on the UI thread.
     */
    @Override
    public void run() {
        task.outer.groupAdapter.notifyDataSetChanged();
        // The empty-state text shows only when groups holds no entries, and hides otherwise.
        if (task.outer.groups.size() == 0)
            MergeContacts.getEmptyText(task.outer).setVisibility(View.VISIBLE);
        else
            MergeContacts.getEmptyText(task.outer).setVisibility(View.GONE);
    }
}
