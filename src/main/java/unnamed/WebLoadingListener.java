/*
 * Receives page-loading events from a web view's client callbacks: start, commit, progress,
 * finish, and request or HTTP errors. The commit and link events have empty defaults, so an
 * implementer only has to handle the others.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** What a page does while JLWebView loads it. */
public interface WebLoadingListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    default void onPageCommitVisible(WebView view, String url) {
    }

    /** A link is about to load in the page; the page loads it itself. */
    default void shouldOverrideUrlLoading(WebView view, String url) {
    }

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
}
