/*
 * Supplies the layout and toolbar title for a static help screen, and closes the screen when the
 * toolbar's left icon is tapped.
 */
package com.valrerel.haoniudustgov.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;

/**
 * 帮助中心页面
 */
public class HelpCenterActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initViews() {
        initTitle();
    }

    /***
     * 初始化标题
     */
    private void initTitle(){
        mTvToolbarTitle.setText("帮助中心");
    }


    // 返回键点击监听
    @OnClick(R.id.iv_toolbar_left)
    void onClick(View view){
        if (view.getId() == R.id.iv_toolbar_left){
            // finish() removes this activity, which returns to whichever screen opened it.
            finish();
        }
    }

}
