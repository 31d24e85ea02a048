// Stand-in for the Google Mobile Ads SDK's AdRequest (renamed d.h.b.a.a.d_2): carries nothing; field a is the form a load takes.
package d.h.b.a.a;

public class d_2 {
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
