// Stand-in for the Google Mobile Ads SDK's InterstitialAd (public name of d.h.b.a.a.h_2): never fills.
package com.google.android.gms.ads;

import android.content.Context;

import d.h.b.a.a.h_2;

public class InterstitialAd extends h_2 {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }
}
