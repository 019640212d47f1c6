// Stand-in for the YiDun one-tap phone auth service (not rebuilt): it has no phone number to
// give, so every token request answers empty tokens (callers fall back to SMS auth).
package com.garrilix.common.auth.yidun;

import android.app.Activity;

public final class YiDunAuthUtil {
    private static final YiDunAuthUtil INSTANCE = new YiDunAuthUtil();

    /** Called with the phone token and access token; both empty here. */
    public interface TokenCallback {
        void onToken(String token, String accessToken);
    }

    /** Called when auth cannot go on (the caller's fallback). */
    public interface FailCallback {
        void onFailed();
    }

    private YiDunAuthUtil() {
    }

    public static YiDunAuthUtil getInstance() {
        return INSTANCE;
    }

    /** Prepares auth; nothing to prepare here, so the fallback is not called. */
    public void initAuth(Activity activity, FailCallback fallback) {
    }

    public void getPhoneToken(TokenCallback callback) {
        callback.onToken("", "");
    }
}
