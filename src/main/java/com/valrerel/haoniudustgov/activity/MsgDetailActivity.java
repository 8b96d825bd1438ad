/*
 * Shows one news item. initView reads the integer "id" extra and fetches that item's details. On
 * code 200, the HTML in data.details goes to showContent; any other code shows the server's
 * message. formatContent parses the HTML with jsoup and sets every img to full width. showContent
 * then loads the result into the WebView and keeps link navigation inside it.
 */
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

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Response;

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
        // A missing extra gives 0, and that value is still sent to getNewsDetails.
        newsId = getIntent().getIntExtra("id", 0);
        loadDetail();
    }

    private void loadDetail() {
        ApiClient.getApiService().getNewsDetails(newsId).enqueue(
                new UnifiedCallback<ResultDto>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject json = ResponseParser.parseResponse(response.body(), "getNewsDetails");
                        if (response.body().getCode() == 200) {
                            String details = json.getJSONObject("data").getString("details");
                            showContent(details);
                        } else {
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void showContent(String html) {
        webview.getSettings().setJavaScriptEnabled(true);
        String content = formatContent(html);
        // With a null base URL the page loads as about:blank, so relative paths in the HTML do not
        // resolve against any server.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // Loading the URL here and returning true keeps tapped links in this WebView instead of
        // handing them to another app.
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
        Element doc = org.jsoup.Jsoup.parse(html);
        ArrayList<Element> imgList = doc.select("img");
        //修改图片宽度
        if (imgList.size() > 0) {
            for (Element element : imgList) {
                // Replaces any existing style attribute, so style="height:200px" becomes
                // style="width: 100%".
                element.attr("style", "width: 100%");
            }
        }
        // jsoup wraps a fragment in html, head and body elements, and those are part of the
        // returned string.
        return doc.toString();
    }
}
