/*
 * Second step of a password reset: the screen shows the account passed in by the previous screen,
 * collects a new password, checks it locally, then sends its MD5 hash to the server and closes on
 * success. It reuses the activity_register2 layout, so initView hides the code-entry row and the
 * agreement row. initViews only delegates to initView, which reads the intent. The finish button
 * is wired to onClick by the generated binding, and onClick must pass every check before submit
 * sends the request.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.Md5Utils;
import com.valrerel.haoniudustgov.util.PasswordValidator;
import com.valrerel.haoniudustgov.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 忘记密码
 * 本页面仅输入新密码
 */
public class ForgetPwdActivity2 extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.rec_code)
    EditText recCode;
    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;
    @BindView(R.id.register_deal)
    LinearLayout registerDeal;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;
    @BindView(R.id.rec_code_view)
    LinearLayout recCodeView;

    private boolean isSubmitting = false;

    private String passwordText = "";
    private String repeatPasswordText = "";
    private String recCodeText = "";
    private String phoneNumber;
    private int accountType; // 1 为手机号，其他为邮箱

    public ForgetPwdActivity2() {
    }

    private void initView() {
        mTvToolbarTitle.setText("设置密码");

        recCodeView.setVisibility(View.GONE);
        registerDeal.setVisibility(View.GONE);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");
        // The caller must start this screen with extras. getInt returns 0 when "flag" is absent,
        // and 0 selects the email label.
        accountType = intent.getExtras().getInt("flag");

        if (accountType == 1) {
            phoneTextview.setText("手机号");
        } else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @OnClick({R.id.finish_btn})
    void onClick(View view) {
        if (view.getId() == R.id.finish_btn) {
            // Values are trimmed, so a password of only spaces counts as empty, and surrounding
            // spaces never become part of the submitted password.
            passwordText = password.getText().toString().trim();
            repeatPasswordText = repeatPassword.getText().toString().trim();
            recCodeText = recCode.getText().toString().trim();

            // Checks run in order and stop at the first failure, so each tap shows at most one
            // toast. The format check runs last, after both fields are known to match.
            if (passwordText.equals("")) {
                ToastUtils.showCenteredToast(context, "请输入密码");
                return;
            }
            if (repeatPasswordText.equals("")) {
                ToastUtils.showCenteredToast(context, "请输入确认密码");
                return;
            }
            if (!passwordText.equals(repeatPasswordText)) {
                ToastUtils.showCenteredToast(context, "密码和确认密码不一致");
                return;
            }
            if (!PasswordValidator.isValid(passwordText)) {
                ToastUtils.showCenteredToast(context, "密码格式不正确");
                return;
            }
            submit();
        }

    }

    private void submit()
    {
        // Only the MD5 of the new password is passed to changePassword. The reply arrives through
        // UnifiedCallback, and this override handles only the success callback.
        ApiClient.getApiService().changePassword(Md5Utils.md5(passwordText)).enqueue(new UnifiedCallback<ResultDto>(context, null) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                // A code of 0 means the change succeeded and the screen closes. Any other code
                // shows the server's message and keeps the screen open, so the user can retry.
                if (response.body().getCode() == 0) {
                    ToastUtils.showCenteredToast(context, "设置成功");
                    finish();
                } else {
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }
}
