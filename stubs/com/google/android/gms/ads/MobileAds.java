// Stand-in for the Google Mobile Ads SDK's MobileAds: there is no SDK to start, since ads never fill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
