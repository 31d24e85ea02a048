package app.common.helpers;

import com.google.android.gms.ads.AdRequest;

public class SqlClauseBuilder {

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }
}
