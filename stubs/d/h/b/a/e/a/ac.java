// Stand-in for the Google Mobile Ads SDK's wrapper of an on-unified-native-ad-loaded listener (renamed d.h.b.a.e.a.ac): never called.
package d.h.b.a.e.a;

import d.h.b.a.a.b.j;

public class ac {
    public ac(j.a_2 listener) {}
}
