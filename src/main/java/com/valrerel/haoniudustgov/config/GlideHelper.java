package com.valrerel.haoniudustgov.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Helper class for accessing shared global {@link Glide} instances.
 */
public final class GlideHelper {
    /**
     * Only static helpers; not meant to be instantiated.
     */
    private GlideHelper() {
    }

    /**
     * Initializes the global Glide instance with the given builder.
     *
     * @param context The context to initialize Glide with.
     * @param builder The builder applied to the Glide instance during initialization.
     * @see #tearDownGlide()
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull
                                         Context context, @NonNull
                                         GlideBuilder builder) {
        // Replaces the global instance; callers should tear down the old one first to avoid mixing
        // state between tests.
        Glide.init(context, builder);
    }

    /**
     * Initializes the global Glide directly with the given instance.
     *
     * @param glide The Glide instance to use.
     * @see #initGlide(Context, GlideBuilder)
     * @see #tearDownGlide()
     * @deprecated Use {@link #initGlide(Context, GlideBuilder)}.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideDirect(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Tears down the global Glide instance.
     *
     * @see #initGlide(Context, GlideBuilder)
     * @see #initGlideDirect(Glide)
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // After this the next global lookup builds a fresh instance.
        Glide.tearDown();
    }

    /**
     * Returns the global {@link Glide} instance for the given context.
     *
     * @param context Any context.
     */
    @NonNull
    public static Glide getGlide(@NonNull
                                                           Context context) {
        return Glide.get(context);
    }

    /**
     * Returns Glide's cache directory.
     *
     * @param context Any context.
     * @return The cache directory, or null.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull
                                                Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Returns the named cache directory of Glide.
     *
     * @param context Any context.
     * @param name    The name of the directory inside the cache dir.
     * @return The cache directory, or null.
     */
    @Nullable
    public static File getPhotoCacheDirNamed(@NonNull
                                                     Context context, @NonNull
                                                     String name) {
        return Glide.getPhotoCacheDir(context, name);
    }

    /**
     * Returns the request manager for the given activity.
     */
    @NonNull
    public static AppRequestManager getActivityRequestManager(@NonNull
                                                        Activity activity) {
        // The casts assume the request manager factory in use produces AppRequestManager; any
        // other type fails here with ClassCastException.
        return (AppRequestManager) Glide.with(activity);
    }

    /**
     * Deprecated, use {@link #getSupportFragmentRequestManager(android.support.v4.app.Fragment)}.
     */
    @Deprecated
    @NonNull
    public static AppRequestManager getFragmentRequestManager(@NonNull
                                                        Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    /**
     * Returns the request manager for the given context.
     *
     * @param context Any context.
     */
    @NonNull
    public static AppRequestManager getContextRequestManager(@NonNull
                                                       Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    /**
     * Returns the request manager for the given support fragment.
     */
    @NonNull
    public static AppRequestManager getSupportFragmentRequestManager(@NonNull
                                                               android.support.v4.app.Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    /**
     * Returns the request manager for the given {@link FragmentActivity}.
     */
    @NonNull
    public static AppRequestManager getSupportActivityRequestManager(@NonNull
                                                               FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    /**
     * Returns the request manager for the given view.
     *
     * @param view Any view.
     */
    @NonNull
    public static AppRequestManager getViewRequestManager(@NonNull
                                                    View view) {
        return (AppRequestManager) Glide.with(view);
    }
}
