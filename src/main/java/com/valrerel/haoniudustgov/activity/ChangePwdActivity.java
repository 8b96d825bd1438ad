/*
 * First step of the password change. It shows the phone number stored in shared preferences. When
 * the next button is tapped, it opens ChangePwdActivity1 with that number and flag 1. If no number
 * was saved, the default empty string is shown and passed on.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.util.PrefsHelper;
import com.valrerel.haoniudustgov.view.CountDownButton;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;

    private int count;
    private String phoneNumber;
    private String password;

    private CountDownButton dialog = null;

    private boolean checked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @OnClick({R.id.next_btn})
    void onClick(View v) {
        switch(v.getId()) {
            case R.id.next_btn:
                Intent intent = new Intent(context, ChangePwdActivity1.class);
                intent.putExtra("phone", phoneNumber);
                // The next screen reads this value with getInt. Value 1 makes it label the account
                // as a phone number; any other value selects the email label.
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
        }
    }

    private void setupViews() {
        mTvToolbarTitle.setText("修改密码");
        // Read once when the views are set up, so a number saved later appears only when the
        // screen is opened again.
        phoneNumber = PrefsHelper.getString(context, "sp_user_info", "key_user_phone", "");
        phone.setText(phoneNumber);
    }
}
