/*
 * Extends Glide's RequestOptions so that the overridden builder calls keep the AppRequestOptions
 * type through a chain. Most static factories start a chain from a fresh instance with one setting
 * applied. The six parameterless factories instead hand out shared instances. These are built
 * lazily, locked with autoClone, and kept in the static fields at the end of the class. Every
 * instance override only calls the base method and casts the result back. The cast holds because
 * the base builder returns this object or a clone of it, and cloning keeps the runtime class.
 */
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

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

/**
 * 项目使用的 RequestOptions，各方法返回本类以便链式调用
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * See {@link #placeholder(Drawable)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderDrawableOf(@Nullable Drawable drawable) {
        // Each call builds a new instance, so the caller owns the result and may keep changing it.
        // A null drawable is passed on to placeholder unchanged.
        return new AppRequestOptions().placeholder(drawable);
    }

    /**
     * See {@link #transform(Transformation)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions bitmapTransformOf(@NonNull com.bumptech.glide.load.Transformation<Bitmap> bitmapTransform) {
        // Goes through the single-transformation override of transform, so the chain keeps the
        // AppRequestOptions type. Use the varargs transform on the result to apply several bitmap
        // transformations in order.
        return new AppRequestOptions().transform(bitmapTransform);
    }

    /**
     * See {@link #priority(Priority)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions priorityOf(@NonNull Priority priority) {
        return new AppRequestOptions().priority(priority);
    }

    /**
     * See {@link #centerCrop()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions centerCropOf() {
        // The shared instance is created lazily and locked with autoClone(), so callers that chain on it
        // get a copy instead of changing the shared one. The check-then-set is not synchronized,
        // so two threads may each build one; both are equivalent.
        if (centerCropOptions == null) {
            // The value is assigned only after autoClone has returned, so the field never holds an
            // instance that is still unlocked.
            centerCropOptions = new AppRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * See {@link #centerInside()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions centerInsideOf() {
        // Same lazy shared-instance rule as centerCropOf, cached in centerInsideOptions. A caller
        // that chains on the result gets a copy, so the cached object keeps only the center-inside
        // setting.
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    /**
     * See {@link #signature(Key)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull Key signature) {
        return new AppRequestOptions().signature(signature);
    }

    /**
     * See {@link #circleCrop()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions circleCropOf() {
        // Third shared instance, cached in circleCropOptions under the same lazy rule.
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * See {@link #sizeMultiplier(float)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation documents a range of 0.0 to 1.0, for example 0.5 to load at half the
        // target size. Nothing here checks the value; it goes straight to the base method.
        return new AppRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * See {@link #skipMemoryCache(boolean)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        // On a fresh instance, false leaves the memory cache in use as by default. Only true
        // changes behaviour, making the load bypass the memory cache.
        return new AppRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * See {@link #decode(Class)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> resourceType) {
        // The wildcard Class<?> accepts any resource class, for example Bitmap.class, with no
        // compile-time link to the type the request later loads.
        return new AppRequestOptions().decode(resourceType);
    }

    /**
     * See {@link #timeout(int)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0) int timeout) {
        // Only the lower bound of zero is documented by the annotation; the value is passed on
        // unchecked.
        return new AppRequestOptions().timeout(timeout);
    }

    /**
     * See {@link #diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions diskCacheStrategyOf(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // The strategy decides what Glide writes to and reads from its disk cache for requests
        // using these options.
        return new AppRequestOptions().diskCacheStrategy(strategy);
    }

    /**
     * Fresh instance with the downsample strategy applied. The strategy decides how a source
     * larger than the target is scaled down while decoding.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new AppRequestOptions().downsample(strategy);
    }

    /**
     * @see #encodeFormat(android.graphics.Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Each of the encode factories starts a new object. To set both format and quality, chain
        // encodeQuality on this result rather than calling both factories.
        return new AppRequestOptions().encodeFormat(format);
    }

    /**
     * @see #encodeQuality(int)
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        // Quality is documented as 0 to 100, for example 90, and is passed on without a check
        // here.
        return new AppRequestOptions().encodeQuality(quality);
    }

    /**
     * Factory for a new options object with the given error resource.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions errorResOf(@DrawableRes int resourceId) {
        // The int is a drawable resource id for the image shown when the load fails. For an
        // already built Drawable use errorDrawableOf.
        return new AppRequestOptions().error(resourceId);
    }

    /**
     * Same as errorResOf but takes a Drawable; null is passed on unchanged.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions errorDrawableOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().error(drawable);
    }

    /**
     * Fourth shared instance, cached in fitCenterOptions and built the same way as centerCropOf.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenterOf() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new AppRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    /**
     * See {@link #format(com.bumptech.glide.load.DecodeFormat)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions formatOf(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        // DecodeFormat chooses the bitmap configuration Glide prefers when decoding, trading
        // memory against colour depth.
        return new AppRequestOptions().format(format);
    }

    /**
     * The value is a frame time in microseconds for video sources, so 1000000 selects the frame at
     * one second. It is forwarded to the base method frame.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions frameTimeMicrosOf(@IntRange(from = 0) long value) {
        return new AppRequestOptions().frame(value);
    }

    /**
     * Shared instance with animations turned off, cached in noAnimationOptions under the same lazy
     * rule.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions noAnimationOf() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new AppRequestOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    /**
     * See {@link #dontTransform()}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static AppRequestOptions noTransformationOf() {
        // Shared instance that drops transformations, cached in noTransformationOptions; this is
        // the last of the six cached factories.
        if (noTransformationOptions == null) {
            noTransformationOptions = new AppRequestOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    /**
     * See {@link #set(com.bumptech.glide.load.Option, Object)}.
     */
    @NonNull
    @CheckResult
    public static <T> AppRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties the value to the option's type, so a mismatched value fails at
        // compile time rather than when the image loads.
        return new AppRequestOptions().set(option, value);
    }

    /**
     * See {@link #override(int)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideWidthOf(@IntRange(from = 0) int size) {
        // One size sets both width and height, so 200 gives a 200 by 200 pixel target.
        return new AppRequestOptions().override(size);
    }

    /**
     * See {@link #override(int, int)}.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        // Width and height are in pixels and replace the size Glide would otherwise take from the
        // target view.
        return new AppRequestOptions().override(width, height);
    }

    /**
     * See {@link #placeholder(int)}.
     */
    @CheckResult
    @NonNull
    public static AppRequestOptions placeholderResOf(@DrawableRes int resourceId) {
        // Resource-id counterpart of placeholderDrawableOf; each call again builds a new instance.
        return new AppRequestOptions().placeholder(resourceId);
    }

    /**
     * Returns this same object, now locked with auto-clone on. Later builder calls on it return
     * modified copies, so callers must use the value each chained call returns.
     */
    @NonNull
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Narrows the base return type. The result is this object, or a copy when autoClone has locked
     * it.
     */
    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * Overriding here lets centerCropOf store the chained result in an AppRequestOptions field
     * without a cast of its own.
     */
    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    /**
     * Like optionOf, the type parameter Y keeps the option and its value matched.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions decode(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    /**
     * A null theme is passed to the base method unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    /**
     * Keeps decoded bitmaps out of the hardware bitmap config, which matters when pixels must be
     * read or drawn in software.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions timeout(@IntRange(from = 0) int timeout) {
        return (AppRequestOptions) super.timeout(timeout);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    public final AppRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * Marked deprecated to match the base method; the varargs transform above takes the same
     * arguments.
     */
    @Deprecated
    @CheckResult
    @SafeVarargs
    @NonNull
    @Override
    public final AppRequestOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (AppRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions fallback(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions frame(@IntRange(from = 0) long value) {
        return (AppRequestOptions) super.frame(value);
    }

    @NonNull
    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * With true, a load that is not already cached fails rather than going to the source.
     */
    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * The optional variants apply the transformation only where the resource type supports it,
     * rather than failing for types without a matching transformation.
     */
    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Despite the parameter name, this single-argument form sets both dimensions, matching
     * overrideWidthOf.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions override(int width) {
        return (AppRequestOptions) super.override(width);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    /**
     * Merges the fields set in other into these options, or into a copy if auto-clone is on.
     * Values set in other take the place of values already here.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * Caches for the parameterless factories. Each starts null, is set on first use and then stays
     * for the life of the class.
     */
    private static AppRequestOptions centerCropOptions;
    private static AppRequestOptions centerInsideOptions;
    private static AppRequestOptions circleCropOptions;
    private static AppRequestOptions noAnimationOptions;
    private static AppRequestOptions noTransformationOptions;
    private static AppRequestOptions fitCenterOptions;
}
