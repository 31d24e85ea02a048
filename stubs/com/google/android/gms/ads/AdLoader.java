// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads): never fills; a load reports "no fill" to the
// ad listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.h.b.a.a.b_2;

public class AdLoader {
    private final b_2 listener;

    public AdLoader(Context context, b_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(3); // ERROR_CODE_NO_FILL
        });
    }
}
