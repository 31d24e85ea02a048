// Stand-in for the Google Mobile Ads SDK's AdLoader builder back end (renamed d.h.b.a.e.a.aaa): keeps only the ad
// listener, which is all Y() hands to a loader that never fills.
package d.h.b.a.e.a;

import android.os.RemoteException;

import d.h.b.a.a.b_2;

public class aaa {
    private b_2 listener;

    public void a(ac nativeAdListener) throws RemoteException {}

    public void a(Ma nativeAdOptions) throws RemoteException {}

    public void b(wZ adListener) throws RemoteException {
        listener = adListener.a;
    }

    public b_2 Y() throws RemoteException {
        return listener;
    }
}
