/*
 * RequestManager subclass that adds no behaviour of its own. The factory in
 * GeneratedAppGlideModuleImpl returns this type for each manager it builds.
 */
package com.valrerel.haoniudustgov.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * 项目使用的 RequestManager，由 GeneratedAppGlideModuleImpl 的工厂创建
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                             @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
