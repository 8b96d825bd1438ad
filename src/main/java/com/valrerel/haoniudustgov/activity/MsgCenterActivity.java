/*
 * Shows the message list. initView puts a VisitableAdapter over the visitables list into the
 * RecyclerView, attaches pull-to-refresh and load-more listeners, and loads the first time. Each
 * load calls getMessages. On code 200 it rebuilds visitables from the data array as ItemNotice
 * rows and notifies the adapter; any other code shows the server's message. After every response,
 * both the refresh and the load-more states of the SmartRefreshLayout are ended with the same
 * success flag.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.ItemNotice;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    /**
     * The adapter is built over this list, and loadData refills it in place before calling
     * notifyDataSetChanged.
     */
    private List<Visitable> visitables = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initViews() {
        initView();
    }

    private void initView() {
        mTvToolbarTitle.setText("消息中心");
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The two listeners are field initializers, so they already exist by the time initView
        // runs.
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        loadData();
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            pageNo = 1;
            loadData();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            pageNo++;
            loadData();
        }
    };

    private void loadData() {
        ApiClient.getApiService().getMessages().enqueue(new UnifiedCallback<ResultDto>(context, mSrlFragmentMe) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject result = ResponseParser.parseResponse(response.body(), "getMessages");
                boolean success = response.body().getCode() == 200;
                if (success) {
                    // getMessages takes no page and answers the whole list, so each load replaces it.
                    visitables.clear();
                    JSONArray data = result.getJSONArray("data");
                    for (int j = 0; j < data.size(); j++) {
                        JSONObject item = data.getJSONObject(j);
                        ItemNotice notice = new ItemNotice();
                        notice.setAlarmContent(item.getString("content"));
                        notice.setTitle(item.getString("title"));
                        notice.setTime(item.getString("createTime"));
                        // The id is the row's position in this response (0, 1, 2, ...), not a
                        // server id, so it changes whenever the server's order changes.
                        notice.setId(j);
                        visitables.add(notice);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
                // Both are called because this callback can't tell whether a refresh or a
                // load-more started the request. Each gets the same success flag.
                SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, success);
                SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, success);
            }
        });
    }
}
