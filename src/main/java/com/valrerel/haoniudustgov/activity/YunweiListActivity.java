/*
 * Shows the inspection records of one device in a RecyclerView. initViews reads the device number
 * from the launching intent, wires a VisitableAdapter over the visitables list and starts one
 * unauthenticated list request. The request's callback appends the returned items to that list,
 * toggles the empty view and notifies the adapter. The activity registers with the default
 * EventBus when the base class asks for its layout and unregisters in onDestroy.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.event.RefreshInspectEvent;
import com.valrerel.haoniudustgov.model.ItemYunwei;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.model.YunweiResponse;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class YunweiListActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;
    /**
     * Handed to the adapter by reference, so adding items here and then calling
     * notifyDataSetChanged is how rows appear.
     */
    private List<Visitable> visitables = new ArrayList<>();
    private long deviceId; //设备id

    private String deviceNo;

    private Intent intent;

    private void loadInspectList() {

        Call<ResultDto<YunweiResponse>> call = ApiClient.getApiService().getInspectListNoAuth(deviceNo);
        call.enqueue(new UnifiedCallback<ResultDto<YunweiResponse>>(context, null) {
            @Override
            public void handleSuccess(Call<ResultDto<YunweiResponse>> call, Response<ResultDto<YunweiResponse>> response) {
                ResponseParser.parseResponse(response.body(), "getInspectList");
                // Only code 200 fills the list; any other code shows the server's message as a
                // toast and leaves the list as it was.
                if (response.body().getCode() == 200) {
                    List<ItemYunwei> list=response.body().getData().getList();
                    // A null or empty list shows the empty view; a list of three items, for
                    // example, hides it.
                    if (list != null && list.isEmpty() == false) {
                        mEmptyView.setVisibility(View.GONE);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    // Items are appended without clearing, so the list holds whatever it held
                    // before plus this response.
                    if (list != null) {
                        for (ItemYunwei bean : list) {
                            visitables.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void initView() {
        mTvToolbarTitle.setText("运维记录");
        // Defaults to 0 when the intent has no deviceId extra; deviceNo is null when absent and is
        // passed as it is to the request.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceNo = getIntent().getStringExtra("deviceNo");
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadInspectList();
    }

    @Override
    protected int getLayoutId() {
        // Registration is tied to the layout lookup here; onDestroy unregisters, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        return R.layout.activity_recycler_view;
    }

    /**
     * Registered with EventBus through the annotation; the body is empty, so a posted
     * RefreshInspectEvent changes nothing here.
     */
    @Subscribe
    public void onRefreshInspect(RefreshInspectEvent event) {

    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register call in getLayoutId; without it EventBus would keep
        // a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
