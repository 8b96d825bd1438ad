/*
 * Web page screen that shows the "title" extra in the toolbar and loads the "url" extra into the
 * WebView. Both are read in initViews, after BaseActivity has bound the views.
 */
package com.valrerel.haoniudustgov.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;

/**
 * 网页：显示标题并加载传入的地址
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText(getIntent().getStringExtra("title"));
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
