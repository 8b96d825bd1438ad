package com.valrerel.haoniudustgov.net;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.util.DialogUtils;
import com.valrerel.haoniudustgov.util.Logger;
import com.valrerel.haoniudustgov.util.NetworkUtils;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;

import l.d_2;
import l.m_2;

public abstract class UnifiedCallback<T> implements d_2<T> {

    private Context context;
    private SmartRefreshLayout refreshLayout;
    private String tag = getClass().getSimpleName();
    
    public UnifiedCallback(Context context, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Always closes the loading dialog and ends any refresh or load-more as failed, so the
     * spinners never stay up. The network hint appears only when there is no connection.
     */
    @Override
    public void a(l.b_2<T> call, Throwable t) {
        DialogUtils.dismissLoadingDialog();
        SmartRefreshUtils.finishRefreshIfRefreshing(refreshLayout, false);
        SmartRefreshUtils.finishLoadMoreIfLoading(refreshLayout, false);

        if (!NetworkUtils.isNetworkAvailable(context)) {
            DialogUtils.showSingleUseDialog(context, "请检查网络连接");
        }
        Logger.debug("UnifiedCallback", t.getMessage());
    }

    @Override
    public void b(l.b_2<T> call, m_2<T> response) {
        DialogUtils.dismissLoadingDialog();

        // When the response has no parsed content, the failure path is taken silently and
        // onSuccess is skipped.
        if (response.a() == null) {
            SmartRefreshUtils.finishRefreshIfRefreshing(refreshLayout, false);
            SmartRefreshUtils.finishLoadMoreIfLoading(refreshLayout, false);
            return;
        }

        onSuccess(call, response);
    }

    /**
     * Subclasses must finish the refresh layout themselves, since the success path leaves it
     * running.
     */
    public abstract void onSuccess(l.b_2<T> call, m_2<T> response);
}
