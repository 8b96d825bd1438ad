/*
 * Decides whether a content view sits at its top or bottom edge, so that a refresh or load-more
 * pull may start. canRefresh and canLoadMore first ask the view itself through canScrollUp or
 * canScrollDown. If that does not rule the pull out and a touch point is given, they descend into
 * the visible child under that point. For the recursive call they shift the shared PointF into the
 * child's coordinates, then shift it back. isTransformedTouchPointInView does both the hit test
 * and the coordinate offset.
 */
package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 滚动 帮助类
 */

public class ScrollBoundaryUtil {

    /**
     * Returns false as soon as a visible view can still scroll down. Otherwise the answer comes
     * from the first child under the point, searched from index 0.
     */
    public static boolean canLoadMore(@NonNull View content, PointF point, boolean allowScrollUp) {
        if (canScrollDown(content) && content.getVisibility() == View.VISIBLE) {
            return false;
        } else if (content instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) content;
            int count = group.getChildCount();
            PointF outLocal = new PointF();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (isTransformedTouchPointInView(group, child, point.x, point.y, outLocal)) {
                    // The caller's point is changed in place and restored after the recursion, so
                    // its coordinates are unchanged on return.
                    point.offset(outLocal.x, outLocal.y);
                    boolean result = canLoadMore(child, point, allowScrollUp);
                    point.offset(-outLocal.x, -outLocal.y);
                    return result;
                }
            }
        }
        // Reached when no child holds the point or no point was given; allowScrollUp lets
        // load-more start even if the view cannot scroll up.
        return allowScrollUp || canScrollUp(content);
    }

    public static boolean canRefresh(@NonNull View content, PointF point) {
        if (canScrollUp(content) && content.getVisibility() == View.VISIBLE) {
            return false;
        } else if (content instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) content;
            int count = group.getChildCount();
            PointF outLocal = new PointF();
            // Children are tried from the last index down, so the child drawn on top wins when
            // several overlap the point.
            for (int i = count; i > 0; i--) {
                View child = group.getChildAt(i - 1);
                if (isTransformedTouchPointInView(group, child, point.x, point.y, outLocal)) {
                    point.offset(outLocal.x, outLocal.y);
                    boolean result = canRefresh(child, point);
                    point.offset(-outLocal.x, -outLocal.y);
                    return result;
                }
            }
        }
        // Nothing under the point can scroll up, so refresh is allowed.
        return true;
    }

    public static boolean canScrollDown(@NonNull View scrollView) {
        // Before API 14, a list is judged by its visible positions and edge child, and any other
        // view by its scrollY. From API 14 on, canScrollVertically(1) reports whether content
        // remains below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (scrollView instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) scrollView;
                final AbsListView absListView = (AbsListView) scrollView;
                final int childCount = viewGroup.getChildCount();
                return childCount > 0
                        && (absListView.getLastVisiblePosition() < childCount - 1
                        || viewGroup.getChildAt(childCount - 1).getBottom() > scrollView.getPaddingBottom());
            } else {
                return scrollView.getScrollY() < 0;
            }
        } else {
            return scrollView.canScrollVertically(1);
        }
    }

    public static boolean canScrollUp(@NonNull View scrollView) {
        // This mirrors canScrollDown for the top edge. A list counts as scrollable up when its
        // first visible position is past 0 or its first child's top lies above the top padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (scrollView instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) scrollView;
                final AbsListView absListView = (AbsListView) scrollView;
                return viewGroup.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || viewGroup.getChildAt(0).getTop() < scrollView.getPaddingTop());
            } else {
                return scrollView.getScrollY() > 0;
            }
        } else {
            return scrollView.canScrollVertically(-1);
        }
    }

    public static boolean isTransformedTouchPointInView(@NonNull View parent,
                            @NonNull View child,
                            float x,
                            float y,
                            PointF outLocal) {
        // A child that is invisible or gone never takes the point.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] localXY = {x, y};
        // Parent coordinates become child-local ones by adding the parent's scroll and subtracting
        // the child's left and top. For x=50, parent scrollX=0 and child left=30, local x is 20,
        // which is inside a child 100 wide.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();
        boolean isInChild = localXY[0] >= 0
                && localXY[1] >= 0
                && localXY[0] < child.getWidth()
                && localXY[1] < child.getHeight();

        if (isInChild && outLocal != null) {
            // outLocal receives only the offset, local minus original: in the example 20 - 50 =
            // -30, which the callers add to the point.
            outLocal.set(localXY[0] - x, localXY[1] - y);
        }

        return isInChild;
    }
}
