/*
 * Wraps WebView so a host screen gets page events without writing its own clients. init turns on
 * scripts and DOM storage and installs clients that forward each loading and progress event to the
 * listener. The listener may be set at any time after construction or never, hence the null
 * checks. File uploads take two steps: onShowFileChooser stores the page's callback and starts the
 * chooser intent from the activity, and the activity later passes the result to
 * onFileChooserResult, which answers the callback and drops it.
 */
package com.garrilix.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebLoadingListener;

/**
 * The app's WebView: scripts and storage on, loading events go to a WebLoadingListener, and a
 * page's file chooser is answered from the activity's result (onFileChooserResult).
 */
public class JLWebView extends WebView {
    /** Request code of the file chooser the activity starts. */
    public static final int FILE_CHOOSER_REQUEST = 1001;

    private final Activity activity;
    private WebLoadingListener loadingListener;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * The activity is passed apart from the context because only it can start the chooser for a
     * result; with null, file choosers are refused.
     */
    public JLWebView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        init();
    }

    /** From a layout: the activity is the view's context. */
    public JLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout inflated with a context that is not an activity leaves the activity null.
        this.activity = context instanceof Activity ? (Activity) context : null;
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (loadingListener != null) loadingListener.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (loadingListener != null) loadingListener.shouldOverrideUrlLoading(view, request.getUrl().toString());
                // Returning false lets the WebView load every URL itself; the listener is only
                // told about it.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingListener != null) loadingListener.onPageFinished(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                if (loadingListener != null) loadingListener.onPageCommitVisible(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (loadingListener != null) loadingListener.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (loadingListener != null) loadingListener.onReceivedHttpError(view, request, errorResponse);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (loadingListener != null) loadingListener.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning false tells the WebView the callback will not be called, so the page's
                // file input gets no files.
                if (activity == null) {
                    return false;
                }
                // Kept until onFileChooserResult; only one callback is held at a time.
                filePathCallback = callback;
                Intent intent = params.createIntent();
                activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST);
                return true;
            }
        });
    }

    public void setWebLoadingListener(WebLoadingListener listener) {
        this.loadingListener = listener;
    }

    /** Hands the chosen files (null: cancelled) to the page that asked for them. */
    public void onFileChooserResult(Uri[] results) {
        // Cleared after use so a second result for the same request is ignored; until this runs,
        // the page's chooser stays unanswered.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }
}
