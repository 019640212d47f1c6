/*
 * Shows a URL full-screen in a JLWebView, with an optional custom header that holds a back button
 * and a close button. The static start method builds the launching Intent. initView then reads the
 * extras into fields before initWebView uses them to pick the status bar style, create the web
 * view and load the page, so that order must hold. The web view reports loading through the
 * WebLoadingListener callbacks, which drive the progress bar and the fallback title, and downloads
 * are handed to a browser. Back steps through web history before finishing, and the lifecycle
 * methods pause, resume and destroy the web view while keeping AppConstants.state's in-web-view
 * flag current.
 */
package com.garrilix.cdxhb.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.State12ComponetJS;
import com.garrilix.common.webview.WebViewViewModel;
import com.garrilix.mvvm.base.BaseNoDbActivity;

import unnamed.CloseCallback;
import unnamed.AnalyticsManager;
import unnamed.LogUtil;
import unnamed.WebLoadingListener;

public class FullWebViewActivity extends BaseNoDbActivity<WebViewViewModel> implements WebLoadingListener, DownloadListener {
    private RelativeLayout rootLayout;

    private JLWebView webView;
    ProgressBar progressBar;
    private TextView titleView;
    /**
     * title, url and task are overwritten by getStringExtra, which returns null for a missing key,
     * so they can become null; that is why title is tested with TextUtils.isEmpty.
     */
    private String title = "";
    private String url = "";
    private String task = "";
    /**
     * Read from the "position" extra; in this class it is only logged.
     */
    private int position;
    /**
     * The extras default this to true, but start always passes false, and readIntentExtras also
     * forces false for matching URLs.
     */
    private boolean showHeader;  //标题栏是否显示
    private boolean showCloseButton;

    private String tag = "DT-WebViewActivity";
    private RelativeLayout headerLayout;



    /**
     * The BROWSABLE category limits the match to activities that accept browsable links; if none
     * exists, the exception is logged and nothing opens.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addCategory("android.intent.category.BROWSABLE");

        Uri uri = Uri.parse(url);

        intent.setData(uri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends on readIntentExtras having run, since showHeader, title and url are read here; the
     * header flag picks both the status bar style and the header visibility.
     */
    private void initWebView() {
        rootLayout = findViewById(R.id.fl_web_view_layout);
        headerLayout = findViewById(R.id.header_lay);
        //是否显示自定义的标题栏
        if (showHeader) {
            applyBlueStatusBar();
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            applyWhiteStatusBar();
            headerLayout.setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.id_progress);
        titleView = findViewById(R.id.title);
        // The web view is built in code rather than inflated, and this activity is passed as its
        // context and listener.
        webView = new JLWebView(this, this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        webView.setWebLoadingListener(this);
        webView.setDownloadListener(this);

        LogUtil.log(tag,"loadUrl = "+ url);

        // Clearing the container first leaves exactly one web view in it.
        rootLayout.removeAllViews();
        rootLayout.addView(webView);

        // The bridge is exposed to page scripts under the name "android", and its close callback
        // finishes this activity.
        State12ComponetJS jsInterface = new State12ComponetJS(this);
        jsInterface.setCloseCallback(new CloseCallback() {
            @Override
            public void close() {
                finish();
            }
        });
        webView.addJavascriptInterface(jsInterface, "android");


    }

    /**
     * 跳转 Url
     *
     * @param context
     * @param url
     */
    public static void start(Context context, String url, String title, boolean showClose) {
        // A null context returns without doing anything rather than throwing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FullWebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        // Activities opened through here always hide the custom header; only the close icon is
        // left to the caller.
        intent.putExtra("isShow", false);
        intent.putExtra("isShowClose", showClose);

        context.startActivity(intent);

    }

    /**
     * Missing boolean extras default to true, so an Intent without "isShow" or "isShowClose" shows
     * both the header and the close icon.
     */
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra("Title");
                task = intent.getStringExtra("Task");
                int viewTime = intent.getIntExtra("ViewTime", 0);
                boolean hasGot = intent.getBooleanExtra("HasGot", false);
                url = intent.getStringExtra("Url");
                // Undoes HTML-escaped separators, e.g. "a?x=1&amp;y=2" becomes "a?x=1&y=2" before
                // loading.
                url = url.replace("&amp;", "&");
                showHeader = intent.getBooleanExtra("isShow", true);
                showCloseButton = intent.getBooleanExtra("isShowClose", true);
                position = intent.getIntExtra("position", 0);
                LogUtil.log(tag, "接收首页的 Title  = " + title + " mPosition = " + position + " mType = " + task);
                LogUtil.log(tag, "接收首页的 Url  = " + url);
                // Sends an analytics event each time the extras are read, which is once per
                // initView.
                AnalyticsManager.getInstance().onEvent(this, "count_into_webview");
                // Any URL containing this substring loads without the custom header, whatever the
                // extra says.
                if (!TextUtils.isEmpty(url) && url.contains("youhui.launcher.")) {
                    showHeader = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyBlueStatusBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor("#257EFC");
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.navigationBarColorTransform("#ffffff");
        // Light status bar icons go with the header-visible layout; applyWhiteStatusBar uses dark
        // icons instead.
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
    }

    /**
     * Returns true when it consumed the back action by moving back in web history, and false when
     * the caller should finish.
     */
    private boolean goBackWebView() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Extras must be read before initWebView, which uses them.
        readIntentExtras();
        initWebView();

        ImageView btnBack = findViewById(R.id.btn_back);
       ImageView closeIv = findViewById(R.id.closeIv);
        btnBack.setVisibility(View.VISIBLE);
        // The back button is always visible, while the close icon follows the "isShowClose" extra.
        closeIv.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goBackWebView()) {
                } else {
                    finish();
                }
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public int layoutId() {
        return R.layout.activity_wb_layout;
    }

    /**
     * Answers the web view's pending file chooser. A multi-pick of two files yields an array of
     * two URIs, but a non-null data string replaces that array with a single URI. On cancel or
     * with no intent, null is passed so the chooser still completes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (webView != null){
            Uri[] results = null;
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            webView.onFileChooserResult(results);
        }

    }

    @Override
    public void onBackPressed() {
        if (goBackWebView()) {
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed before it is detached and cleared; the null field then makes
        // the other callbacks skip it.
        if (webView != null){
            webView.destroy();
            rootLayout.removeView(webView);
            webView = null;
        }
        super.onDestroy();
        // Cleared after super.onDestroy; onResume sets it again while a page is showing.
        AppConstants.state.setInWebView(false);

    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // The page URL becomes the header text only when no title extra was given.
        if (!TextUtils.isEmpty(url) && titleView != null) {
            if (TextUtils.isEmpty(title)){
                titleView.setText(url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Shown again on every new load because onProgressChanged hides it at 100.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }



    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        AppConstants.state.setInWebView(true);
    }

    public void applyWhiteStatusBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor("#257EFC");
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.navigationBarColorTransform("#ffffff");
        mImmersionBar.statusBarDarkFont( true ,0.2f);
        mImmersionBar.init();
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar == null) {
            return;
        }
        // Progress below 100 updates the bar, and reaching 100 hides it.
        if (newProgress < 100) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        LogUtil.log("X5WebView", "onDownloadStart url = " + url);
        // Downloads are not handled in-app; a non-empty URL goes to openInBrowser.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {

    }
}
