package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

/**
 * Class: SpanUtils
 */
public class SpanUtils {

    /**
     * Every span covers the whole text with exclusive-exclusive flags, so characters inserted
     * later at either end do not pick up the style.
     */
    private static final int SPAN_FLAGS = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * 创建用于电话呼叫的 SpannableString（使用 URLSpan，协议为 "tel:"）。
     *
     * @param text        要显示的文本
     * @param phoneNumber 对应的电话号码
     * @return 带 URLSpan 的 SpannableString
     */
    public static SpannableString createPhoneSpan(String text, String phoneNumber) {
        // The span runs from 0 to text.length(), so an empty text gives a span with no characters
        // to act on; a null text fails before the span is built.
        SpannableString ss = new SpannableString(text);
        // The number is joined without trimming or encoding, so spaces or other characters in it
        // end up in the tel: URL as they are.
        URLSpan span = new URLSpan("tel:" + phoneNumber);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建带删除线的 SpannableString。
     *
     * @param text 要显示的文本
     * @return 带 StrikethroughSpan 的 SpannableString
     */
    public static SpannableString createStrikethroughSpan(String text) {
        SpannableString ss = new SpannableString(text);
        StrikethroughSpan span = new StrikethroughSpan();
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 通过资源 ID 创建图片 SpannableString（ImageSpan）。
     *
     * @param text  要显示的文本
     * @param resId 图片资源 ID
     * @param ctx   Context（用于获取资源）
     * @return 带 ImageSpan 的 SpannableString
     */
    public static SpannableString createImageSpanFromResource(String text, int resId, Context ctx) {
        SpannableString ss = new SpannableString(text);
        // The drawable's bounds are not set here, so its display size depends on whatever bounds
        // it already has.
        Drawable drawable = ctx.getResources().getDrawable(resId);
        ImageSpan span = new ImageSpan(drawable);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 通过 Drawable 创建图片 SpannableString（ImageSpan）。
     *
     * @param text     要显示的文本
     * @param drawable 要显示的 Drawable
     * @return 带 ImageSpan 的 SpannableString
     */
    public static SpannableString createImageSpan(String text, Drawable drawable) {
        SpannableString ss = new SpannableString(text);
        // The same Drawable instance is shared by every string built from it, so changing its
        // bounds or state affects all of them.
        ImageSpan span = new ImageSpan(drawable);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建下标（SubscriptSpan）的 SpannableString。
     *
     * @param text 要显示的文本
     * @return 带 SubscriptSpan 的 SpannableString
     */
    public static SpannableString createSubscriptSpan(String text) {
        SpannableString ss = new SpannableString(text);
        SubscriptSpan span = new SubscriptSpan();
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建上标（SuperscriptSpan）的 SpannableString。
     *
     * @param text 要显示的文本
     * @return 带 SuperscriptSpan 的 SpannableString
     */
    public static SpannableString createSuperscriptSpan(String text) {
        SpannableString ss = new SpannableString(text);
        SuperscriptSpan span = new SuperscriptSpan();
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建带背景色的 SpannableString。
     *
     * @param text  要显示的文本
     * @param color 背景颜色（ARGB）
     * @return 带 BackgroundColorSpan 的 SpannableString
     */
    public static SpannableString createBackgroundColorSpan(String text, int color) {
        SpannableString ss = new SpannableString(text);
        BackgroundColorSpan span = new BackgroundColorSpan(color);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建带前景色（文字颜色）的 SpannableString。
     *
     * @param text  要显示的文本
     * @param color 文字颜色（ARGB）
     * @return 带 ForegroundColorSpan 的 SpannableString
     */
    public static SpannableString createForegroundColorSpan(String text, int color) {
        // Only this factory swaps an empty or null text for a fixed label; the other factories
        // keep empty text as it is and throw on null.
        if (TextUtils.isEmpty(text)) {
            text = "普通用户";
        }
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建绝对（以 dip 为单位）字体大小的 SpannableString。
     *
     * @param text    要显示的文本
     * @param sizeDip 字体大小（dip）
     * @return 带 AbsoluteSizeSpan 的 SpannableString
     */
    public static SpannableString createAbsoluteSizeDipSpan(String text, int sizeDip) {
        SpannableString ss = new SpannableString(text);
        // Passing true makes the size count as dip, so 14 gives about 28 px on a density-2 screen.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(sizeDip, true);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建相对大小（RelativeSizeSpan）的 SpannableString。
     *
     * @param text       要显示的文本
     * @param proportion 相对倍数
     * @return 带 RelativeSizeSpan 的 SpannableString
     */
    public static SpannableString createRelativeSizeSpan(String text, float proportion) {
        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(proportion);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建绝对（以像素为单位）字体大小的 SpannableString。
     *
     * @param text 要显示的文本
     * @param size 字体大小（像素）
     * @return 带 AbsoluteSizeSpan 的 SpannableString
     */
    public static SpannableString createAbsoluteSizeSpan(String text, int size) {
        SpannableString ss = new SpannableString(text);
        // With no dip flag the size is taken as raw pixels and does not scale with screen density.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建 StyleSpan（如加粗、斜体）的 SpannableString。
     *
     * @param text  要显示的文本
     * @param style StyleSpan 的样式常量 (e.g. Typeface.BOLD)
     * @return 带 StyleSpan 的 SpannableString
     */
    public static SpannableString createStyleSpan(String text, int style) {
        SpannableString ss = new SpannableString(text);
        // The style constant is passed on unchecked, for example Typeface.BOLD or Typeface.ITALIC.
        StyleSpan span = new StyleSpan(style);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建外部 URL（URLSpan）的 SpannableString。
     *
     * @param text 要显示的文本
     * @param url  对应的 URL 字符串
     * @return 带 URLSpan 的 SpannableString
     */
    public static SpannableString createUrlSpan(String text, String url) {
        SpannableString ss = new SpannableString(text);
        // The URL is passed on as given, with no scheme added and no check on its form.
        URLSpan span = new URLSpan(url);
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

    /**
     * 创建下划线（UnderlineSpan）的 SpannableString。
     *
     * @param text 要显示的文本
     * @return 带 UnderlineSpan 的 SpannableString
     */
    public static SpannableString createUnderlineSpan(String text) {
        SpannableString ss = new SpannableString(text);
        UnderlineSpan span = new UnderlineSpan();
        ss.setSpan(span, 0, text.length(), SPAN_FLAGS);
        return ss;
    }

}
