/*
 * Web page screen built on the X5 WebView. start() packs a URL and a title into the intent;
 * initViews reads them, configures the WebView, loads the URL and attaches pull-to-refresh, which
 * reloads that same URL. Two WebView callbacks drive the rest of the UI. When a page finishes, any
 * running refresh ends and is marked failed if the network is down. Progress updates fill the bar,
 * which hides 200 ms after reaching 100. The back key steps through web history before leaving.
 * onDestroy cancels the hide timer, unbinds views and then destroys the WebView.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.util.Logger;
import com.valrerel.haoniudustgov.util.NetworkUtils;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class H5Activity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.srl_h5)
    SmartRefreshLayout mSrlH5;


    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private Unbinder unbinder;
    /**
     * URL from the intent, never null after initViews. Every pull-to-refresh reloads this value.
     */
    private String url;
    private int progress;
    /**
     * Kept so onDestroy can cancel a pending hide before unbinding nulls the progress bar.
     */
    private Disposable hideProgressTimer;
    private static final String TAG = "WebViewMallActivity";
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_TITLE = "param_title";

    /**
     * Building the intent here keeps the extras under PARAM_URL and PARAM_TITLE, the keys
     * initViews reads back.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }


    /**
     * Sets FLAG_HARDWARE_ACCELERATED on the window on API 11 and later. Any exception is ignored,
     * and the screen carries on without the flag.
     */
    private void setTranslucentStatus() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Window window = getWindow();
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                );
            }
        } catch (Exception e) {

        }
    }

    private void setupRefresh() {
        mSrlH5.setOnRefreshListener(refreshListener);
    }

    /**
     * Reloads the URL from the intent, not the page currently shown, so after in-page navigation a
     * refresh returns to the first page.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mWebView.loadUrl(url);
        }

    };

    private void initWebView() {
        // 设置支持javascript
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许WebView使用File协议   告诉 WebView 禁用对文件访问数据的支持
        mWebView.getSettings().setAllowFileAccess(false);
        //设置是否显示缩放控件
        mWebView.getSettings().setBuiltInZoomControls(true);
        // 使用宽视口并缩小内容以适应屏幕
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // 隐藏水平|竖直滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // 启用应用缓存
        mWebView.getSettings().setAppCacheEnabled(true);
        // 启用 DOM storage
        mWebView.getSettings().setDomStorageEnabled(true);
        // 读取多窗口支持设置，结果未使用
        mWebView.getSettings().supportMultipleWindows();
        // 允许访问 content:// 资源
        mWebView.getSettings().setAllowContentAccess(true);
        // 排版方式：窄列适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置是否开启密码保存
        mWebView.getSettings().setSavePassword(true);
        // 设置是否支持表单多数据的保存
        mWebView.getSettings().setSaveFormData(true);
        // 设置JavaScript是否可以打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // On Lollipop and later, secure pages are not allowed to load insecure subresources.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // webView设置的client
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Logger.debug(TAG, "onPageFinished()");
                // Only a refresh started by pulling down is ended here; an ordinary page load
                // leaves the layout alone. If the network is unavailable the refresh is reported
                // as failed, even though the page reported finished.
                if (mSrlH5.getState() == RefreshState.Refreshing) { // finish刷新
                    if (NetworkUtils.isNetworkAvailable(H5Activity.this)) {
                        mSrlH5.finishRefresh(true);
                    } else {
                        mSrlH5.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can still arrive while the activity is finishing, so this returns early
                // and leaves the views alone.
                if (isFinishing()) {
                    return;
                }
                progress = newProgress;
                mProgressBar.setProgress(progress);
                // At 100, a 200 ms timer delivered on the main thread hides the bar, so the full
                // bar is seen briefly. Any lower value shows the bar again, so a new load after a
                // finished one brings it back.
                if (progress == 100) {
                    hideProgressTimer = Observable.timer(200L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long onNext) throws Exception {
                                    mProgressBar.setVisibility(View.GONE);
                                }
                            });
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, progress);
            }


        });

        // Creates the cookie sync manager with the application context, then pushes the current
        // cookies to storage.
        CookieSyncManager.createInstance(this.getApplication());
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void initViews() {
        // The returned Unbinder is what onDestroy uses. This must run before any bound field below
        // is touched.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        String title = intent.getStringExtra(PARAM_TITLE);

        // A missing URL becomes an empty string, so both the first load and later refreshes always
        // receive a non-null value.
        if(TextUtils.isEmpty(url)){
            url = "";
        }

        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle.setText(title);
        }
        Logger.debug(TAG, "mUrl = " + url);
        initWebView();
        mIvToolbarLeft.setImageResource(R.drawable.back_black);
        // X5 initialisation runs after the WebView is configured. Passing null as the callback
        // means its completion is not observed here.
        QbSdk.initX5Environment(this, null);
        setTranslucentStatus();
        // The first load starts before the refresh listener is attached; pull-to-refresh works
        // only once setupRefresh has run.
        mWebView.loadUrl(url);
        setupRefresh();
    }

    @OnClick({ R.id.iv_toolbar_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑会把 mWebView 置空，先保留引用再销毁
        WebView webView = mWebView;
        // Disposed before unbinding, so the delayed hide cannot run against a nulled progress bar.
        if (hideProgressTimer != null) {
            hideProgressTimer.dispose();
        }
        unbinder.unbind();
        if (webView != null) {
            webView.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the page history. Only when the WebView has nothing to go back to
            // does the key fall through to BaseActivity's handling.
            if (mWebView.canGoBack()) {
                mWebView.goBack();

                return true;
            } else {

                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the WebView suspends and restarts its own work along
        // with the activity.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

}
