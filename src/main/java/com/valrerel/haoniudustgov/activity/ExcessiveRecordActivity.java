/*
 * Shows one device's over-limit records as a paged list, 20 records per request, for the device
 * number passed in the launching Intent under "deviceNo". initViews calls initView, which sets up
 * the adapter over the shared visitables list, attaches the pull-to-refresh and load-more
 * listeners, and requests page 1. Refresh and load-more both change the shared page counter and
 * then call loadData. Its callback appends each page to the list and, for a non-empty first page,
 * fills the threshold panel from the first record. Every failure on a page above 1 steps the
 * counter back.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.ItemExcessive;
import com.valrerel.haoniudustgov.model.ResultListDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @实现功能 超标记录
 */
public class ExcessiveRecordActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.tv_pm10)
    TextView tvPm10;
    @BindView(R.id.tv_noise)
    TextView tvNoise;
    @BindView(R.id.tv_tsp)
    TextView tvTsp;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;
    @BindView(R.id.tv_cloud_direction)
    TextView tvCloudDirection;
    @BindView(R.id.tv_cloud_speed)
    TextView tvCloudSpeed;
    @BindView(R.id.tv_cloud_level)
    TextView tvCloudLevel;


    @BindView(R.id.tv_pm25_switch)
    TextView tvPm25Switch;
    @BindView(R.id.tv_pm10_switch)
    TextView tvPm10Switch;
    @BindView(R.id.tv_noise_switch)
    TextView tvNoiseSwitch;
    @BindView(R.id.tv_tsp_switch)
    TextView tvTspSwitch;
    @BindView(R.id.tv_temperature_switch)
    TextView tvTemperatureSwitch;
    @BindView(R.id.tv_humidity_switch)
    TextView tvHumiditySwitch;
    @BindView(R.id.tv_pressure_switch)
    TextView tvPressureSwitch;
    @BindView(R.id.tv_cloud_direction_switch)
    TextView tvCloudDirectionSwitch;
    @BindView(R.id.tv_cloud_speed_switch)
    TextView tvCloudSpeedSwitch;
    @BindView(R.id.tv_cloud_level_switch)
    TextView tvCloudLevelSwitch;

    /**
     * Backing list handed to the adapter in initView; loadData appends to it and the refresh
     * listener clears it, and each change is followed by notifyDataSetChanged so the RecyclerView
     * stays in step.
     */
    private List<Visitable>visitables = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Intent intent;
    private String deviceNo;
    /**
     * One-based page number sent with each request. Refresh sets it to 1, load-more raises it, and
     * a failure above page 1 lowers it. Example: at page 3 a load-more asks for page 4, and if
     * that request fails the counter returns to 3.
     */
    private int page = 1;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The page is reset and the old rows are dropped before the request goes out, so the
            // new first page is not merged with stale records and the callback sees page == 1 for
            // the empty-view and panel checks.
            page = 1;
            visitables.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advances before the request; a failed load-more gives the page back, so the next
            // load-more asks for the same page again.
            page++;
            loadData();
        }
    };


    private void loadData() {
        // Asks for page `page` of deviceNo's records with a page size of 20; the refresh layout is
        // handed to the callback along with the context.
        ApiClient.getApiService().getExcessiveRecords(deviceNo, page, 20).enqueue(new UnifiedCallback<ResultListDto<ItemExcessive>>(context, mSrlFragmentMe) {
            @Override
            public void handleSuccess(Call<ResultListDto<ItemExcessive>> call, Response<ResultListDto<ItemExcessive>> response) {
                ResponseParser.parseResponse(response.body(), "excessiveRecord");
                // Only code 200 counts as success. Any other code shows the server message, steps
                // the page back (never below 1), and finishes refresh and load-more as failed.
                if (response.body().getCode() == 200) {
                    List<ItemExcessive> data = response.body().getData();
                    final int size = data.size();

                    // The empty view replaces the list only when the first page is empty. An empty
                    // later page keeps the list visible and appends nothing; for example, page 3
                    // returning 0 items leaves the rows already loaded on screen.
                    if (size == 0 && page == 1) {
                        mSrlFragmentMe.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mSrlFragmentMe.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }

                    // 加载第一页并且有值
                    if (size > 0 && page == 1) {
                        // The panel is filled only from the first record of page 1, so later pages
                        // never change it. Each factor is checked for null, so a factor missing
                        // from the map leaves its two TextViews as they were.
                        ItemExcessive.DetectionFactorMapBean detectionFactorMap = data.get(0).getDetectionFactorMap();

                        ItemExcessive.DetectionFactorMapBean.Pm25Bean pm25 = detectionFactorMap.getPm25();
                        if (pm25 != null) {
                            // An openCloseType of 1 labels the factor as on (开), and any other
                            // value labels it as off (关). The range is shown as lower～upper; for
                            // example, limits 0 and 75 give "0～75".
                            tvPm25Switch.setText(pm25.getOpenCloseType() == 1 ? "PM2.5(开)" : "PM2.5(关)");
                            tvPm25.setText(pm25.getLowerLimit() + "～" + pm25.getUpperLimit());
                        }

                        ItemExcessive.DetectionFactorMapBean.Pm10Bean pm10 = detectionFactorMap.getPm10();
                        if (pm10 != null) {
                            tvPm10Switch.setText(pm10.getOpenCloseType() == 1 ? "PM10(开)" : "PM10(关)");
                            tvPm10.setText(pm10.getLowerLimit() + "～" + pm10.getUpperLimit());
                        }

                        ItemExcessive.DetectionFactorMapBean.NoiseBean noise = detectionFactorMap.getNoise();
                        if (noise != null) {
                            tvNoiseSwitch.setText(noise.getOpenCloseType() == 1 ? "噪声(开)" : "噪声(关)");
                            tvNoise.setText(noise.getLowerLimit() + "～" + noise.getUpperLimit());
                        }

                        ItemExcessive.DetectionFactorMapBean.TspBean tsp = detectionFactorMap.getTsp();
                        if (tsp != null) {
                            tvTspSwitch.setText(tsp.getOpenCloseType() == 1 ? "TSP(开)" : "TSP(关)");
                            tvTsp.setText(tsp.getLowerLimit() + "～" + tsp.getUpperLimit());
                        }

                        ItemExcessive.DetectionFactorMapBean.TemperatureBean temperature = detectionFactorMap.getTemperature();
                        if (temperature != null) {
                            tvTemperatureSwitch.setText(temperature.getOpenCloseType() == 1 ? "温度(开)" : "温度(关)");
                            tvTemperature.setText(temperature.getLowerLimit() + "～" + temperature.getUpperLimit());
                        }

                        ItemExcessive.DetectionFactorMapBean.HumidityBean humidity = detectionFactorMap.getHumidity();
                        if (humidity != null) {
                            tvHumiditySwitch.setText(humidity.getOpenCloseType() == 1 ? "湿度(开)" : "湿度(关)");
                            tvHumidity.setText(humidity.getLowerLimit() + "～" + humidity.getUpperLimit());
                        }

                        // Wind speed goes into the tvCloudSpeed views and wind power into the
                        // tvCloudLevel views.
                        ItemExcessive.DetectionFactorMapBean.WindSpeedBean windSpeed = detectionFactorMap.getWindSpeed();
                        if (windSpeed != null) {
                            tvCloudSpeedSwitch.setText(windSpeed.getOpenCloseType() == 1 ? "风速(开)" : "风速(关)");
                            tvCloudSpeed.setText(windSpeed.getLowerLimit() + "～" + windSpeed.getUpperLimit());
                        }

                        ItemExcessive.DetectionFactorMapBean.WindPowerBean windPower = detectionFactorMap.getWindPower();
                        if (windPower != null) {
                            tvCloudLevelSwitch.setText(windPower.getOpenCloseType() == 1 ? "风力(开)" : "风力(关)");
                            tvCloudLevel.setText(windPower.getLowerLimit() + "～" + windPower.getUpperLimit());
                        }
                    }

                    // Rows are appended on every successful page, including the first. Both finish
                    // calls run because this one callback serves requests started by refresh, by
                    // load-more and by initView.
                    visitables.addAll(data);
                    adapter.notifyDataSetChanged();
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                    SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
                } else {
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                    if (page > 1) {
                        page--;
                    }
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                    SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, false);
                }
            }

            @Override
            public void onFailure(Call<ResultListDto<ItemExcessive>> call, Throwable t) {
                // The page is stepped back before the superclass failure handling runs, so a later
                // load-more asks for the failed page again.
                if (page > 1) {
                    page--;
                }
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Order matters: deviceNo and the adapter must be set before loadData, because the request
     * reads deviceNo and the callback notifies the adapter. The listeners are attached before the
     * first load.
     */
    private void initView() {
        mTvToolbarTitle.setText("超标记录");
        deviceNo = getIntent().getStringExtra("deviceNo");
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);

        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        loadData();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in ExcessiveRecordActivity_ViewBinding, because
        // each of those lookups is required.
        return R.layout.activity_excessive_record;
    }

    @Override
    protected void initViews() {
        initView();

    }
}
