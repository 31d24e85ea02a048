// Stand-in for the ad-request helper (renamed d.b.a.a.a_2): a() gives a plain AdRequest.
package d.b.a.a;

import com.google.android.gms.ads.AdRequest;

public class a_2 {
    public static AdRequest a() {
        return new AdRequest.Builder().build();
    }
}
