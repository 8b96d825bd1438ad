// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;

/**
 * Wraps one content child. Dragging the content down from its top (or up from its bottom) by more
 * than {@link #PULL_DP} dp, or calling autoRefresh() / autoLoadMore(), sets the state and calls the
 * listener; finishRefresh / finishLoadMore set it back to None.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL_DP = 50;

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private float downX;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public RefreshState getState() {
        return state;
    }

    /**
     * The listener is called at once and nothing is drawn: this stub has no header or footer,
     * unlike the library, which shows its header while it refreshes.
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None || refreshListener == null) {
            return false;
        }
        state = RefreshState.Refreshing;
        refreshListener.onRefresh(this);
        return true;
    }

    /**
     * Here loading starts only from a pull-up drag or this call; the library by default also loads
     * more by itself when the content is scrolled to its bottom.
     */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || loadMoreListener == null) {
            return false;
        }
        state = RefreshState.Loading;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
    }

    public void finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
    }

    @Override
    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isEnableLoadMore() {
        // Only a listener turns loading on in this stub, while the library also keeps its own
        // flag, which setEnableLoadMore sets.
        return loadMoreListener != null;
    }

    /** Which way a move from the down point pulls the content: 1 down, -1 up, 0 not a pull. */
    private int pullDirection(MotionEvent event) {
        View content = getChildAt(0);
        float dy = event.getY() - downY;
        if (state != RefreshState.None || content == null || Math.abs(dy) < touchSlop
                || Math.abs(dy) < Math.abs(event.getX() - downX)) {
            return 0;
        }
        PointF point = new PointF(downX - content.getLeft(), downY - content.getTop());
        if (dy > 0 && refreshListener != null && ScrollBoundaryUtil.canRefresh(content, point)) {
            return 1;
        }
        if (dy < 0 && loadMoreListener != null && ScrollBoundaryUtil.canLoadMore(content, point, true)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            pulling = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pulling = pullDirection(event);
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    pulling = pullDirection(event);
                }
                if (pulling != 0) {
                    float offset = (event.getY() - downY) / 2;
                    content.setTranslationY(pulling > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != 0) {
                    boolean past = Math.abs(content.getTranslationY()) >= DensityUtil.dp2px(PULL_DP);
                    content.animate().translationY(0);
                    if (past && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (pulling > 0) {
                            autoRefresh();
                        } else {
                            autoLoadMore();
                        }
                    }
                    pulling = 0;
                }
                break;
        }
        return true;
    }
}
