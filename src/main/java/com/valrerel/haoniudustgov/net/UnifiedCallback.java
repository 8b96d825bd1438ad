/*
 * Base Retrofit callback that closes the loading dialog and, on failure or an empty body, ends any
 * refresh or load-more on the given SmartRefreshLayout. Only a response with a non-null body
 * reaches the subclass's handleSuccess, and finishing the refresh layout on that path is left to
 * handleSuccess.
 */
package com.valrerel.haoniudustgov.net;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.util.DialogUtils;
import com.valrerel.haoniudustgov.util.Logger;
import com.valrerel.haoniudustgov.util.NetworkUtils;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UnifiedCallback<T> implements Callback<T> {

    private Context context;
    private SmartRefreshLayout refreshLayout;
    private String tag = getClass().getSimpleName();
    
    public UnifiedCallback(Context context, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DialogUtils.dismissLoadingDialog();
        SmartRefreshUtils.finishRefreshIfRefreshing(refreshLayout, false);
        SmartRefreshUtils.finishLoadMoreIfLoading(refreshLayout, false);

        // The prompt appears only when no network is available; other failures, such as timeouts
        // or body conversion errors, are only logged.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            DialogUtils.showSingleUseDialog(context, "请检查网络连接");
        }
        Logger.debug("UnifiedCallback", t.getMessage());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        DialogUtils.dismissLoadingDialog();

        // When the response has no parsed content, the failure path is taken silently and
        // handleSuccess is skipped.
        if (response.body() == null) {
            SmartRefreshUtils.finishRefreshIfRefreshing(refreshLayout, false);
            SmartRefreshUtils.finishLoadMoreIfLoading(refreshLayout, false);
            return;
        }

        // Retrofit leaves body() null for non-2xx status codes, so only successful codes with a
        // parsed body reach this call.
        handleSuccess(call, response);
    }

    public abstract void handleSuccess(Call<T> call, Response<T> response);
}
