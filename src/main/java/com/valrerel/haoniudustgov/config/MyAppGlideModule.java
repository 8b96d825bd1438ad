/*
 * Glide module whose registerComponents routes GlideUrl loads through OkHttp. It swaps the
 * GlideUrl-to-InputStream loader for an OkHttpUrlLoader backed by a new OkHttpClient.
 */
package com.valrerel.haoniudustgov.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Application 的 Glide 模块化配置，
 * 使 Glide 加载网络图片时使用项目配置的 OkHttpClient
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The base call runs first. The replace call that follows then overrides any loader
        // already registered for the GlideUrl to InputStream pair.
        super.registerComponents(context, glide, registry);

        // 用 OkHttp 加载网络图片
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
    }
}
