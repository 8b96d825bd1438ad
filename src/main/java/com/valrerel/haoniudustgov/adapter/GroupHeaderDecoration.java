/*
 * Draws letter section headers for a RecyclerView whose adapter is an AZSortedAdapter; with any
 * other adapter it adds no offset and draws nothing. getItemOffsets reserves config.height above
 * each row that starts a letter group, onDraw paints a header into that gap, and onDrawOver paints
 * a pinned header for the top row's letter that is pushed upward as the next group's header
 * approaches. Sizes and colours come from a GroupHeaderBuilder in pixels.
 */
package com.valrerel.haoniudustgov.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.valrerel.haoniudustgov.util.TextPaintUtils;

/**
 * 字母索引title
 */
public class GroupHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held by reference, so later builder changes reach the height and padding math and the
     * colours and text size reapplied in onDrawOver.
     */
    private GroupHeaderBuilder config;
    private Paint backgroundPaint;
    private TextPaint textPaint;

    public GroupHeaderDecoration(GroupHeaderBuilder config) {
        this.config = config;

        // 字体画笔初始化
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.config.textSize);
        textPaint.setColor(this.config.textColor);

        // 背景画笔初始化
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(this.config.backgroundColor);
    }

    private void drawGroupHeader(Canvas c, RecyclerView parent, View topView, String letter) {
        // The band fills the reserved gap, from config.height above the row's top less its bottom
        // margin down to that edge, across the parent's inner width; the letter is indented by
        // parent padding, row padding and config.padding and centred in the gap. With height 60
        // px, a row top of 200 and no margin, the band runs 140 to 200 and the text centres on
        // 170.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) topView
                .getLayoutParams();

        // 背景，覆盖item的padding区域
        c.drawRect(parent.getPaddingLeft(), (topView.getTop() - lp
                        .bottomMargin - config.height), parent.getWidth()
                        - parent.getPaddingRight(),
                (topView.getTop() - lp.bottomMargin), backgroundPaint);

        // 字体绘制，距离左侧（左间距+item左间距+字体左间距），顶部（顶部间距+字体本身间距）
        c.drawText(letter,
                parent.getPaddingLeft() + topView.getPaddingLeft()
                        + config.padding,
                TextPaintUtils.centerVerticalY((topView.getTop() - lp.bottomMargin - config.height / 2), textPaint),
                textPaint);
    }

    /**
     * 判断目标View是否是分组View
     */
    private boolean isGroupHead(View itemView, RecyclerView parent) {
        // A row starts a group when it is adapter position 0 or its letter differs from the
        // previous item's; other adapters and empty lists never produce one.
        if (parent.getAdapter() == null || !(parent.getAdapter() instanceof AZSortedAdapter)) {
            return false;
        }

        AZSortedAdapter adapter = (AZSortedAdapter) parent.getAdapter();
        if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
            return false;
        }

        int position = parent.getChildAdapterPosition(itemView);
        // A row being removed has no adapter position any more and starts no group.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }

        if (position == 0) {// 第一个item
            return true;
        }

        // 判断字母是否相同
        if (adapter.getItems().get(position) != null) {
            String currLetter = adapter.getSectionLetter(position);
            String prevLetter = adapter.getSectionLetter(position - 1);
            // The previous letter may be null but the current one must not be, since equals is
            // called on it.
            if (!currLetter.equals(prevLetter)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // 设置头部的留白区域
        // 目标是把最上方第一个视图 , 最后一个ItemDecoration时，才把它顶上去
        if (isGroupHead(view, parent)) {
            // Pushes the row down by config.height, leaving the gap that onDraw fills; other rows
            // get the default zero offsets.
            outRect.set(0, config.height, 0, 0);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * 绘制部分
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getAdapter() == null || !(parent.getAdapter() instanceof AZSortedAdapter)) {
            return;
        }
        final AZSortedAdapter adapter = (AZSortedAdapter) parent.getAdapter();
        if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
            return;
        }

        final int childCount = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            // 由于屏幕View随着滑动改变，view的尺寸和数值会经常变化，而且recyclerview有缓存，数据和视图不是一一对应的
            // 因此，直接在这里取出所有屏幕中可见的View，而不是直接根据下标得到，要通过RecyclerView提供的接口来获得准确位置。
            final View child = parent.getChildAt(layoutPos);
            // 获取实际位置
            int dataPos = parent.getChildAdapterPosition(child);

            // dataPos is valid inside this branch because isGroupHead already returned false for
            // NO_POSITION.
            if (isGroupHead(child, parent)) {
                // 绘制头部特殊样式
                String groupStr = adapter.getSectionLetter(dataPos);
                drawGroupHeader(c, parent, child, groupStr);
            }
        }
    }

    /**
     * 悬浮区域
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);


        if (parent.getAdapter() == null || !(parent.getAdapter() instanceof AZSortedAdapter)) {
            return;
        }
        final AZSortedAdapter adapter = (AZSortedAdapter) parent.getAdapter();
        if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
            return;
        }

        // Needs at least one attached child; the pinned header always shows the letter of the
        // first attached row.
        View topView = parent.getChildAt(0);// 当前第一个可见的View
        int topPosition = parent.getChildAdapterPosition(topView);// 获得topView在数据中的下标


        // -1 means no later group exists, so the pinned header stays in place.
        int nextGroupPosition = adapter.findNextLetterPosition(topPosition);
        c.save();
        // The next group's first row is found by child index nextGroupPosition - topPosition,
        // which relies on attached children following adapter order; when that index is past the
        // last child the next header is off screen and nothing is pushed.
        if (nextGroupPosition != -1 && nextGroupPosition - topPosition < parent.getChildCount()) {
            View nextView = parent.getChildAt(nextGroupPosition - topPosition);
            RecyclerView.LayoutParams nextLp = (RecyclerView.LayoutParams) nextView.getLayoutParams();

            int nextGroupTop = nextView.getTop() - nextLp.bottomMargin - parent.getPaddingTop();
            // The next row's own header occupies the config.height above nextGroupTop, so it meets
            // the pinned header once nextGroupTop drops below twice the height. The canvas then
            // moves up by the overlap: with height 60 and nextGroupTop 90 it shifts by -30, so the
            // pinned header slides out as the new one comes in.
            if (nextGroupTop < config.height * 2) {
                // 在画布中上移
                c.translate(0, nextGroupTop - 2 * config.height);
            }
        }
        // 固定区域绘制背景色
        backgroundPaint.setColor(config.backgroundColor);
        // The fixed band sits just under the top padding and is config.height tall; any translate
        // above moves it and the text together.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + config.height, backgroundPaint);

        // 绘制文字


        textPaint.setTextSize(config.textSize);
        // Text size and colour are reapplied from config on every frame.
        textPaint.setColor(config.textColor);
        c.drawText(adapter.getSectionLetter(topPosition),
                parent.getPaddingLeft() + topView.getPaddingLeft() + config.padding
                , TextPaintUtils.centerVerticalY((parent.getPaddingTop() + config.height / 2), textPaint),
                textPaint);

        // Restoring undoes the translate so later drawing on this canvas is not shifted.
        c.restore();
    }

    // 配置项
    public static class GroupHeaderBuilder {
        Context context;
        int height;
        int backgroundColor;
        int textSize;
        int textColor;
        int padding;

        /**
         * Defaults are a 30 dp header height, an 8 dp text indent, 14 sp text and the two parsed
         * colours, converted to pixels with the context's display metrics.
         */
        public GroupHeaderBuilder(Context context) {
            this.context = context;
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.context.getResources().getDisplayMetrics());
            padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.context.getResources().getDisplayMetrics());
            textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, this.context.getResources().getDisplayMetrics());
            textColor = Color.parseColor("#FF000000");
            backgroundColor = Color.parseColor("#ECECEC");
        }

        public GroupHeaderBuilder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * setHeight, setPadding and setTextSize convert at once, so their arguments must be in dp
         * or sp, not pixels; the two colour setters take plain colour ints.
         */
        public GroupHeaderBuilder setHeight(int height) {
            this.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, this.context.getResources().getDisplayMetrics());
            return this;
        }

        public GroupHeaderBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public GroupHeaderBuilder setPadding(int padding) {
            this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, this.context.getResources().getDisplayMetrics());
            return this;
        }

        public GroupHeaderBuilder setTextSize(int textSize) {
            this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, this.context.getResources().getDisplayMetrics());
            return this;
        }


    }
}
