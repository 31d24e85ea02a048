// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd implementation (renamed d.h.b.a.e.a.Ub): field c is the
// icon image, b_4 its drawable. Never instantiated, as no native ad ever loads.
package d.h.b.a.e.a;

import android.graphics.drawable.Drawable;

import d.h.b.a.a.b.j;

public abstract class Ub extends j {
    public Image c;

    public static class Image {
        public Drawable b_4;
    }
}
