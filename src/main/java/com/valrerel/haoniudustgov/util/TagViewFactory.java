/*
 * Builds small TextView tags in code in three styles: orange text on an orange shape drawable,
 * white text on a solid app-colour fill, and app-colour text on an app-colour shape drawable. Each
 * gets 2dp padding and 12sp text, read as pixel sizes from dimension resources. The first flag
 * controls spacing: the first tag in a row gets no layout params, while every later one gets
 * wrap-content LinearLayout params with a 10dp start margin, so tags added in order to a
 * horizontal LinearLayout sit 10dp apart.
 */
package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;

/**
 * Class: TagViewFactory
 */
public class TagViewFactory {

    /**
     * 创建橙色文字 Tag（橙字，shape_tag_orange 背景）
     */
    public static TextView createOrangeTag(Context ctx, String text, boolean first) {
        TextView mTvTagOrange = new TextView(ctx);
        mTvTagOrange.setText(text);
        mTvTagOrange.setTextColor(ctx.getResources().getColor(R.color.orange));
        int padding2 = ctx.getResources().getDimensionPixelSize(R.dimen.dp_2);
        // The dimension is already converted to pixels, so the unit must be PX; the default scaled
        // unit would apply the scale a second time.
        mTvTagOrange.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ctx.getResources().getDimensionPixelSize(R.dimen.sp_12));

        // When first is true no params are set, so the parent supplies its default params when the
        // view is added.
        if (!first) {
            int marginStart10 = ctx.getResources().getDimensionPixelSize(R.dimen.dp_10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMarginStart(marginStart10);
            mTvTagOrange.setLayoutParams(lp);
        }

        mTvTagOrange.setPadding(padding2, padding2, padding2, padding2);
        mTvTagOrange.setBackgroundResource(R.drawable.shape_tag_orange);
        return mTvTagOrange;
    }

    /**
     * 创建主题色背景 Tag（白字，appcolor 背景）
     */
    public static TextView createSolidTag(Context ctx, String text, boolean first) {
        TextView mTvTagOrange2 = new TextView(ctx);
        mTvTagOrange2.setText(text);
        mTvTagOrange2.setTextColor(ctx.getResources().getColor(R.color.white));
        int padding2 = ctx.getResources().getDimensionPixelSize(R.dimen.dp_2);
        mTvTagOrange2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ctx.getResources().getDimensionPixelSize(R.dimen.sp_12));

        if (!first) {
            int marginStart10 = ctx.getResources().getDimensionPixelSize(R.dimen.dp_10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMarginStart(marginStart10);
            mTvTagOrange2.setLayoutParams(lp);
        }

        mTvTagOrange2.setPadding(padding2, padding2, padding2, padding2);
        // Unlike the other two styles, this fills a flat colour instead of using a drawable
        // resource.
        mTvTagOrange2.setBackgroundColor(ctx.getResources().getColor(R.color.appcolor));
        return mTvTagOrange2;
    }

    /**
     * 创建主题色文字 Tag（appcolor 文字，shape_tag_appcolor 背景）
     */
    public static TextView createOutlineTag(Context ctx, String text, boolean first) {
        TextView mTvTagOrangeAppcolor= new TextView(ctx);
        mTvTagOrangeAppcolor.setText(text);
        mTvTagOrangeAppcolor.setTextColor(ctx.getResources().getColor(R.color.appcolor));
        int padding2 = ctx.getResources().getDimensionPixelSize(R.dimen.dp_2);
        mTvTagOrangeAppcolor.setPadding(padding2, padding2, padding2, padding2);
        mTvTagOrangeAppcolor.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ctx.getResources().getDimensionPixelSize(R.dimen.sp_12));
        if (!first) {
            int marginStart10 = ctx.getResources().getDimensionPixelSize(R.dimen.dp_10);
            // ViewGroup's WRAP_CONTENT is the same constant the other methods take from
            // LinearLayout.
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp3.setMarginStart(marginStart10);
            mTvTagOrangeAppcolor.setLayoutParams(lp3);
        }
        mTvTagOrangeAppcolor.setBackgroundResource(R.drawable.shape_tag_appcolor);
        return mTvTagOrangeAppcolor;
    }




}
