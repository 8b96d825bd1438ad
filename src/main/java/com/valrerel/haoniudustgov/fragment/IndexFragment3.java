/*
 * Fetches the logged-in user's pollution ranking as a list of ItemRank and shows it in a
 * RecyclerView whose adapter shares the items list. Refresh resets page to 1, load-more increments
 * it, and both call loadRank. Its callback replaces the list contents, shows the empty view
 * instead of the list when page 1 comes back empty, and finishes both indicators as success or
 * failure. Row clicks read the position from the clicked view's tag and open the device map for
 * that entry's id. The sort controls only change the highlighted option and whether the dropdown
 * is open; no request reads them.
 */
package com.valrerel.haoniudustgov.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.activity.DeviceMapActivity;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseFragment;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.model.ItemRank;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Pollution rank tab with pull-to-refresh, load-more (which reloads the whole list) and a dropdown
 * sort picker; each row opens the device map.
 */
public class IndexFragment3 extends BaseFragment {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView mBackView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sort_arrow)
    TextView sortArrow;
    @BindView(R.id.current_sort_content)
    TextView currentSortContent;
    @BindView(R.id.sort1)
    TextView sort1;
    @BindView(R.id.sort2)
    TextView sort2;
    @BindView(R.id.sort3)
    TextView sort3;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;

    private VisitableAdapter adapter;
    /**
     * Tracks whether sortLayout is visible; every branch of onViewClicked that changes the layout
     * also updates this flag, keeping the arrow text in step.
     */
    private boolean sortExpanded;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.list)
    LinearLayout mListLayout;

    private List<Visitable> items = new ArrayList<>();
    /**
     * Starts at 1 and is reset to 1 on refresh; loadRank reads it only to decide whether an empty
     * reply shows the empty view.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Blanks the list before the request and resets page, so an empty reply shows the empty view.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadRank();
        }
    };
    /**
     * Load-more increments page and loads again; the request takes no page number and answers the
     * whole list, which then replaces the rows shown.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            loadRank();
        }
    };

    /**
     * The request carries only the user id, so the selected sort option has no effect on what
     * comes back.
     */
    private void loadRank() {
        ApiClient.getApiService().getPollutionRank(MyApplication.getLoginUserId()).enqueue(new UnifiedCallback<ResultDto<List<ItemRank>>>(activity, mSmartRefreshLayout) {
            @Override
            public void handleSuccess(retrofit2.Call<ResultDto<List<ItemRank>>> call, Response<ResultDto<List<ItemRank>>> response) {
                // A reply that comes after the screen was recreated or closed finds no views.
                if (!isAdded()) {
                    return;
                }
                getResources().getColor(R.color.appcolor);
                getResources().getColor(R.color.red);
                // The JSON form is parsed, but the rows come from the typed body through
                // getData().
                JSONObject result = ResponseParser.parseResponse(response.body(), "pageGetPollutionRank");
                if (response.body().getCode() == 200) {
                    result.getJSONArray("data");
                    // The empty view appears only for an empty reply on page 1. For example, after
                    // one load-more page is 2, so an empty reply keeps the list layout visible
                    // even though items becomes empty.
                    if (response.body().getData().size() == 0 && page == 1) {
                        mListLayout.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        mListLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                    }
                    // getPollutionRank takes no page and answers the whole list, so each load
                    // replaces it.
                    items.clear();
                    items.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    // Both finish helpers run on every reply, because one callback serves refresh
                    // and load-more alike.
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSmartRefreshLayout, true);
                    SmartRefreshUtils.finishLoadMoreIfLoading(mSmartRefreshLayout, true);
                } else {
                    // Any non-200 code shows the server message and fails both indicators. items
                    // keep their previous rows, except after a refresh, which already cleared
                    // them.
                    ToastUtils.showCenteredToast(activity, response.body().getMessage());
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSmartRefreshLayout, false);
                    SmartRefreshUtils.finishLoadMoreIfLoading(mSmartRefreshLayout, false);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index3;
    }

    /**
     * The adapter is created before the listeners are set and before the first load, because the
     * refresh listener and the callback both notify it.
     */
    @Override
    protected void initViews() {
        tvToolbarTitle.setText("污染排行");
        mBackView.setVisibility(View.GONE);
        adapter = new VisitableAdapter(items, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The clicked item's position is stored in the view tag
        adapter.setClickListener((v -> {
            // The cast to ItemRank holds because loadRank fills items only from the reply's
            // ItemRank list; e.g. tag 0 opens the map for the first row.
            int position = (int) v.getTag();
            ItemRank itemRank = (ItemRank) items.get(position);
            DeviceMapActivity.startWithMemberId(activity, itemRank.getId());

        }));

        mSmartRefreshLayout.setOnRefreshListener(refreshListener);
        mSmartRefreshLayout.setOnLoadMoreListener(loadMoreListener);
        loadRank();
    }

    /**
     * Choosing sort1, sort2 or sort3 copies that option's text into currentSortContent and gives
     * it the highlight colour while the other two get the plain colour. Any choice, including
     * sort_other, closes the dropdown.
     */
    @OnClick({R.id.sort_arrow, R.id.current_sort_content, R.id.sort1, R.id.sort2, R.id.sort3, R.id.sort_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.current_sort_content:
            case R.id.sort_arrow:
                // Toggle the sort option dropdown
                if (sortExpanded) {
                    sortLayout.setVisibility(View.GONE);
                    sortArrow.setText("▲");
                } else {
                    sortLayout.setVisibility(View.VISIBLE);
                    sortArrow.setText("▼");
                }
                sortExpanded = !sortExpanded;
                break;
            case R.id.sort1:
                currentSortContent.setText(sort1.getText());
                sort1.setTextColor(0xff117bc5);
                sort2.setTextColor(0xff333333);
                sort3.setTextColor(0xff333333);
                sortLayout.setVisibility(View.GONE);
                sortArrow.setText("▲");
                sortExpanded = false;
                break;
            case R.id.sort2:
                currentSortContent.setText(sort2.getText());
                sort1.setTextColor(0xff333333);
                sort2.setTextColor(0xff117bc5);
                sort3.setTextColor(0xff333333);
                sortLayout.setVisibility(View.GONE);
                sortArrow.setText("▲");
                sortExpanded = false;
                break;
            case R.id.sort3:
                currentSortContent.setText(sort3.getText());
                sort1.setTextColor(0xff333333);
                sort2.setTextColor(0xff333333);
                sort3.setTextColor(0xff117bc5);
                sortLayout.setVisibility(View.GONE);
                sortArrow.setText("▲");
                sortExpanded = false;
                break;
            // sort_other closes the dropdown without changing the chosen option or its colours.
            case R.id.sort_other:
                sortLayout.setVisibility(View.GONE);
                sortArrow.setText("▲");
                sortExpanded = false;
                break;
        }
    }

    public static final class RankRecord implements Serializable {
        public long id;
        public String name;
        public double value;
        public double ratio;
    }
}
