/*
 * Shows the device-status summary tab. On view setup it fills the toolbar, registers
 * pull-to-refresh and fetches the logged-in user's device counts with RxJava. The request runs on
 * an IO thread and the reply is handled on the main thread. Four counts from the reply's data
 * object are written into text views, and finishRefreshIfRefreshing is called with true or false
 * depending on the reply code or an error. Tapping a status tile opens the device map with a fixed
 * flag, and the toolbar's right view opens search. The fragment's timer is cancelled and dropped
 * when its view is destroyed.
 */
package com.valrerel.haoniudustgov.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.activity.DeviceMapActivity;
import com.valrerel.haoniudustgov.activity.SearchActivity;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseFragment;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.model.DevicesResp;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class IndexFragment1 extends BaseFragment {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.zc_num)
    TextView zcNum;
    @BindView(R.id.cbbj_num)
    TextView bjNum;
    @BindView(R.id.time_bj_num)
    TextView timeBjNum;
    @BindView(R.id.offline_num)
    TextView offlineNum;

    private Intent intent;
    private int flag;
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;
    private int appColor;
    private int redColor;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    private List<Visitable> items = new ArrayList<>();

    /**
     * Pull-to-refresh starts a full reload of the counts; the refresh indicator stays open until
     * the observer in loadDeviceStats finishes it.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            items.clear();
            loadDeviceStats();
        }
    };

    /**
     * Requests the device list for the logged-in user with 0 as the second argument.
     * subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
     * delivers onNext and onError on the main thread, where views may be touched.
     */
    private void loadDeviceStats() {
        ApiClient.getApiService().getGovDeviceList(MyApplication.getLoginUserId(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDto<DevicesResp>>() {
            @Override
            public void onError(Throwable e) {
                // A network or parsing error only ends the refresh as failed; the counts keep
                // their previous text and no message is shown.
                SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDto<DevicesResp> resultDto) {
                // A reply that comes after the screen was recreated or closed finds no views.
                if (!isAdded()) {
                    return;
                }
                // parseResponse receives the DTO and a label naming the call; the code check below
                // reads resultDto itself, while the counts come from the returned JSON.
                JSONObject response = ResponseParser.parseResponse(resultDto, "getGovDeviceList");
                // Only code 200 counts as success; any other code shows the server's message in a
                // centered toast and ends the refresh as failed.
                if (resultDto.getCode() == 200) {
                    JSONObject data = response.getJSONObject("data");
                    // Concatenating with "" turns the Integer into text, e.g. allCount 12 shows as
                    // "12"; if the key is absent, getInteger yields null and the view shows
                    // "null".
                    totalNum.setText("" + data.getInteger("allCount"));
                    // Each of these counts gets the unit 台 appended, e.g. normalCount 5 shows as
                    // "5台".
                    zcNum.setText(data.getInteger("normalCount") + "台");
                    bjNum.setText(data.getInteger("alarmStatusCount") + "台");
                    offlineNum.setText(data.getInteger("timeoutStatusCount") + "台");
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                } else {
                    ToastUtils.showCenteredToast(activity, resultDto.getMessage());
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes to bound views, so it must run after binding; registering the refresh listener here
     * means it is in place before initViews starts the first load.
     */
    private void initToolbar() {
        appColor = getResources().getColor(R.color.appcolor);
        redColor = getResources().getColor(R.color.red);
        tvToolbarTitle.setText("我的设备");
        tvToolbarRight.setText("搜索");
        ivToolbarLeft.setVisibility(View.GONE);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index1;
    }

    @Override
    protected void initViews() {
        initToolbar();
        loadDeviceStats();
    }

    /**
     * Each status tile maps to a fixed flag for DeviceMapActivity.startWithFlag. right_view opens
     * SearchActivity through the intent field, which is overwritten on each click.
     */
    @OnClick({R.id.right_view, R.id.normal_view, R.id.over_alarm_view, R.id.time_alarm_view, R.id.offline_alarm_view, R.id.tv_toolbar_left})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_view://正常
                DeviceMapActivity.startWithFlag(activity, 0);
                break;
            case R.id.over_alarm_view://超标
                DeviceMapActivity.startWithFlag(activity, 1);
                break;
            case R.id.offline_alarm_view://失联
                DeviceMapActivity.startWithFlag(activity, 2);
                break;
            case R.id.right_view:
                intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Created with the fragment instance; stopTimer cancels it and sets it to null.
     */
    Timer timer = new Timer();

    /**
     * The null check makes repeated calls harmless: after the first call the field is null and
     * nothing runs.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops the timer before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        stopTimer();
        super.onDestroyView();
    }
}
