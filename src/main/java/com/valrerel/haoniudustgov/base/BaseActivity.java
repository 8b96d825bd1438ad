/*
 * Base for the app's screens: onCreate sets the subclass layout, binds ButterKnife fields, then
 * calls initViews.
 */
package com.valrerel.haoniudustgov.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 页面基类：设置布局、绑定控件后调用 initViews
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews, so subclasses and the callbacks they create there can use context.
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the annotated views exist only once the
        // layout is set. initViews runs last, so the bound fields are ready.
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 标题栏返回
     */
    public void back(View v) {
        // Public with a single View parameter, so a layout can name it in an android:onClick
        // attribute.
        finish();
    }
}
