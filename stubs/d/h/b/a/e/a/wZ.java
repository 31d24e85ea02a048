// Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener (renamed d.h.b.a.e.a.wZ).
package d.h.b.a.e.a;

import d.h.b.a.a.b_2;

public class wZ {
    public final b_2 a;

    public wZ(b_2 listener) {
        a = listener;
    }
}
