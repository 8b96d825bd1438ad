/*
 * Lists the cleaning records of one device. setupViews reads the device number from the Intent and
 * attaches a VisitableAdapter over the items list. It then calls loadCleanList, whose callback
 * appends the returned ItemClean entries and refreshes the adapter. The empty view is shown when
 * the server returns no entries. The activity registers with the default EventBus when its layout
 * id is requested and unregisters in onDestroy.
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
import com.valrerel.haoniudustgov.model.ItemClean;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CleanListActivity extends BaseActivity {

  private long deviceId;
  private String deviceNo;

  private LinearLayoutManager layoutManager;
  private VisitableAdapter cleanAdapter;

  /**
   * Filled in place after the adapter is built from it, so every change must be followed by
   * notifyDataSetChanged.
   */
  private List<Visitable> items = new ArrayList<>();

  private Intent intent;

  @BindView(R.id.tv_toolbar_title)
  TextView mTvToolbarTitle;

  @BindView(R.id.tv_toolbar_right)
  TextView mTvToolbarRight;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.empty_view)
  LinearLayout mEmptyView;

  private void loadCleanList() {
    // The request is keyed by deviceNo only. If the Intent had no such extra, it is null here.
    Call<ResultDto<List<ItemClean>>> call = ApiClient.getApiService().getMineWashList(deviceNo);
    call.enqueue(new UnifiedCallback<ResultDto<List<ItemClean>>>(context, null) {
      @Override
      public void handleSuccess(Call<ResultDto<List<ItemClean>>> call, Response<ResultDto<List<ItemClean>>> response) {
        ResponseParser.parseResponse(response.body(), "getInspectList");
        // Success here means code 200. Other codes show the server message and leave the list and
        // the empty view unchanged.
        if (response.body().getCode() == 200) {
          List<ItemClean> list = response.body().getData();
          // A null list and an empty list both show the empty view.
          if (list == null || list.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
          } else {
            mEmptyView.setVisibility(View.GONE);
          }
          // Entries are appended rather than replacing the list, so another call to loadCleanList
          // would add them after the existing ones.
          if (list != null) {
            for (ItemClean item : list) {
              items.add(item);
            }
          }
          cleanAdapter.notifyDataSetChanged();
        } else {
          ToastUtils.showCenteredToast(CleanListActivity.this.context, response.body().getMessage());
        }
      }
    });
  }

  @Subscribe
  public void onRefreshInspect(RefreshInspectEvent event) {

  }

  private void setupViews() {
    mTvToolbarTitle.setText("清洗记录");
    deviceId = getIntent().getLongExtra("deviceId", 0);
    deviceNo = getIntent().getStringExtra("deviceNo");
    cleanAdapter = new VisitableAdapter(items, context);
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(cleanAdapter);
    // 加载数据
    loadCleanList();
  }

  @Override
  protected void initViews() {
    setupViews();
  }

  @Override
  protected int getLayoutId() {
    // Pairs with the unregister in onDestroy. EventBus throws if the same subscriber registers
    // twice, so this path must run once per instance.
    EventBus.getDefault().register(this);
    return R.layout.activity_recycler_view;
  }

  @Override
  protected void onDestroy() {
    // Unregistering stops the bus from holding a reference to the destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
