package com.valrerel.haoniudustgov.util;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Class: TextPaintUtils
 */
public class TextPaintUtils {
    /**
     * 计算“底部对齐”时，baseline 的 y 坐标。
     *
     * @param baseline   文字底部要对齐的 y 坐标
     * @param textPaint  画笔，用来获取当前字体的 FontMetrics
     * @param orderTextSize  要绘制的字号（px）
     * @return 计算后的 baseline.y
     */
    public static float alignBottomY(float baseline, TextPaint textPaint, int orderTextSize) {
        // 设置当前绘制字号
        textPaint.setTextSize(orderTextSize);
        // 获取当前字体度量
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.bottom 是“文字底部距基线”的距离（一般为正值），减去它即可让文字底部贴 baseline
        return baseline - fm.bottom;
    }

    /**
     * 计算垂直居中时，baseline 的 y 坐标。
     * @param centerY   文字中心要对齐的 y 坐标
     * @param textPaint 画笔，用来获取当前字体的 FontMetrics
     * @return 计算后的 baseline.y，以便文字以 centerY 为中心垂直居中
     */
    public static float centerVerticalY(float centerY, TextPaint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centering uses the line's top and bottom, not its ascent and descent, so the extra space
        // of tall glyphs is part of the box being centered.
        float contentHeight = fm.bottom - fm.top;
        // For example, with top -30, bottom 8 and centerY 100, the baseline is 100 + 19 - 8 = 111.
        return centerY + contentHeight / 2f - fm.bottom;
    }

    /**
     * 计算垂直居中时，baseline 的 y 坐标（指定字号）。
     * @param centerY   文字中心要对齐的 y 坐标
     * @param textPaint 画笔，用来获取当前字体的 FontMetrics
     * @param textSize  要设置的字号（px）
     * @return 计算后的 baseline.y，以便文字以 centerY 为中心垂直居中
     */
    public static float centerVerticalYForSize(float centerY, TextPaint textPaint, int textSize) {
        // Sets the size on the paint passed in, so the caller's paint keeps this size after the
        // call.
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float contentHeight = fm.bottom - fm.top;
        return centerY + contentHeight / 2f - fm.bottom;
    }

    /**
     * 计算“顶部对齐”时，baseline 的 y 坐标。
     *
     * @param topY      文字顶部要对齐的 y 坐标
     * @param textPaint  画笔，用来获取当前字体的 FontMetrics
     * @param textSize  要绘制的字号（px）
     * @return 计算后的 baseline.y（使文字顶部贴 topY）
     */
    public static float alignTopY(float topY, TextPaint textPaint, int textSize) {
        // 设置当前绘制字号
        textPaint.setTextSize(textSize);
        // 获取当前字体度量
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top 是“文字顶端到基线”的距离（负数），减去它，使得实际文字顶部贴 topY
        return topY - fm.top;
    }

    /**
     * 获取给定字号时文字行的 bottom 值。
     *
     * @param textPaint  画笔，用来获取当前字体的 FontMetrics
     * @param textSize  要设置的字号（px）
     * @return 文字“底部到基线”的距离（一般是正数）
     */
    public static float getDescent(TextPaint textPaint, int textSize) {
        textPaint.setTextSize(textSize);
        // Gives the line bottom, which is usually a little larger than the font's descent value.
        return textPaint.getFontMetrics().bottom;
    }

    /**
     * 获取给定字号时文字行的总高度（bottom - top）。
     *
     * @param textPaint  画笔，用来获取当前字体的 FontMetrics
     * @param textSize  要设置的字号（px）
     * @return 文字区域最高到最低的距离（px）
     */
    public static float getTextHeight(TextPaint textPaint, int textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    /**
     * 测量给定字符串在给定字号下的绘制宽度。
     * @param text 待测量文本
     * @param textPaint 画笔（用来 setTextSize + measureText）
     * @param textSize 要设置的字号（px）
     * @return measureText 返回的宽度，文本为空时返回 0
     */
    public static float measureTextWidth(String text, TextPaint textPaint, int textSize) {
        // An empty or null text returns 0 without changing the paint's text size.
        if (text == null || text.isEmpty()) {
            return 0f;
        }
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }




}
