// Stand-in for the Google Mobile Ads SDK's wrapper of NativeAdOptions (renamed d.h.b.a.e.a.Ma).
package d.h.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class Ma {
    public Ma(NativeAdOptions options) {}
}
