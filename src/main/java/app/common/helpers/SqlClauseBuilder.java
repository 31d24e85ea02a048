package app.common.helpers;

import d.h.b.a.a.d_2;

public class SqlClauseBuilder {

    public static d_2 newAdRequest() {
        return d.b.a.a.a_2.a();
    }
}
