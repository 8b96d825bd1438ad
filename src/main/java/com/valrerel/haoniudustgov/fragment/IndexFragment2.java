/*
 * Shows the notice list tab. View setup attaches a RecyclerView adapter to the shared items list,
 * registers pull-to-refresh and starts the first load. loadNotices enqueues a Retrofit request
 * through UnifiedCallback. On a 200 code, each entry of the reply's data array becomes an
 * ItemNotice appended to items, the adapter is told the whole set changed, and an empty view
 * replaces the list when nothing came back. A refresh first clears items and notifies the adapter,
 * so the reply rebuilds the list rather than adding to it.
 */
package com.valrerel.haoniudustgov.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseFragment;
import com.valrerel.haoniudustgov.model.ItemNotice;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IndexFragment2 extends BaseFragment {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    private Intent intent;
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Shared by reference with the adapter, so changes here appear on screen once
     * notifyDataSetChanged is called.
     */
    private List<Visitable> items = new ArrayList<>();

    /**
     * Clearing and notifying before the request blanks the list while it loads; without the clear,
     * the reply would be appended after the old notices.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            items.clear();
            adapter.notifyDataSetChanged();
            loadNotices();
        }
    };

    private void loadNotices() {

        // The refresh layout is passed to the shared callback, which ends the refresh when the
        // request fails.
        ApiClient.getApiService().getMessages().enqueue(new UnifiedCallback<ResultDto>(activity, mSrlFragmentMe) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                // A reply that comes after the screen was recreated or closed finds no views.
                if (!isAdded()) {
                    return;
                }
                // parseResponse receives the body and a label for the call; the success check
                // below reads the code from the body itself.
                JSONObject result = ResponseParser.parseResponse(response.body(), "getMessages");
                // Only code 200 fills the list; any other code shows the server message in a
                // centered toast and ends the refresh as failed.
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray data = result.getJSONArray("data");
                    // An empty data array skips the loop, leaving items empty so the empty view is
                    // shown below.
                    int count = data.size();
                    for (int j = 0; j < count; j++) {
                        JSONObject item = data.getJSONObject(j);
                        ItemNotice notice = new ItemNotice();
                        notice.setAlarmContent(item.getString("content"));
                        notice.setTitle(item.getString("title"));
                        notice.setTime(item.getString("createTime"));
                        // The id is the entry's index within this reply, e.g. the third notice
                        // gets 2, so ids restart at 0 on every load.
                        notice.setId(j);
                        items.add(notice);
                    }
                    // A single full-set notification after the loop, rather than one per insert.
                    adapter.notifyDataSetChanged();
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                    // Checks items rather than data; the two agree because both a refresh and the
                    // first load start from an empty items list.
                    if (items.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showCenteredToast(activity, response.body().getMessage());
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index2;
    }

    @Override
    protected void initViews() {
        initView();
    }

    /**
     * The adapter must exist before loadNotices runs, because both the callback and the refresh
     * listener call notifyDataSetChanged on it.
     */
    private void initView() {
        tvToolbarTitle.setText("通知");
        ivToolbarLeft.setVisibility(View.GONE);
        adapter = new VisitableAdapter(items, activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                }
            }
        });
        loadNotices();
    }

    @OnClick({R.id.tv_toolbar_right})
    void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
