/*
 * Searches the logged-in user's devices by keyword and lists the matches; tapping a row opens
 * DeviceDetailActivity with that device. initViews builds the RecyclerView over items and hooks
 * the search button to search(). search() sends the user id and the trimmed keyword, then replaces
 * the whole list when the reply code is 200. Results are not paged, and each search clears the
 * previous results first.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.model.DeviceSearchResp;
import com.valrerel.haoniudustgov.model.ItemMyDevice;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Searches the user's devices by keyword; a result row opens the device detail.
 */
public class SearchActivity extends BaseActivity {
    private EditText keywordView;
    private VisitableAdapter adapter;
    /**
     * Shared with the adapter by reference. search() fills it only with ItemMyDevice rows, which
     * the click handler casts back.
     */
    private List<Visitable> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("搜索");
        keywordView = findViewById(R.id.et_keyword);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new VisitableAdapter(items, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Only a click on the root_view id opens details. The view's tag is used as the index into
        // items.
        adapter.setClickListener(v -> {
            if (v.getId() == R.id.root_view) {
                Intent intent = new Intent(context, DeviceDetailActivity.class);
                // The cast holds because every entry in items comes from getDtoList, which yields
                // ItemMyDevice rows.
                intent.putExtra("itemMyDevice", (ItemMyDevice) items.get((int) v.getTag()));
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
    }

    private void search() {
        // trim() drops surrounding spaces, so "  pump " is sent as "pump". An empty keyword is
        // still sent.
        ApiClient.getApiService().searchNew(MyApplication.getLoginUserId(), keywordView.getText().toString().trim())
                .enqueue(new UnifiedCallback<ResultDto<DeviceSearchResp>>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto<DeviceSearchResp>> call, Response<ResultDto<DeviceSearchResp>> response) {
                        if (response.body().getCode() == 200) {
                            // Cleared before adding, so the list shows only this search's rows. A
                            // null dtoList leaves the list empty.
                            items.clear();
                            List<ItemMyDevice> list = response.body().getData().getDtoList();
                            if (list != null) {
                                items.addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                            // A successful reply with no rows shows a centered "no matching
                            // device" toast instead of a silent empty list.
                            if (items.isEmpty()) {
                                ToastUtils.showCenteredToast(context, "未找到相关设备");
                            }
                        } else {
                            // On any code other than 200, the list keeps its previous rows and the
                            // server message is shown.
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }
}
