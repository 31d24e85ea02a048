// Stand-in for the Google Mobile Ads SDK's AdLoader builder back end (renamed d.h.b.a.e.a.aaa): keeps only the ad
// listener, which is all Y() hands to a loader that never fills.
package d.h.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class aaa {
    private AdListener listener;

    public void a(ac nativeAdListener) throws RemoteException {}

    public void a(Ma nativeAdOptions) throws RemoteException {}

    public void b(wZ adListener) throws RemoteException {
        listener = adListener.a;
    }

    public AdListener Y() throws RemoteException {
        return listener;
    }
}
