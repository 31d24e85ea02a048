// Stand-in for the image-loading library's entry point (renamed d.e.a.e.l.a): b(Context) gives a
// loader whose a(url) starts a d.e.a.e_2 request.
package d.e.a.e.l;

import android.content.Context;

import d.e.a.e_2;

public class a {
    public final Context a;

    public a(Context context) {
        this.a = context;
    }

    public static a b(Context context) {
        return new a(context);
    }

    public e_2 a(String url) {
        return new e_2(url);
    }
}
