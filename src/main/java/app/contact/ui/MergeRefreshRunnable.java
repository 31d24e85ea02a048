/*
 * Refreshes the merge screen after its MergeTask changes the groups list. The group adapter
 * redraws, then the empty text is shown when no groups remain and hidden otherwise.
 */
package app.contact.ui;

import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.MergeContacts;

public class MergeRefreshRunnable implements Runnable {
    public final MergeContacts.MergeTask task;

    public MergeRefreshRunnable(MergeContacts.MergeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.groupAdapter.notifyDataSetChanged();
        // These are view calls, so this runnable has to run on the main thread.
        if (task.activity.groups.size() == 0)
            MergeContacts.getEmptyText(task.activity).setVisibility(View.VISIBLE);
        else
            MergeContacts.getEmptyText(task.activity).setVisibility(View.GONE);
    }
}
