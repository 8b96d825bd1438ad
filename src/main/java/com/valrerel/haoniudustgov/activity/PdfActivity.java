/*
 * Screen that shows the activity_pdf layout and, on setup, only sets the toolbar title to "关于我们"
 * (About us).
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;

public class PdfActivity extends BaseActivity {
    private Intent launchIntent;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initViews() {
        initTitle();
    }


    private void initTitle() {
        mTvToolbarTitle.setText("关于我们");
    }
}
