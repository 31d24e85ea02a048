/*
 * Drives the exit screen along the app's own path: the splash opens main, back on main starts the
 * exit activity, and the tests check what it shows and what it starts. The Publisher rule serves
 * the promoted-apps catalogue on loopback before each test. Grid clicks, the cross and the thanks
 * dialog are checked through the intents they queue. MainScreenTest.assertStore and Host.next take
 * those intents off in the order they were started. The offline case builds the exit screen
 * directly with no active network.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.GridView;

import app.ui.handlers.exit.AppListItem;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exit screen, its promoted-apps grid, the cross and the thanks dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Rule
    public final Host.Publisher publisher = new Host.Publisher();

    private static Shining_Exit_Activity openExit() {
        MainActivity main = MainScreenTest.openMain();
        main.onBackPressed();
        Shining_Exit_Activity exit = Host.next(main, Shining_Exit_Activity.class);
        // Running the looper after building lets the catalogue load finish so the grid has its
        // adapter; without it the grid checks would see no items.
        Host.run();
        return exit;
    }

    @Test
    public void gridListsCatalogueAppsAndOpensTheStore() {
        Shining_Exit_Activity exit = openExit();
        GridView grid = exit.findViewById(R.id.gridview_exit);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shown.add(((AppListItem) grid.getAdapter().getItem(i)).packageName);
        }
        assertEquals(MainScreenTest.CATALOGUE, shown);
        // Set equality alone would pass with a repeated app, so the count is checked too: four
        // catalogue packages need exactly four cells.
        assertEquals(MainScreenTest.CATALOGUE.size(), grid.getAdapter().getCount());

        // Child 2 needs at least three laid-out cells, which the four catalogue apps give; the
        // click only asks first, and only the positive button queues the store intent.
        grid.getChildAt(2).findViewById(R.id.app_link_lay).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        AppListItem app = (AppListItem) grid.getAdapter().getItem(2);
        assertEquals("Do you want to open " + app.name + " in Google Play Store?", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run();
        MainScreenTest.assertStore(exit, app.packageName);
    }

    @Test
    public void crossGoesBackToMainAndBackShowsThanksDialog() {
        Shining_Exit_Activity exit = openExit();
        exit.findViewById(R.id.iv_cross).performClick();
        Host.next(exit, MainActivity.class);
        assertTrue(exit.isFinishing());

        // A second exit screen is opened because the first one has finished; its back press shows
        // the thanks dialog rather than leaving.
        Shining_Exit_Activity other = openExit();
        other.onBackPressed();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // Feedback opens the store page for this app's own package and keeps the screen open; only
        // the dialog's exit view dismisses it and finishes the screen.
        thanks.findViewById(R.id.send_feedback).performClick();
        MainScreenTest.assertStore(other, other.getPackageName());
        assertFalse(other.isFinishing());

        thanks.findViewById(R.id.exit_dialog).performClick();
        assertFalse(thanks.isShowing());
        assertTrue(other.isFinishing());
    }

    /** The alert's OK button ends the process (System.exit), so it is never clicked here. */
    @Test
    public void offlineShowsTheAlertInsteadOfTheGrid() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before the activity is built, so its start-up check already sees
        // no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Shining_Exit_Activity exit = Robolectric.buildActivity(Shining_Exit_Activity.class).setup().get();
        Host.run();
        assertAlert(exit);
    }

    private static void assertAlert(Shining_Exit_Activity exit) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage());
        assertNull(((GridView) exit.findViewById(R.id.gridview_exit)).getAdapter());
        // Reset clears the recorded latest alert so a later lookup cannot pick up this one.
        ShadowAlertDialog.reset();
    }
}
