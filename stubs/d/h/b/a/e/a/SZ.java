// Stand-in for the Google Mobile Ads SDK's client factory (renamed d.h.b.a.e.a.SZ), reached as SZ.a.c: makes native-ad loader builders.
package d.h.b.a.e.a;

import android.content.Context;

public class SZ {
    public aaa a(Context context, String adUnitId, Se adapterCreator) {
        return new aaa();
    }

    public static class a {
        public static final SZ c = new SZ();
    }
}
