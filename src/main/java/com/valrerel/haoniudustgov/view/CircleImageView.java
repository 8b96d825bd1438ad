/*
 * An ImageView that draws its image clipped to a circle centred in the view, with a radius of half
 * the shorter side. The path is rebuilt on every draw, so a size change needs no extra handling.
 */
package com.valrerel.haoniudustgov.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * One path is kept and reset on each draw rather than allocated inside onDraw.
     */
    private Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // Example: a 200 by 100 view gets a circle at (100, 50) with radius 50, so the parts left
        // and right of it are cut off.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
