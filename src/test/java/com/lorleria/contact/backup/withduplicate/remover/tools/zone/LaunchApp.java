/*
 * Runs the app once the way a launch from the home screen would, sets up the contacts provider,
 * the publisher server on loopback and the permissions inline, then keeps a picture of the main
 * screen. The splash activity is built and the looper is stepped until it starts the next screen.
 * That intent builds MainActivity, and after a settling period its decor view is drawn into a
 * bitmap written to target/main-screen.png. The server is stopped in finally, so it ends even when
 * a step throws.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.ContactsContract;
import android.view.View;

import app.backup.model.AppUtils;
import app.host.ContactsProviderStub;
import app.host.PublisherServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): does the host's part and no more. It registers the contacts
 * provider stand-in, starts the publisher stand-in on loopback, grants the permissions the app asks
 * for, starts the launcher and lets it hand over to the main screen, then saves that screen as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        PublisherServerStub server = new PublisherServerStub();
        AppUtils.urlPrefix = server.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = null;
            // Steps one second of looper time at a time, for at most twenty, and stops as soon as
            // the splash has started an activity.
            for (int i = 0; i < 20 && next == null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(splash).getNextStartedActivity();
            }
            System.out.println("Splash started: " + next);
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            for (int i = 0; i < 10; i++) {
                // idleFor only moves the main looper's clock; the real sleeps give work on other
                // threads, such as requests to the loopback server, time to finish and post back.
                // Ten rounds give two seconds of real time and five of looper time.
                Thread.sleep(200);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            View root = main.getWindow().getDecorView();
            // The bitmap takes the laid-out decor view's size; the class's native graphics mode
            // makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen saved to " + png);
        } finally {
            server.stop();
        }
    }
}
