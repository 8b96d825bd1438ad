package com.valrerel.haoniudustgov.config;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.q.c.n;

import d.b.a.l_2;
import d.b.a.y.h_2;

/**
 * 项目使用的 RequestOptions，各方法返回本类以便链式调用
 */
public final class AppRequestOptions extends h_2 implements Cloneable {
    /**
     * See {@link #E0(Drawable)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderDrawableOf(@Nullable Drawable drawable) {
        // Each factory method builds a new options object, so chaining on the result does not
        // affect other callers.
        return new AppRequestOptions().E0(drawable);
    }

    /**
     * See {@link #Q0(m_2)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions bitmapTransformOf(@NonNull com.bumptech.glide.load.m_2<Bitmap> bitmapTransform) {
        return new AppRequestOptions().Q0(bitmapTransform);
    }

    /**
     * See {@link #F0(l_2)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions diskCacheStrategyOf(@NonNull l_2 strategy) {
        return new AppRequestOptions().F0(strategy);
    }

    /**
     * See {@link #n()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions centerCropOf() {
        // The shared instance is created lazily and locked with b(), so callers that chain on it
        // get a copy instead of changing the shared one. The check-then-set is not synchronized,
        // so two threads may each build one; both are equivalent.
        if (centerCropOptions == null) {
            centerCropOptions = new AppRequestOptions().n().b();
        }
        return centerCropOptions;
    }

    /**
     * See {@link #r()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions centerInsideOf() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions().r().b();
        }
        return centerInsideOptions;
    }

    /**
     * See {@link #L0(g_2)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions decodeFormatOf(@NonNull g_2 format) {
        return new AppRequestOptions().L0(format);
    }

    /**
     * See {@link #s()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenterOf() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new AppRequestOptions().s().b();
        }
        return fitCenterOptions;
    }

    /**
     * See {@link #M0(float)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new AppRequestOptions().M0(sizeMultiplier);
    }

    /**
     * See {@link #N0(boolean)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions onlyRetrieveFromCacheOf(boolean onlyRetrieveFromCache) {
        return new AppRequestOptions().N0(onlyRetrieveFromCache);
    }

    /**
     * See {@link #u(Class)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> resourceType) {
        return new AppRequestOptions().u(resourceType);
    }

    /**
     * See {@link #P0(int)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0) int timeout) {
        return new AppRequestOptions().P0(timeout);
    }

    /**
     * See {@link #w(com.bumptech.glide.load.o.j_2)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions dataSourceOf(@NonNull com.bumptech.glide.load.o.j_2 dataSource) {
        return new AppRequestOptions().w(dataSource);
    }

    /**
     * Factory for a new options object with the given downsample strategy.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions downsampleOf(@NonNull n strategy) {
        return new AppRequestOptions().A(strategy);
    }

    /**
     * @see #B(android.graphics.Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new AppRequestOptions().B(format);
    }

    /**
     * @see #C(int)
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        return new AppRequestOptions().C(quality);
    }

    /**
     * Factory for a new options object with the given placeholder resource.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderResOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().D(resourceId);
    }

    /**
     * Factory for a new options object with the given error drawable.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions errorDrawableOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().E(drawable);
    }

    /**
     * Cached in the same way as centerCropOf; the shared instance is locked.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions autoCloneOf() {
        if (autoCloneOptions == null) {
            autoCloneOptions = new AppRequestOptions().H().b();
        }
        return autoCloneOptions;
    }

    /**
     * See {@link #I(com.bumptech.glide.load.b_2)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull com.bumptech.glide.load.b_2 signature) {
        return new AppRequestOptions().I(signature);
    }

    /**
     * The value is a frame time in microseconds and must not be negative.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions frameTimeMicrosOf(@IntRange(from = 0) long value) {
        return new AppRequestOptions().J(value);
    }

    /**
     * Cached and locked like the other shared transform presets.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions circleCropOf() {
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions().x().b();
        }
        return circleCropOptions;
    }

    /**
     * See {@link #y()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions noAnimationOf() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new AppRequestOptions().y().b();
        }
        return noAnimationOptions;
    }

    /**
     * See {@link #K0(com.bumptech.glide.load.i_2, Object)}.
     */
    @NonNull
    @CheckResult
    public static <T> AppRequestOptions optionOf(@NonNull i_2<T> option, @NonNull T value) {
        return new AppRequestOptions().K0(option, value);
    }

    /**
     * See {@link #B0(int)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideWidthOf(@IntRange(from = 0) int size) {
        return new AppRequestOptions().B0(size);
    }

    /**
     * See {@link #C0(int, int)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new AppRequestOptions().C0(width, height);
    }

    /**
     * See {@link #D0(int)}.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions fallbackResOf(@DrawableRes int fallbackResId) {
        return new AppRequestOptions().D0(fallbackResId);
    }

    /**
     * The overrides below only narrow the return type to AppRequestOptions so chained calls keep
     * this type; the behaviour stays the same as the base class.
     */
    @NonNull
    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions F0(@NonNull l_2 strategy) {
        return (AppRequestOptions) super.F0(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions K0(@NonNull i_2<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.K0(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions r() {
        return (AppRequestOptions) super.r();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions L0(@NonNull g_2 format) {
        return (AppRequestOptions) super.L0(format);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions s() {
        return (AppRequestOptions) super.s();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions M0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.M0(sizeMultiplier);
    }

    /**
     * The copy keeps this class, so the cast is valid.
     */
    @CheckResult
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions N0(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.N0(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions u(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.u(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions O0(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.O0(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions v() {
        return (AppRequestOptions) super.v();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions P0(@IntRange(from = 0) int timeout) {
        return (AppRequestOptions) super.P0(timeout);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions w(@NonNull com.bumptech.glide.load.o.j_2 dataSource) {
        return (AppRequestOptions) super.w(dataSource);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions Q0(@NonNull com.bumptech.glide.load.m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.Q0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions x() {
        return (AppRequestOptions) super.x();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions T0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.m_2<Y> transformation) {
        return (AppRequestOptions) super.T0(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions y() {
        return (AppRequestOptions) super.y();
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    public final AppRequestOptions V0(@NonNull com.bumptech.glide.load.m_2<Bitmap>... transformations) {
        return (AppRequestOptions) super.V0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions A(@NonNull n strategy) {
        return (AppRequestOptions) super.A(strategy);
    }

    @Deprecated
    @CheckResult
    @SafeVarargs
    @NonNull
    @Override
    public final AppRequestOptions W0(@NonNull com.bumptech.glide.load.m_2<Bitmap>... transformations) {
        return (AppRequestOptions) super.W0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions X0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.X0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions B(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.B(format);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions Y0(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.Y0(isTransformationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions C(@IntRange(from = 0, to = 100) int quality) {
        return (AppRequestOptions) super.C(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions D(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.D(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions E(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.E(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions F(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.F(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions G(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.G(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions H() {
        return (AppRequestOptions) super.H();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions I(@NonNull com.bumptech.glide.load.b_2 val) {
        return (AppRequestOptions) super.I(val);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions J(@IntRange(from = 0) long value) {
        return (AppRequestOptions) super.J(value);
    }

    @NonNull
    @Override
    public AppRequestOptions r0() {
        return (AppRequestOptions) super.r0();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions s0(boolean skip) {
        return (AppRequestOptions) super.s0(skip);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions t0() {
        return (AppRequestOptions) super.t0();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions u0() {
        return (AppRequestOptions) super.u0();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions v0() {
        return (AppRequestOptions) super.v0();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions w0() {
        return (AppRequestOptions) super.w0();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions y0(@NonNull com.bumptech.glide.load.m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.y0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions A0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.m_2<Y> transformation) {
        return (AppRequestOptions) super.A0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions B0(int width) {
        return (AppRequestOptions) super.B0(width);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions C0(int width, int height) {
        return (AppRequestOptions) super.C0(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions D0(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.D0(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions E0(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.E0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions a(@NonNull d.b.a.y.a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    /**
     * Lazily filled caches for the preset factories. Each is locked once it is created and must
     * never be changed in place.
     */
    private static AppRequestOptions centerCropOptions;
    private static AppRequestOptions centerInsideOptions;
    private static AppRequestOptions fitCenterOptions;
    private static AppRequestOptions circleCropOptions;
    private static AppRequestOptions noAnimationOptions;
    private static AppRequestOptions autoCloneOptions;
}
