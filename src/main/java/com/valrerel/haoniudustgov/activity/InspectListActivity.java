/*
 * Shows the inspection records of one device in a list and lets the user open the screen that
 * submits a new record. setupInspectList reads the device extras from the launching Intent, wires
 * items to the adapter and starts the first fetch. loadInspectList then fills the shared items
 * list from the server by device number. An EventBus RefreshInspectEvent clears items and fetches
 * again; the subscription lasts from getLayoutId until onDestroy.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.event.RefreshInspectEvent;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.model.InspectResponse;
import com.valrerel.haoniudustgov.model.ItemInspect;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InspectListActivity extends BaseActivity {

    /**
     * Read from the "deviceId" extra, 0 when absent, and only forwarded to the submit screen; the
     * fetch uses deviceNo instead.
     */
    private long deviceId;
    private String deviceNo;
    private VisitableAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter by reference, so changes here appear only
     * after a notify call.
     */
    private List<Visitable> items = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    private Intent intent;

    /**
     * Appends the fetched records to items without clearing first, so a second call would show
     * duplicates. onRefreshInspect clears it before calling again.
     */
    private void loadInspectList() {
        ApiClient.getApiService().getInspectListByDeviceId(deviceNo)
                .enqueue(new UnifiedCallback<ResultDto<InspectResponse>>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto<InspectResponse>> call, Response<ResultDto<InspectResponse>> response) {
                        ResponseParser.parseResponse(response.body(), "getInspectList");
                        // The code checked is the one inside the response body, not the HTTP
                        // status; any other value shows the server message as a toast and leaves
                        // items untouched.
                        if (response.body().getCode() == 200) {
                            List<ItemInspect> list = response.body().getData().getList();
                            // An empty list leaves items empty and shows the empty view, while a
                            // list of three records hides it and appends three rows.
                            if (list == null || list.isEmpty()) {
                                mEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                            }
                            if (list != null) {
                                for (ItemInspect item : list) {
                                    items.add(item);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void setupInspectList() {
        this.mTvToolbarTitle.setText("巡检记录");
        this.mTvToolbarRight.setText("添加巡检");
        // Extras must be read before loadInspectList runs, since the request takes deviceNo; a
        // missing "deviceNo" extra leaves it null.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceNo = getIntent().getStringExtra("deviceNo");
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadInspectList();
    }


    @Override
    protected void initViews() {
        setupInspectList();
    }


    @Override
    protected int getLayoutId() {
        // Registration sits here, so it happens whenever the base class asks for the layout;
        // onDestroy undoes it before calling super.onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_recycler_view;
    }

    @OnClick({R.id.right_view})
    void onClick(View view) {
        if (view.getId() == R.id.right_view) {
            // Only deviceId is passed on, not deviceNo.
            intent = new Intent(context, InspectCommitActivity.class);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // A submitted inspection reloads the list.
    @Subscribe
    public void onRefreshInspect(RefreshInspectEvent event) {
        // Under EventBus's default thread mode this runs on the thread that posted the event; the
        // adapter is not told about the clear until the new response arrives.
        items.clear();
        loadInspectList();
    }
}
