/*
 * initView looks up the subclass's WebView and ProgressBar by id, so the layout holding them must
 * already be set; it then enables JavaScript and DOM storage, ties progress to the bar and loads
 * the address. Back handling and destroy also read webView and tolerate it being null.
 */
package com.dalbelia.basemodule;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A screen that shows one web page: the subclass names its layout, its WebView and progress bar,
 * and the address. Back goes back in the page's history first.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    public WebView webView;

    public abstract int getWebViewId();

    public abstract int getProgressBarId();

    public abstract String getUrl();

    @Override
    public void initView() {
        webView = findViewById(getWebViewId());
        ProgressBar progressBar = findViewById(getProgressBarId());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again when a new load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getUrl();
        // A null address leaves the page blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
