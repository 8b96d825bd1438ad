package com.valrerel.haoniudustgov.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.p.g_2;

import d.b.a.f_2;
import d.b.a.n;

import java.io.InputStream;

/**
 * Application 的 Glide 模块化配置，
 * 使 Glide 加载网络图片时使用项目配置的 OkHttpClient
 */
@d.b.a.r.c_2
public class MyAppGlideModule extends d.b.a.w.a_2 {

    /**
     * Runs when Glide builds its registry; the super call keeps any registrations made by the base
     * module before the loader below is replaced.
     */
    @Override
    public void b(@NonNull Context context, @NonNull f_2 glide, @NonNull n registry) {
        super.b(context, glide, registry);

        // 用 OkHttp 加载网络图片
        registry.y(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(c.a.a.e.e.c_2.c()));
    }
}
