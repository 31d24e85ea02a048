// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (renamed d.h.b.a.a.b.j); a_2 is its on-loaded listener.
// No native ad is ever loaded.
package d.h.b.a.a.b;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class j extends UnifiedNativeAd {
    public interface a_2 {
        void a(j unifiedNativeAd);
    }
}
