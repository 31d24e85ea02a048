// Stand-in for StartApp's StartAppAd: never shows an ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {}

    public static void disableSplash() {}

    public boolean onBackPressed() {
        return false;
    }
}
