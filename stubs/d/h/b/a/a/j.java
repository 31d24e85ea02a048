// Stand-in for the Google Mobile Ads SDK's VideoController (renamed d.h.b.a.a.j): only its VideoLifecycleCallbacks (a_2) are used.
package d.h.b.a.a;

public class j {
    public abstract static class a_2 {
        public void a() {}
    }
}
