package com.belberel.specialline.controller.activity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页展示界面. Shows the page named by the extra "url" under the title in the extra "title". The
 * url may also be a plain image, which the page fits to the screen width.
 */
public class X5WebActivity extends LineBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        toolbarTitle.setText(title);
        initToolbarNav(toolbar);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide pages and single images are scaled down to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links inside the page open in this view instead of an outside browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Without a url the page stays blank under its title.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_x5_web;
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the bindings are cleared in the base class.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
