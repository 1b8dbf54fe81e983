/*
 * Shows a web page in a titled activity. start packs the title, URL and JavaScript flag into the
 * intent, initView configures the WebView, initData reads the title and URL back, and loadData
 * opens the URL. loadData needs webView and url to be set before it runs from
 * BaseTitleActivity.init.
 */
package com.soltebex.prototype.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltebex.prototype.baselibrary.R;

/**
 * 网页（路由 webview，参数 title、url）
 */
public class TxWebViewActivity extends BaseTitleActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_JS = "javascript";
    protected String title;
    protected String url;
    protected WebView webView;

    /**
     * @param javaScriptEnabled 是否允许网页执行 JavaScript（经路由打开时允许）
     */
    public static void start(Context context, String title, String url, boolean javaScriptEnabled) {
        Intent intent = new Intent(context, TxWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_JS, javaScriptEnabled);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_webview;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.base_web_view);
        // A missing extra counts as enabled, so intents built without start, such as those from
        // the router, get JavaScript.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra(EXTRA_JS, true));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public void loadData() {
        webView.loadUrl(url);
    }

    @Override
    protected String getTitleText() {
        return title;
    }
}
