package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;

import d.a.a.e_2;

import java.util.ArrayList;

import k.c.i.i_2;

import l.b_2;
import l.m_2;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;

    private Intent intent;
    private int newsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initViews() {
        initView();
    }

    private void initView() {
        mTvToolbarTitle.setText("资讯详情");
        newsId = getIntent().getIntExtra("id", 0);
        loadDetail();
    }

    private void loadDetail() {
        ApiClient.getApiService().getNewsDetail(newsId).N(
                new UnifiedCallback<ResultDto>(context, null) {
                    @Override
                    public void handleSuccess(b_2<ResultDto> call, m_2<ResultDto> response) {
                        e_2 json = ResponseParser.parseResponse(response.a(), "getNewsDetails");
                        if (response.a().getCode() == 200) {
                            String details = json.J0("data").Q0("details");
                            showContent(details);
                        } else {
                            ToastUtils.showCenteredToast(context, response.a().getMessage());
                        }
                    }
                });
    }

    private void showContent(String html) {
        webview.getSettings().setJavaScriptEnabled(true);
        String content = formatContent(html);
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置WebView跳转由自己来执行
                view.loadUrl(url);
                return true;
            }
        });

    }

    private String formatContent(String html) {
        i_2 doc = k.c.c_2.j(html);
        ArrayList<i_2> imgList = doc.j1("img");
        //修改图片宽度
        if (imgList.size() > 0) {
            for (i_2 element : imgList) {
                element.j("style", "width: 100%");
            }
        }
        return doc.toString();
    }
}
