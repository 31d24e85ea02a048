/*
 * Checks the privacy page opened from the main screen's ad_txt link. Online, it takes the URL the
 * WebView was asked to load and fetches it over real HTTP from the loopback server the Publisher
 * rule runs, since the WebView here records the URL without fetching it. Offline, the page is
 * built directly and must show the network toast and load nothing.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;


import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Privacy_Policy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy page, opened from the main screen's link panel. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Rule
    public final Host.Publisher publisher = new Host.Publisher();

    @Test
    public void loadsThePublishersPolicyPage() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        main.findViewById(R.id.ad_txt).performClick();
        Shining_Privacy_Policy page = Host.next(main, Shining_Privacy_Policy.class);

        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page the WebView asks for is the one the publisher's server serves.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A 200 answer whose body contains 'privacy', in any letter case, shows the URL leads to
        // the served policy page.
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).toLowerCase().contains("privacy"));
        }
    }

    @Test
    public void offlineShowsTheNetworkToast() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before the page is built, so its start-up check sees no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Shining_Privacy_Policy page = Robolectric.buildActivity(Shining_Privacy_Policy.class).setup().get();
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        // No URL recorded means the page never asked the WebView to load anything.
        assertNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
