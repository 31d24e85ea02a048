// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: a() advertiser, b() body, c() call to action,
// d() headline, e() price, f() star rating, g() store, h() video controller. No native ad ever loads.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public abstract VideoController h();
}
