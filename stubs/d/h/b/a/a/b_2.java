// Stand-in for the Google Mobile Ads SDK's AdListener (renamed d.h.b.a.a.b_2): a() closed, a(int) failed to load, d() loaded.
package d.h.b.a.a;

public abstract class b_2 {
    public void a() {}

    public void a(int errorCode) {}

    public void d() {}
}
