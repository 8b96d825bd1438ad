/*
 * Shows the privacy policy and user agreement by setting the toolbar title and loading a fixed
 * remote HTML page into the bound WebView.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    private Intent launchIntent;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initViews() {
        loadPolicy();
    }

    private void loadPolicy() {
        mTvToolbarTitle.setText("隐私政策和用户协议");
        // No WebViewClient or WebSettings are set here, so the WebView's defaults apply to this
        // page.
        webview.loadUrl("https://restapi.company.example/PrivacyPolicyNew.html");
    }
}
