/*
 * Shows the signed-in user's profile page and handles its four actions. When the views are set up,
 * the nickname and phone number are read from the "sp_user_info" preferences and a document URL is
 * requested from the server. A single click handler, keyed on view id, routes to sign-in records,
 * the about page, logout, or the phone dialer. Logout clears the stored login state and hands
 * control to the login screen.
 */
package com.valrerel.haoniudustgov.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.activity.AboutusActivity;
import com.valrerel.haoniudustgov.activity.LoginActivity;
import com.valrerel.haoniudustgov.activity.SignRecordActivity;
import com.valrerel.haoniudustgov.base.BaseFragment;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.PrefsHelper;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.SmartRefreshUtils;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.view.CircleImageView;

import retrofit2.Response;

public class IndexFragment4 extends BaseFragment  {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index4;
    }

    /**
     * This listener only ends the pull-to-refresh animation with success and reloads nothing.
     */
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
        @java.lang.Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            SmartRefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
        }
    };


    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    private Intent intent;
    private void loadMember() {
        // Fetches the member record. Only a non-200 code has a visible effect, a centered toast
        // with the server message.
        ApiClient.getApiService().getMember().enqueue(new UnifiedCallback<ResultDto>(activity, null) {
            @java.lang.Override
            public void handleSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The parsed JSON is not kept here. The call is made only for what parseResponse
                // does with the body.
                ResponseParser.parseResponse(response.body(), "getMember");
                if (response.body().getCode() != 200) {
                    ToastUtils.showCenteredToast(activity, response.body().getMessage());
                }
            }
        });
    }

    private String docUrl = "";
    private void loadDoc(){
        // Asks for a document with the fixed argument 3. On code 200 the "url" string inside
        // "data" is kept in docUrl.
        ApiClient.getApiService().getDoc(3).enqueue(new UnifiedCallback<ResultDto>(activity, null) {
            @java.lang.Override
            public void handleSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                com.alibaba.fastjson.JSONObject json = ResponseParser.parseResponse(response.body(), "getDoc");
                if (response.body().getCode()==200) {
                    com.alibaba.fastjson.JSONObject data = json.getJSONObject("data");
                    // If "data" or "url" is absent, docUrl ends up null instead of the initial
                    // empty string.
                    docUrl=data.getString("url");
                } else {
                    ToastUtils.showCenteredToast(activity, response.body().getMessage());
                }
            }
        });
    }



    @Override
    protected void initViews() {
        tvToolbarTitle.setText("我的");
        ivToolbarLeft.setVisibility(View.GONE);
        // Both values fall back to an empty string when they were never stored. The phone number
        // is shown in the address view.
        String phone = PrefsHelper.getString(activity, "sp_user_info", "key_user_phone", "");
        String nick = PrefsHelper.getString(activity, "sp_user_info", "key_user_nick", "");
        username.setText(nick);
        address.setText(phone);
        loadDoc();
    }

    @OnClick({R.id.aboutus_view, R.id.logout_btn, R.id.call_us, R.id.sigh})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sigh:
                //签到
                SignRecordActivity.Companion.start(activity);
                break;
            case R.id.aboutus_view:

                // The intent field is reused by each branch that starts an activity. It holds only
                // the most recent intent.
                intent = new Intent(activity, AboutusActivity.class);
                startActivity(intent);
                break;
            case R.id.logout_btn:

                // The "logout" extra tells LoginActivity it was reached by logging out. The login
                // flag and token are then cleared, and the host activity is finished so that back
                // navigation cannot return to this page.
                intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("logout", true);
                startActivity(intent);
                PrefsHelper.putBoolean(activity, "sp_user_info", "key_had_login", false);
                PrefsHelper.putString(activity, "sp_user_info", "key_user_token", "");
                getActivity().finish();

                break;
            case R.id.call_us:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678900")));

                break;
        }
    }

    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
