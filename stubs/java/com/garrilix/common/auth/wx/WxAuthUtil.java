// Stand-in for WeChat auth (not rebuilt): the request goes nowhere, so no auth code comes back
// (the app would get it as a BindWXEvent for the asking screen's position).
package com.garrilix.common.auth.wx;

import android.app.Activity;
import android.util.Log;

public final class WxAuthUtil {
    private WxAuthUtil() {
    }

    public static void requestWxAuth(Activity activity, String position) {
        Log.i("WxAuthUtil", "WeChat auth is not available here; no code comes back for " + position);
    }
}
