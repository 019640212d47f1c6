/*
 * Exposes close() to page scripts, and the host sets a CloseCallback that decides what closing
 * means.
 */
package com.garrilix.common.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import unnamed.CloseCallback;

/** Script interface of the app's web pages ("android"): a page can ask to be closed. */
public class State12ComponetJS {
    private final Activity activity;
    private CloseCallback closeCallback;

    public State12ComponetJS(Activity activity) {
        this.activity = activity;
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    @JavascriptInterface
    public void close() {
        // Script calls arrive on a background thread of the WebView, so the callback is moved to
        // the UI thread; without a callback nothing happens.
        activity.runOnUiThread(() -> {
            if (closeCallback != null) {
                closeCallback.close();
            }
        });
    }
}
