/*
 * Lists devices in a pull-to-refresh list and opens DeviceDetailActivity for a tapped row. The
 * launching intent's "memberId" picks the source. When it is absent, an RxJava request fetches the
 * whole government list and replaces the rows; when it is present, a Retrofit callback request
 * fetches one page of that member's devices and appends it. items is the list shared with the
 * adapter, so each change to it is followed by notifyDataSetChanged. Each request ends the refresh
 * or load-more animation with a success flag. page is the paging state shared by the refresh and
 * load-more listeners and the member request.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.model.DevicesResp;
import com.valrerel.haoniudustgov.model.ItemMyDevice;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceListActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backs the adapter directly and is changed in place, never replaced, so the adapter keeps
     * seeing the same list.
     */
    private List<Visitable> items = new ArrayList<>();
    /**
     * Sent as the second argument of the government list request; read from the "flag" extra.
     */
    private int mode = 0;
    private int appColor;
    private int redColor;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    /**
     * page counts from 1; pageSize is the fixed count sent with each member request.
     */
    private int page = 1, pageSize = 20;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    /**
     * Pull-to-refresh empties the rows at once and restarts from page 1, so the member path, which
     * appends, does not add the first page after the old pages.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadDevices();
        }
    };
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // page goes up before the request; a failed member request gives it back, so the next
            // load-more asks for the same page again.
            page++;
            loadDevices();
        }
    };
    /**
     * -1 means no member was given, and it selects the government list in loadDevices.
     */
    private long memberId = -1;

    /**
     * Routes on memberId. Both paths touch views on the main thread: the Rx path through
     * observeOn, and the callback path through Retrofit's enqueue delivery on Android.
     */
    private void loadDevices() {
        if (memberId == -1) {
            // The government list takes no page and answers the whole list, so each load replaces it.
            ApiClient.getApiService().getGovDeviceList(MyApplication.getLoginUserId(), mode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultDto<DevicesResp>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResultDto<DevicesResp> devicesResp) {
                            JSONObject jsonObject = ResponseParser.parseResponse(devicesResp, "getGovDeviceList");
                            if (devicesResp.getCode() == 200) {
                                // A missing "data" or "list" ends the refresh or load-more and
                                // leaves the rows as they are.
                                if (jsonObject.getJSONObject("data") == null || jsonObject.getJSONObject("data").getJSONArray("list") == null) {
                                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                                    SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
                                    return;
                                }

                                // Each response is the whole list, so the empty view reflects all
                                // items.
                                if (devicesResp.getData().getList().size() == 0) {
                                    mEmptyView.setVisibility(View.VISIBLE);
                                } else {
                                    mEmptyView.setVisibility(View.GONE);
                                }
                                // The rows are replaced rather than appended, unlike the member
                                // path.
                                items.clear();
                                items.addAll(devicesResp.getData().getList());
                                adapter.notifyDataSetChanged();
                                SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                                SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
                            } else {
                                // A non-200 code shows the server message and keeps the current
                                // rows.
                                ToastUtils.showCenteredToast(context, devicesResp.getMessage());
                                SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                                SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                            SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Sends memberId with the current page and pageSize of 20.
            ApiClient.getApiService().getMyDevices(memberId, page, pageSize)
                    .enqueue(new UnifiedCallback<ResultDto<List<ItemMyDevice>>>(context, mSrlFragmentMe) {
                @Override
                public void handleSuccess(Call<ResultDto<List<ItemMyDevice>>> call, Response<ResultDto<List<ItemMyDevice>>> response) {
                    // The JSON copy is checked for a null "data" before the typed body is
                    // iterated.
                    JSONObject jsonObject = ResponseParser.parseResponse(response.body(), "getByMemberId");
                    if (response.body().getCode() == 200) {
                        // A null "data" ends the refresh or load-more and adds nothing.
                        if (jsonObject.getJSONArray("data") == null) {
                            SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                            SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
                            return;
                        }

                        // Each member device is flagged with setHideStatusView(true) before it is
                        // appended to the rows already shown.
                        for (ItemMyDevice item : response.body().getData()) {
                            item.setHideStatusView(true);
                            items.add(item);
                        }

                        // The empty view appears only when the first page brings nothing. Page 1
                        // with 0 items shows it, while a later page that adds 0 items to 40 rows
                        // hides it.
                        if (items.size() == 0&&page==1) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                        SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                        SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
                    } else {
                        ToastUtils.showCenteredToast(context, response.body().getMessage());
                        // page never drops below 1: a load-more that moved from 2 to 3 and failed
                        // goes back to 2, and a failed first page stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                        SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, false);
                    }
                }

                @Override
                public void onFailure(Call<ResultDto<List<ItemMyDevice>>> call, Throwable t) {
                    // The same rollback applies to transport failures, and it runs before the base
                    // callback's failure handling.
                    if (page > 1) {
                        page--;
                    }
                    super.onFailure(call, t);
                }
            });
        }
    }

    private void initView() {
        appColor = getResources().getColor(R.color.appcolor);
        redColor = getResources().getColor(R.color.red);
        mode = getIntent().getIntExtra("flag", 0);
        // A missing extra gives -1, so the government list is loaded.
        memberId = getIntent().getLongExtra("memberId", -1);
        mTvToolbarTitle.setText("列表模式");
        tvToolbarRight.setText("切换地图模式");

        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The listeners are attached before the first load. That load is started by the call at
        // the end of this method, not by a refresh gesture.
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only taps on the row root act. The row's tag holds its position, which is used
                // as the index into items.
                if (v.getId() == R.id.root_view) {
                    int position = (int) v.getTag();
                    ItemMyDevice item = (ItemMyDevice) items.get(position);
                    launchIntent = new Intent(context, DeviceDetailActivity.class);
                    // The tapped entry is sent under "itemMyDevice", the key DeviceDetailActivity
                    // reads its device from.
                    launchIntent.putExtra("itemMyDevice", item);
                    startActivity(launchIntent);
                }
            }
        });
        // The first load, with page at 1.
        loadDevices();
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    /**
     * Used by the row click handler and rebuilt on each tap.
     */
    private Intent launchIntent;

    /**
     * 切换地图模式: this screen is opened only from the map screen, which stays beneath it, so
     * closing it switches back to the map. The toolbar's back icon closes it through back().
     */
    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        finish();
    }
}
