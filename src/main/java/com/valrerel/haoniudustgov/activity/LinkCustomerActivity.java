/*
 * Shows a static customer-contact screen on the about-us layout, whose toolbar back icon closes
 * the activity.
 */
package com.valrerel.haoniudustgov.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;

public class LinkCustomerActivity extends BaseActivity {


    private void initTitle() {
        mTvToolbarTitle.setText("联系客服");
    }

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @Override
    protected void initViews() {
        initTitle();
    }

    @OnClick({R.id.iv_toolbar_left})
    void onClick(View v) {
        // finish returns to whatever screen launched this one.
        if (v.getId() == R.id.iv_toolbar_left) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }
}
