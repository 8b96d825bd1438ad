/*
 * Shows a paged list of dispatch tasks for the logged-in user, 20 per page, with pull-to-refresh
 * and load-more. pageIndex is shared by the refresh and load-more listeners and the request
 * callback. A refresh, or a RefreshInspectEvent posted on EventBus, resets it to 1 and clears the
 * list. Load-more advances it, and a failed request steps it back. Each response is appended to a
 * list that the adapter reads directly. Tapping a row's device_check view opens the inspection
 * form for that task's device and dispatch id.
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
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.activity.InspectCommitActivity;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseFragment;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.event.RefreshInspectEvent;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.model.ItemTask;
import com.valrerel.haoniudustgov.model.ResultListDto;
import com.valrerel.haoniudustgov.model.Visitable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ZixunFragment extends BaseFragment {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.empty_view)
    View emptyView;


    private VisitableAdapter taskAdapter;
    /**
     * The adapter is built over this same list instance, so addAll or clear followed by
     * notifyDataSetChanged is all it takes to update the rows.
     */
    private List<Visitable> taskList = new ArrayList<Visitable>();
    private LinearLayoutManager layoutManager;
    private Intent intent;
    /**
     * This is the 1-based page number sent with each request. For example, a refresh sets it to 1,
     * and two load-mores then ask for pages 2 and 3.
     */
    private int pageIndex = 1;

    private void loadTasks(){
        // Passing the refresh layout to the callback lets the shared callback code reach it. Page
        // size is fixed at 20.
        ApiClient.getApiService().getDispatchPage(MyApplication.getLoginUserId(),pageIndex, 20).enqueue(new UnifiedCallback<ResultListDto<ItemTask>>(activity, mSrlFragmentMe) {
            @java.lang.Override
            public void handleSuccess(retrofit2.Call<ResultListDto<ItemTask>> call, Response<ResultListDto<ItemTask>> response) {
                // A reply that comes after the screen was recreated or closed finds no views.
                if (!isAdded()) {
                    return;
                }
                ResponseParser.parseResponse(response.body(), "pageGetDispatch");
                if (response.body().getCode() == 200) {
                    List<ItemTask> data = response.body().getData();
                    // The empty view appears only when the first page comes back with no rows. An
                    // empty later page just means the end, and the rows already shown stay
                    // visible.
                    if (data.size()==0 &&  pageIndex==1){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                    // Rows are appended, never replaced. Callers that want a fresh list must clear
                    // taskList and reset pageIndex first, as both refresh paths do.
                    taskList.addAll(data);
                    taskAdapter.notifyDataSetChanged();

                    // One callback serves both gestures, so both end calls are made with the same
                    // success flag.
                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe,true);
                    SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe,true);

                } else {
                    ToastUtils.showCenteredToast(activity,response.body().getMessage());
                    // A failed load more gives its page back, so the next one asks for it again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }

                    SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe,false);
                    SmartRefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe,false);
                }
            }

            @java.lang.Override
            public void onFailure(retrofit2.Call<ResultListDto<ItemTask>> call, Throwable t) {
                // A network failure steps the page back the same way a non-200 reply does. For
                // example, if page 3 fails, pageIndex returns to 2 before the shared failure
                // handling runs.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                super.onFailure(call, t);
            }
        });
    }

    private void setupViews(){
        tvToolbarTitle.setText("任务派遣");
        ivToolbarLeft.setVisibility(View.GONE);
        taskAdapter = new VisitableAdapter(taskList,activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(taskAdapter);

        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        taskAdapter.setClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This relies on the adapter having stored the row position as an Integer tag on
                // the clicked view.
                int position = (Integer) v.getTag();
                // The cast holds because taskList is filled only from loadTasks, which adds
                // ItemTask objects.
                final ItemTask task = (ItemTask) taskList.get(position);

                // Only the device_check view opens the inspection form. Other views that share
                // this listener are ignored.
                if (v.getId() == R.id.device_check) {
                    intent = new Intent(activity, InspectCommitActivity.class);
                    intent.putExtra("deviceId", task.getDeviceId());
                    intent.putExtra("dispatchId", task.getId());
                    startActivity(intent);
                }
            }
        });

        loadTasks();
    }

    @java.lang.Override
    protected void initViews() {
        setupViews();
    }

    @java.lang.Override
    protected int getLayoutId() {
        // The EventBus registration is tied to the layout request and undone in onDestroyView.
        // EventBus throws if the same subscriber is registered twice without unregistering in
        // between.
        EventBus.getDefault().register(this);
        return R.layout.fragment_zixun;
    }

    @OnClick(R.id.tv_toolbar_right)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                break;
        }
    }

    @java.lang.Override
    public void onDestroyView() {
        // Unregistering first stops refresh events from reaching a fragment whose views are going
        // away.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * 刷新页面
     */
    @Subscribe
    public void onRefreshInspect(RefreshInspectEvent event) {

        // This does the same reset as pull-to-refresh. It touches the adapter and views on the
        // posting thread, so the event has to be posted from the main thread.
        pageIndex=1;
        taskList.clear();
        taskAdapter.notifyDataSetChanged();
        loadTasks();

    }

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
        @java.lang.Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The list is cleared and the adapter notified before the request, so stale rows
            // disappear at once and the response rebuilds page 1.
            pageIndex=1;
            taskList.clear();
            taskAdapter.notifyDataSetChanged();
            loadTasks();
        }
    };

    //加载更多
    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
        @java.lang.Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            // A failed request steps pageIndex back (see loadTasks), so no page is skipped.
            ++pageIndex;
            loadTasks();
        }
    };

}
