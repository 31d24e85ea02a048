// Stand-in for the Google Mobile Ads SDK's VideoController (renamed d.h.b.a.a.j): no video content ever.
package com.google.android.gms.ads;

import d.h.b.a.a.j;

public class VideoController extends j {
    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(j.a_2 callbacks) {}
}
