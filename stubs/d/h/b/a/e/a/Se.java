// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (renamed d.h.b.a.e.a.Se): nothing to create.
package d.h.b.a.e.a;

public class Se {
}
