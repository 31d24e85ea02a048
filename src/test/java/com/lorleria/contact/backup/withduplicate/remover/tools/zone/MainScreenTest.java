/*
 * Checks the main screen reached through the splash: its buttons, the promoted-apps panel filled
 * from the publisher server, and the rebuild on the Refresh_list broadcast. The Publisher rule
 * serves the catalogue on loopback for each test and restores urlPrefix after it. The exit and
 * privacy tests also use openMain and assertStore. Each start is checked by taking the next intent
 * the screen queued, so starts must be checked in the order they happen.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import app.backup.model.AppUtils;
import app.host.PublisherServerStub;
import app.ui.handlers.exit.AppListItem;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's buttons, its promoted-apps panel and its refresh broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The stand-in's catalogue without this app. */
    static final Set<String> CATALOGUE = new HashSet<>(Arrays.asList("com.example.notepad.lite",
            "com.example.pocket.torch", "com.example.weather.glance", "com.example.daily.steps"));

    @Rule
    public final Host.Publisher publisher = new Host.Publisher();

    /** The launcher's way in. */
    static MainActivity openMain() {
        // The first run moves the clock far enough for the splash's timer to start main; the
        // second lets main's first load finish.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.run();
        MainActivity main = Host.next(splash, MainActivity.class);
        Host.run();
        return main;
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = openMain();
        // Each click queues one start and assertOpens takes it off, so the next check sees only
        // its own button's start.
        assertOpens(main, R.id.btnBackup, ContactBackup_Activity.class);
        assertOpens(main, R.id.btnRemoveContacts, Remove_Contact_Activity.class);
        assertOpens(main, R.id.btnRestorebackup, ContactRestore_Activity.class);
        assertOpens(main, R.id.btnViewbackup, ViewBackup_Activity.class);
        assertOpens(main, R.id.img_setting, Settings_Activity.class);

        // Rate opens the store page for this app's own package.
        main.findViewById(R.id.img_rate).performClick();
        assertStore(main, main.getPackageName());

        main.onBackPressed();
        Host.next(main, Shining_Exit_Activity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void linkPanelShowsCatalogueAppsAndOpensTheStore() {
        MainActivity main = openMain();
        // The grid is looked up inside link_layout, the panel whose visibility the other tests
        // check against the server's state.
        GridView grid = main.findViewById(R.id.link_layout).findViewById(R.id.bottom_gridview);
        assertEquals(View.VISIBLE, main.findViewById(R.id.link_layout).getVisibility());
        assertEquals(CATALOGUE, packages(grid, 4));

        grid.getChildAt(1).findViewById(R.id.lin1).performClick();
        // Running the looper before reading the dialog lets any work the click posted, such as
        // showing the confirmation, complete.
        Host.run();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        AppListItem app = (AppListItem) grid.getAdapter().getItem(1);
        assertEquals("Do you want to open " + app.name + " in Google Play Store?", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run();
        assertStore(main, app.packageName);
    }

    @Test
    public void refreshBroadcastRebuildsTheScreen() {
        MainActivity main = openMain();
        View oldBackup = main.findViewById(R.id.btnBackup);

        // The broadcast makes the screen inflate its views again, so the old button view is
        // replaced by a new instance.
        main.sendBroadcast(new Intent("Refresh_list"));
        Host.run();
        assertNotSame(oldBackup, main.findViewById(R.id.btnBackup));
        // The new button must still be wired to its screen.
        assertOpens(main, R.id.btnBackup, ContactBackup_Activity.class);
        // The rebuilt panel shows the catalogue again, each app once.
        assertEquals(CATALOGUE, packages((GridView) main.findViewById(R.id.bottom_gridview), 4));
    }

    @Test
    public void panelStaysHiddenOfflineOrWhenTheServerIsDown() throws Exception {
        // The rule's after() restores urlPrefix, so pointing it at a dead server here affects only
        // this test.
        AppUtils.urlPrefix = stoppedServer();
        MainActivity main = openMain();
        assertEquals(View.GONE, main.findViewById(R.id.link_layout).getVisibility());

        // Now offline rather than failing to connect, the panel must stay hidden after a rebuild
        // as well.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent("Refresh_list"));
        Host.run();
        assertEquals(View.GONE, main.findViewById(R.id.link_layout).getVisibility());
    }

    /** A urlPrefix whose server no longer answers. */
    private static String stoppedServer() throws Exception {
        // Starting and then stopping gives a loopback prefix where nothing listens any more, so
        // requests to it fail to connect.
        PublisherServerStub down = new PublisherServerStub();
        String prefix = down.start();
        down.stop();
        return prefix;
    }

    private static Set<String> packages(GridView grid, int expected) {
        Set<String> packages = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            packages.add(((AppListItem) grid.getAdapter().getItem(i)).packageName);
        }
        // Both the count and the distinct size are checked: four entries with a repeat, or eight
        // from a rebuild that appended, would fail one of them.
        assertEquals("apps shown (each once)", expected, grid.getAdapter().getCount());
        assertEquals("distinct apps", expected, packages.size());
        return packages;
    }

    private static void assertOpens(MainActivity main, int button, Class<?> screen) {
        main.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static void assertStore(android.app.Activity from, String packageName) {
        // Takes the next queued start, so each call checks one store launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }
}
