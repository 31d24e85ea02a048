// Stand-in for the Google Mobile Ads SDK's NativeAdOptions; Builder field d is the video options.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        public VideoOptions d;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
