/*
 * Robolectric tests of the launch screen's hand-over. After Host.start() it opens MainActivity
 * once and finishes, and late ad callbacks or a second navigation task open nothing more. Refused
 * permissions bring up a dialog whose positive button asks again and whose negative button
 * finishes without opening the main screen. Refusal is simulated by answering Robolectric's
 * permission-request activity.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.contact.ui.SplashAdListener;
import app.contact.ui.SplashNavigateTask;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher asks for permissions and hands over to the main screen once. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void grantedPermissionsOpenMainScreenExactlyOnce() {
        Host.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.run(); // the ad's no-fill delay and the fallback timer both run out

        // Host.next accounts for the one main-screen start, so the null check at the end means
        // nothing later started another.
        Host.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // Late ad callbacks and a second timer must not open another main screen.
        SplashAdListener ads = new SplashAdListener(splash);
        ads.onAdClosed();
        ads.onAdLoaded();
        ads.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        new SplashNavigateTask(splash).run();
        Host.run();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsShowRetryAndExitDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // containsAll lets the request ask for more than these three permissions.
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions).containsAll(
                Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)));

        refuseRequest(splash);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // retry
        Host.run();
        assertFalse(splash.isFinishing());

        refuseRequest(splash); // asked again, refused again
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // exit
        Host.run();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity()); // no main screen

        // A request the system drops (no results) counts as refused, not granted.
        SplashActivity other = Robolectric.buildActivity(SplashActivity.class).setup().get();
        other.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** The system's permission screen that the splash opened answers "denied" to everything. */
    private static void refuseRequest(SplashActivity splash) {
        // Robolectric turns requestPermissions into this started activity. A result carrying the
        // names and results extras reaches onRequestPermissionsResult.
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // One PERMISSION_DENIED per requested name keeps the two arrays aligned index by index.
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }
}
