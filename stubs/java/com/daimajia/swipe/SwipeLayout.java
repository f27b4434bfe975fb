// Stand-in for the swipe row library (com.daimajia.swipe), which is not served: a row whose surface
// slides aside to show the actions dragged in from its edge. Only the members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The drag view lies beside the surface (the last other child), past the right edge; opening
 * slides both left by the drag view's width, closing slides them back. A horizontal drag does the
 * same by hand.
 */
public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Right }

    private static final long SLIDE_MILLIS = 200;

    private final int touchSlop;
    private View dragView;
    private boolean swipeEnabled = true;
    private boolean open;
    private float downX;
    private float downY;
    private float downOffset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addDrag(DragEdge edge, View child) {
        // The edge is ignored, and the drag view always lies past the right edge, unlike the
        // library, which places it at the edge that is given.
        dragView = child;
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void open() {
        open = true;
        slide(true);
    }

    public void close() {
        open = false;
        slide(true);
    }

    private View surface() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != dragView) return getChildAt(i);
        }
        return null;
    }

    private void offset(float x, boolean animate) {
        for (View view : new View[] {surface(), dragView}) {
            if (view == null) continue;
            view.animate().cancel();
            if (animate && isAttachedToWindow()) {
                view.animate().translationX(x).setDuration(SLIDE_MILLIS);
            } else {
                view.setTranslationX(x);
            }
        }
    }

    private void slide(boolean animate) {
        if (dragView != null) offset(open ? -dragView.getWidth() : 0, animate);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragView != null && dragView.getParent() == this) {
            int start = right - left - getPaddingRight();
            dragView.layout(start, dragView.getTop(), start + dragView.getMeasuredWidth(), dragView.getBottom());
            slide(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dragView == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            View surface = surface();
            downOffset = surface == null ? 0 : surface.getTranslationX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dragView == null) return super.onTouchEvent(event);
        int width = dragView.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset(Math.max(-width, Math.min(0, downOffset + event.getX() - downX)), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View surface = surface();
                // Whether the row stays open depends only on how far it was dragged, past half the
                // drag view's width; the speed of the release does not count, unlike the library,
                // which also opens or closes a row on a quick fling.
                open = surface != null && surface.getTranslationX() < -width / 2f;
                slide(true);
                break;
            default:
                break;
        }
        return true;
    }
}
