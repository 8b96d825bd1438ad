/*
 * Shows an about screen with a toolbar title and two tappable items, and each item opens
 * PrivacyPolicyActivity. BaseActivity takes the layout from getLayoutId and the toolbar setup from
 * initViews. The companion binding class connects the clicks to onClick.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;

public class AboutusActivity extends BaseActivity {

    /**
     * Holds only the most recently built Intent; each tap overwrites it.
     */
    private Intent intent;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    private void setToolbarTitle() {
        mTvToolbarTitle.setText("关于我们");
    }

    @Override
    protected void initViews() {
        setToolbarTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @OnClick({R.id.privacy_policy1, R.id.privacy_policy2})
    void onClick(View view) {
        // Both ids open the same screen. The switch has no default, so a click on any other view
        // is ignored.
        switch (view.getId()) {
            case R.id.privacy_policy1:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy_policy2:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
        }
    }
}
