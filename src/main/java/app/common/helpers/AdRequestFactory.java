package app.common.helpers;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }
}
