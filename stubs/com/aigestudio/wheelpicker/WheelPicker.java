// Stand-in for WheelPicker (com.aigestudio.wheelpicker), not served by any registry: only the members this app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of items drawn as a wheel, the selected one in the middle row. Dragging moves the
 * selection one item per row height; a tap on a row above or below the middle moves to that row.
 * When a touch ends on another item than it began, onWheelSelected is called with its position.
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private List data = new ArrayList();
    private int selected;
    private int touchSelected;
    private float downY;
    private float lastY;
    private OnWheelChangeListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = (int) (40 * density);
    }

    /** Replaces the items and selects the first one. */
    public void setData(List data) {
        this.data = data;
        selected = 0;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = position;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, paint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, paint);
        for (int row = -VISIBLE_ITEMS / 2; row <= VISIBLE_ITEMS / 2; row++) {
            int index = selected + row;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            float baseline = centerY + row * rowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                touchSelected = selected;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onWheelScrollStateChanged(1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down shows earlier items, so the selection moves back.
                int rows = (int) ((event.getY() - lastY) / rowHeight);
                if (rows != 0) {
                    lastY += rows * rowHeight;
                    select(selected - rows);
                }
                if (listener != null) {
                    listener.onWheelScrolled((int) (event.getY() - downY));
                }
                break;
            // On release the wheel stops where the drag left it; unlike the library's wheel, it
            // has no fling, so a fast swipe does not keep turning it past the finger.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < rowHeight / 2f) {
                    select(selected + Math.round((event.getY() - getHeight() / 2f) / rowHeight));
                }
                if (listener != null) {
                    listener.onWheelScrollStateChanged(0);
                    if (selected != touchSelected) {
                        listener.onWheelSelected(selected);
                    }
                }
                break;
        }
        return true;
    }

    private void select(int position) {
        selected = Math.max(0, Math.min(data.size() - 1, position));
        invalidate();
    }

    /**
     * Scroll states: 1 while a finger is on the wheel, 0 when it has let go.
     */
    public interface OnWheelChangeListener {

        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
