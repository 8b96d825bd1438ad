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

import d.b.a.f_2;
import d.b.a.g_2;

import java.io.File;

/**
 * Helper class for accessing shared global {@link f_2} instances.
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
                                         g_2 builder) {
        // Replaces the global instance; callers should tear down the old one first to avoid mixing
        // state between tests.
        f_2.p(context, builder);
    }

    /**
     * Initializes the global Glide directly with the given instance.
     *
     * @param glide The Glide instance to use.
     * @see #initGlide(Context, g_2)
     * @see #tearDownGlide()
     * @deprecated Use {@link #initGlide(Context, g_2)}.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideDirect(f_2 glide) {
        f_2.q(glide);
    }

    /**
     * Tears down the global Glide instance.
     *
     * @see #initGlide(Context, g_2)
     * @see #initGlideDirect(f_2)
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // After this the next global lookup builds a fresh instance.
        f_2.x();
    }

    /**
     * Returns the global {@link f_2} instance for the given context.
     *
     * @param context Any context.
     */
    @NonNull
    public static f_2 getApplicationRequestManager(@NonNull
                                                           Context context) {
        // Despite the name, this returns the global Glide instance, not a request manager.
        return f_2.d(context);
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
        return f_2.k(context);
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
        return f_2.l(context, name);
    }

    /**
     * Returns the request manager for the given activity.
     */
    @NonNull
    public static AppRequestManager getActivityRequestManager(@NonNull
                                                        Activity activity) {
        // The casts assume the request manager factory in use produces AppRequestManager; any
        // other type fails here with ClassCastException.
        return (AppRequestManager) f_2.B(activity);
    }

    /**
     * Deprecated, use {@link #getSupportFragmentRequestManager(android.support.v4.app.Fragment)}.
     */
    @Deprecated
    @NonNull
    public static AppRequestManager getFragmentRequestManager(@NonNull
                                                        Fragment fragment) {
        return (AppRequestManager) f_2.C(fragment);
    }

    /**
     * Returns the request manager for the given context.
     *
     * @param context Any context.
     */
    @NonNull
    public static AppRequestManager getContextRequestManager(@NonNull
                                                       Context context) {
        return (AppRequestManager) f_2.D(context);
    }

    /**
     * Returns the request manager for the given support fragment.
     */
    @NonNull
    public static AppRequestManager getSupportFragmentRequestManager(@NonNull
                                                               android.support.v4.app.Fragment fragment) {
        return (AppRequestManager) f_2.E(fragment);
    }

    /**
     * Returns the request manager for the given {@link FragmentActivity}.
     */
    @NonNull
    public static AppRequestManager getSupportActivityRequestManager(@NonNull
                                                               FragmentActivity activity) {
        return (AppRequestManager) f_2.F(activity);
    }

    /**
     * Returns the request manager for the given view.
     *
     * @param view Any view.
     */
    @NonNull
    public static AppRequestManager getViewRequestManager(@NonNull
                                                    View view) {
        return (AppRequestManager) f_2.G(view);
    }
}
