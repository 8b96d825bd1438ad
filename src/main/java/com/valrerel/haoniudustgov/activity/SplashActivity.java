/*
 * Launch screen that shows the splash image and, after 1.5 seconds, opens LoginActivity.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;

/**
 * 启动页：显示启动图片，稍后进入登录页
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_image)
    ImageView splashView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        // Posted to the main looper after 1500 ms. finish() then removes the splash from the back
        // stack, so Back on the login screen does not return here.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(context, LoginActivity.class));
                finish();
            }
        }, 1500);
    }
}
