/*
 * Enlarges a header view while the user drags down with the scroll view at its top, and restores
 * its size on release. onTouchEvent records the header's measured size on the first touch, keeps
 * the drag start in mFirstY and the zoom state in mScaling, and resizes through setZoom. Scroll
 * changes are forwarded to the listener.
 */
package com.platform.usercenter.credits.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A scroll view whose header view grows while the top is pulled down and springs back on release;
 * scrolls are reported to the listener.
 */
public class HeadZoomScrollView extends ScrollView {
    /**
     * Fraction of the finger's travel added to the header height: a 100 px drag grows it by 40 px.
     */
    private static final float ZOOM_RATIO = 0.4f;
    private View mZoomView;
    private int mZoomViewWidth;
    private int mZoomViewHeight;
    /**
     * Y of the move event where the current zoom gesture started.
     */
    private float mFirstY;
    /**
     * True from the first downward move at the top until ACTION_UP or ACTION_CANCEL. While true,
     * moves keep measuring from mFirstY, even after the page has scrolled.
     */
    private boolean mScaling;
    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView != null) {
            // Captured on the first touch after the header has been measured; setZoom(0) restores
            // these sizes.
            if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
                mZoomViewWidth = mZoomView.getMeasuredWidth();
                mZoomViewHeight = mZoomView.getMeasuredHeight();
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // While not zooming, every move at scroll position 0 resets the start point,
                    // so the first such move gives distance 0 and starts the zoom.
                    if (!mScaling) {
                        if (getScrollY() == 0) {
                            mFirstY = ev.getY();
                        } else {
                            break;
                        }
                    }
                    int distance = (int) ((ev.getY() - mFirstY) * ZOOM_RATIO);
                    // Upward drags are left to the normal scroll handling.
                    if (distance < 0) {
                        break;
                    }
                    mScaling = true;
                    setZoom(distance);
                    // Consumed so the scroll view does not scroll while the header grows.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mScaling) {
                        mScaling = false;
                        // Restores the header at once, with no animation.
                        setZoom(0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(int distance) {
        // There is nothing to scale from before the header has been measured, and this also avoids
        // dividing by zero.
        if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        // Width grows by the same factor as height. For example, 1080 x 600 with distance 60 gives
        // height 660 and width 1080 * 660 / 600 = 1188.
        lp.width = (int) (mZoomViewWidth * ((mZoomViewHeight + distance) / (float) mZoomViewHeight));
        lp.height = mZoomViewHeight + distance;
        mZoomView.setLayoutParams(lp);
    }
}
