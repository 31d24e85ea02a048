// Stand-in for the Google Mobile Ads SDK's AdRequest (public name of d.h.b.a.a.d_2): carries nothing.
package com.google.android.gms.ads;

import d.h.b.a.a.d_2;

public class AdRequest extends d_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
