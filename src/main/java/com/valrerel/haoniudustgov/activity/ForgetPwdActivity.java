/*
 * Resets a forgotten password in two steps: request a verification code for a phone number, then
 * submit that code with a new password. Clicks on send_code and next_btn both go to onClick, and
 * both check the phone number first. The send path is guarded by the sending flag and calls
 * sendMessageCode; on success it starts a 60-second countdown on the button. The submit path
 * checks the fields in a fixed order, then resetPassword sends the phone number, the code and an
 * MD5 hash of the new password, and closes the screen when the server returns code 200.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.CommonUtils;
import com.valrerel.haoniudustgov.util.DialogUtils;
import com.valrerel.haoniudustgov.util.Md5Utils;
import com.valrerel.haoniudustgov.util.NetworkUtils;
import com.valrerel.haoniudustgov.util.PasswordValidator;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.view.ClearEditText;
import com.valrerel.haoniudustgov.view.CountDownButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @实现功能 手机号码修改密码
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.check_code)
    ClearEditText checkCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.repeat_password)
    ClearEditText repeatPassword;
    /**
     * True while a code request is in flight. onClick sets it, and every callback path in
     * sendVerificationCode clears it, so repeated taps during a request send nothing.
     */
    private boolean sending;
    private Intent intent;
    private String phoneNumber;
    private String newPassword;
    private String confirmedPassword;
    private String code;

    /**
     * 执行修改密码操作
     */
    private void resetPassword() {
        // Shows the loading dialog before the request. The callback is given null where
        // ExcessiveRecordActivity passes a refresh layout, since this screen has none.
        DialogUtils.showLoadingDialog(context);
        // Only the MD5 result of newPassword is passed to the API; confirmedPassword was used only
        // for the match check in onClick.
        ApiClient.getApiService().forgetPassword(phoneNumber, 1, code, Md5Utils.md5(newPassword)).
                enqueue(new UnifiedCallback<ResultDto>(context, null) {
                            @Override
                            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                                ResponseParser.parseResponse(response.body(), "forgetPassword");
                                // On code 200 the screen closes after the toast. Any other code
                                // shows the server message and leaves the form filled in so the
                                // user can retry.
                                if (response.body().getCode() == 200) {
                                    ToastUtils.showCenteredToast(context, "密码修改成功");
                                    finish();
                                } else {
                                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                                }
                            }
                        }

                );
    }


    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        mTvToolbarTitle.setText("忘记密码");
    }


    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // Uses a plain Retrofit Callback instead of UnifiedCallback, so this method handles its
        // own failure and empty-body cases.
        ApiClient.getApiService().sendMessageCode(phoneNumber, 1).enqueue(new Callback<ResultDto>() {
            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                sending = false;
                // A dialog appears only when the device has no network; any other failure just
                // clears the flag and shows nothing.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    DialogUtils.showSingleUseDialog(context, "请检查网络连接");
                }
            }

            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // Retrofit leaves body() null for a non-2xx HTTP response, so the flag is cleared
                // and nothing is parsed.
                if (response.body() == null) {
                    sending = false;
                    return;
                }
                ResponseParser.parseResponse(response.body(), "sendCode");
                if (response.body().getCode() == 200) {
                    // The countdown runs for 60 000 ms in 1 000 ms ticks on the sendCode view, and
                    // it starts only when the server returns code 200.
                    new CountDownButton(60000L, 1000L, sendCode, "#ffffff", "#ffffff","重新获取").start();
                } else {
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
                // The flag is cleared after any parsed response, success or not, so another tap
                // can start a new request.
                sending = false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initViews() {
        initToolbar();

    }

    @OnClick({R.id.send_code, R.id.next_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // The field is read again on every tap, and sendVerificationCode sends whatever
                // phoneNumber holds at that moment.
                phoneNumber = phone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    ToastUtils.showCenteredToast(context, "请输入手机号码");
                } else if (!PasswordValidator.isValidPhoneNumber(phoneNumber)) {
                    ToastUtils.showCenteredToast(context, "请输入正确的手机号码");
                } else {
                    if (sending) {
                        return;
                    }
                    sending = true;
                    sendVerificationCode();
                }
                break;

            case R.id.next_btn:
                phoneNumber = phone.getText().toString().trim();
                //判断输入不能为空
                newPassword = CommonUtils.getTrimmedText(password);
                confirmedPassword = CommonUtils.getTrimmedText(repeatPassword);
                code = CommonUtils.getTrimmedText(checkCode);

                // Checks run in this order, and only the first failing one shows its toast.
                // Example: with the phone and code filled in but the password empty, only "请输入密码"
                // appears. The passwords are compared after trimming.
                if (phoneNumber.equals("")) {
                    ToastUtils.showCenteredToast(context, "请输入手机号码");
                } else if (!PasswordValidator.isValidPhoneNumber(phoneNumber)) {
                    ToastUtils.showCenteredToast(context, "请输入正确的手机号码");
                } else if (CommonUtils.getTrimmedText(checkCode).isEmpty()) {
                    ToastUtils.showCenteredToast(context, "请输入验证码");
                } else if (CommonUtils.getTrimmedText(password).isEmpty()) {
                    ToastUtils.showCenteredToast(context, "请输入密码");
                } else if (CommonUtils.getTrimmedText(repeatPassword).isEmpty()) {
                    ToastUtils.showCenteredToast(context, "请输入确认密码");
                } else if (!newPassword.equals(confirmedPassword)) {
                    ToastUtils.showCenteredToast(context, "两次密码输入不一致");
                } else {
                    resetPassword();
                }
                break;
        }
    }
}
