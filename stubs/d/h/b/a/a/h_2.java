// Stand-in for the Google Mobile Ads SDK's InterstitialAd (renamed d.h.b.a.a.h_2): never fills; a load reports
// "no fill" to the listener on the main thread, a() (loaded?) stays false and showing does nothing.
package d.h.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class h_2 {
    public final Loader a = new Loader();
    private AdListener listener;

    public h_2(Context context) {}

    public void a(String adUnitId) {}

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public final class Loader {
        public void a(d_2 request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onAdFailedToLoad(3); // ERROR_CODE_NO_FILL
            });
        }

        public void c() {}
    }
}
