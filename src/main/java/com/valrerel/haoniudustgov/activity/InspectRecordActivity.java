/*
 * Lists the logged-in user's inspection records for one device and opens a detail screen for a
 * tapped row. setupRecordList reads the "deviceId" extra, binds items to the adapter with a row
 * click listener and starts loadRecords. loadRecords fetches by login user id and deviceId and
 * turns each raw JSON record into an ItemInspectRecord. A RefreshInspectEvent empties the list and
 * reloads it, with the EventBus subscription running from getLayoutId to onDestroy. The toolbar
 * action opens the submit screen for the same device.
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
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.event.RefreshInspectEvent;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.model.ItemInspectRecord;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InspectRecordActivity extends BaseActivity {

    private long deviceId;
    private String deviceNo;
    private VisitableAdapter adapter;
    /**
     * loadRecords appends rows here and the click listener reads them back by position, so indexes
     * must match the adapter's order.
     */
    private List<Visitable> items = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    private Intent intent;

    private void loadRecords() {
        ApiClient.getApiService().getInspectList(MyApplication.getLoginUserId(),deviceId)
                .enqueue(new UnifiedCallback<ResultDto>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // The body is read twice: as the parsed JSON object that supplies the
                        // records, and directly for its code and message.
                        JSONObject json = ResponseParser.parseResponse(response.body(), "getInspectList");
                        if (response.body().getCode() == 200) {
                            // Each record is taken from data.list, with id, content, createTime
                            // (stored as time) and imgs copied over; a list of two entries adds
                            // two rows after whatever items already holds.
                            JSONArray array = json.getJSONObject("data").getJSONArray("list");
                            int size = array.size();
                            for (int i = 0; i < size; i++) {
                                JSONObject item = array.getJSONObject(i);
                                ItemInspectRecord itemInspectRecord = new ItemInspectRecord();
                                itemInspectRecord.setId(item.getLong("id"));
                                itemInspectRecord.setContent(item.getString("content"));
                                itemInspectRecord.setTime(item.getString("createTime"));
                                itemInspectRecord.setImgs(item.getString("imgs"));
                                items.add(itemInspectRecord);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void setupRecordList() {
        this.mTvToolbarTitle.setText("巡检记录");
        // A missing extra gives deviceId 0, which is still sent in the request.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceNo = getIntent().getStringExtra("deviceNo");
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.root_view) {
                    // The tag on root_view is taken as the row index into items.
                    int position = (int) view.getTag();
                    // The cast holds because loadRecords adds only ItemInspectRecord objects to
                    // items; passing it through putExtra requires the class to be Serializable or
                    // Parcelable.
                    ItemInspectRecord item = (ItemInspectRecord) items.get(position);
                    intent = new Intent(context, InspectDetailActivity.class);
                    intent.putExtra("itemInspect", item);
                    startActivity(intent);
                }
            }
        });
        // Runs after the adapter and listener are set, so the first response has a list to render
        // into.
        loadRecords();

    }

    @Override
    protected void initViews() {
        setupRecordList();
    }


    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_inspect_record;
    }

    @OnClick({R.id.tv_add_inspect})
    void onClick(View view) {
        if (view.getId() == R.id.tv_add_inspect) {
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

    @Subscribe
    public void onRefreshInspect(RefreshInspectEvent event) {
        items.clear();
        // Unlike the list screen, the cleared list is shown at once, so the user sees an empty
        // list until loadRecords appends the fresh records.
        adapter.notifyDataSetChanged();
        loadRecords();
    }
}
