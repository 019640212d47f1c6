/*
 * Static holders shared across the app. The App and its Context are plain fields that are assigned
 * elsewhere and read anywhere, state and doubleClick are kept in memory only, and the ad switch is
 * read anew on each call.
 */
package com.garrilix.common.app;

import com.garrilix.cdxhb.App;
import android.content.Context;

/** App-wide objects set at start. */
public class AppConstants {
    public static App application;

    public static Context appContext;

    /** Whether ads are turned off app-wide: the setting (system property) "cdxhb.ad_disabled". */
    public static boolean isAdClosed() {
        // Boolean.getBoolean is true only when the property exists and equals "true", ignoring
        // case; unset or any other value gives false.
        return Boolean.getBoolean("cdxhb.ad_disabled");
    }

    public static final State state = new State();

    private static boolean doubleClick;

    /** Set before leaving for a third-party step (binding, captcha) that comes back. */
    public static void setDoubleClick(boolean value) {
        doubleClick = value;
    }

    /** Whether this is a debug build; here always false. */
    public static boolean isDebug() {
        return false;
    }

    /** What the user is doing now. */
    public static class State {
        private boolean inWebView;

        public void setInWebView(boolean inWebView) {
            this.inWebView = inWebView;
        }
    }
}
