// Stand-in for the support library's AppCompatActivity under its own name; the same class as b.b.i.a.m.
package android.support.v7.app;

public class AppCompatActivity extends b.b.i.a.m {
}
