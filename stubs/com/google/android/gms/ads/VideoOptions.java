// Stand-in for the Google Mobile Ads SDK's VideoOptions; Builder field a is start-muted.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public boolean a = true;

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
