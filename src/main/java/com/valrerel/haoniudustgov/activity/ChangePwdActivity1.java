/*
 * Second step of the password change. It reads the account and a flag from the launching Intent.
 * On finish, it checks the three password fields in a fixed order and then sends the new
 * password's MD5 hash to the server. The first failed check shows a centered toast and returns, so
 * each tap shows at most one message. A response code of 0 closes the screen; any other code shows
 * the server's message and keeps the screen open.
 */
package com.valrerel.haoniudustgov.activity;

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
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePwdActivity1 extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;

    /**
     * Only displayed in the phone field; it is not part of the request.
     */
    private String phoneNumber;

    private String oldPwd = "";
    private String newPwd = "";
    private String repeatPwd = "";

    /**
     * 1 selects the phone-number label; 0 or any other value selects the email label.
     */
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd1;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @OnClick({R.id.finish_btn})
    void onClick(View v) {
        switch(v.getId()) {
            case R.id.finish_btn:
                // Trimming makes input made only of spaces count as empty. It also drops leading
                // and trailing spaces from what is checked and hashed.
                oldPwd = password.getText().toString().trim();
                newPwd = newPassword.getText().toString().trim();
                repeatPwd = repeatPassword.getText().toString().trim();
                if (oldPwd.equals("")) {
                    ToastUtils.showCenteredToast(context, "请输入密码");
                    return;
                }
                if (newPwd.equals("")) {
                    ToastUtils.showCenteredToast(context, "请输入新密码");
                    return;
                }
                if (repeatPwd.equals("")) {
                    ToastUtils.showCenteredToast(context, "请输入确认密码");
                    return;
                }
                // The comparison runs after trimming, so "abc " and "abc" count as equal.
                if (!newPwd.equals(repeatPwd)) {
                    ToastUtils.showCenteredToast(context, "密码和确认密码不一致");
                    return;
                }
                // Runs last, so a format error appears only after both new fields are filled and
                // match.
                if (!PasswordValidator.isValid(newPwd)) {
                    ToastUtils.showCenteredToast(context, "密码格式不正确");
                    return;
                }
                changePassword();
                break;
        }
    }

    private void changePassword() {
        // Only the MD5 hash of the new password is passed to the request.
        Call<ResultDto> call = ApiClient.getApiService().changePassword(Md5Utils.md5(newPwd));
        call.enqueue(new UnifiedCallback<ResultDto>(context, null) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseParser.parseResponse(response.body(), "changePassword");
                // Success here means code 0. A non-zero code shows the server message and leaves
                // the input in place for another try.
                if (response.body().getCode() == 0) {
                    ToastUtils.showCenteredToast(ChangePwdActivity1.this.context, "修改成功");
                    finish();
                } else {
                    ToastUtils.showCenteredToast(ChangePwdActivity1.this.context, response.body().getMessage());
                }
            }
        });
    }

    private void setupViews() {
        mTvToolbarTitle.setText("修改密码");
        phoneNumber = getIntent().getStringExtra("phone");
        // If the Intent carries extras but no "flag" entry, getInt returns 0 and the email label
        // is chosen.
        flag = getIntent().getExtras().getInt("flag");
        if (flag == 1) {
            phoneTextview.setText("手机号");
        } else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
    }
}
