package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.valrerel.haoniudustgov.config.AppRequestManager;
import com.valrerel.haoniudustgov.config.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hand-written in place of the class Glide's annotation processor would generate: Glide looks it
 * up by name, runs MyAppGlideModule through it and makes its request managers with the factory
 * below, so GlideHelper's casts to AppRequestManager hold.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One MyAppGlideModule per instance; every registration Glide asks for is passed straight to
     * it, so that module alone decides the registry contents.
     */
    private final MyAppGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Glide builds every RequestManager through this factory, so each one it hands out
                // is an AppRequestManager.
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
