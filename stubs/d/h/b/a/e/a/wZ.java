// Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener (renamed d.h.b.a.e.a.wZ).
package d.h.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class wZ {
    public final AdListener a;

    public wZ(AdListener listener) {
        a = listener;
    }
}
