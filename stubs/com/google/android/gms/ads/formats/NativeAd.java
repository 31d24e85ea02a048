// Stand-in for the Google Mobile Ads SDK's NativeAd: only its Image (a native ad's icon) is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
