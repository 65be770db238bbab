/*
 * Turns touch events on an EditText into clicks on spans of type T. A down on a span makes it the
 * active span, marks it pressed, copies the event and notes the time; moves, pointer-downs and
 * cancels either keep or drop it, and an up on it clicks if the press was short. A dropped gesture
 * has its saved down event sent back to the EditText. A true result means the detector consumed
 * the event.
 */
package com.oplus.richtext.core.spans.checkbox;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.oplus.community.logger.LogUtils;

/**
 * Detect clicks on clickable spans.
 */
public class SpanClickableDetector<T extends ClickListener> {
    private static final String TAG = "SpanClickableDetector";
    private static final int NOT_FOUND = -1;
    private final EditText mEditText;
    private final Class<T> mClassObj;
    /**
     * Private copy of the down event made with MotionEvent.obtain, kept so it can be re-dispatched
     * later; it is freed with recycle in releaseDownEvent.
     */
    private MotionEvent mDownEvent;
    private T mActiveSpan;
    private ViewConfiguration mViewConfiguration;
    private long mStart;

    public SpanClickableDetector(Class<T> classObj, EditText editText) {
        mEditText = editText;
        mClassObj = classObj;
        mViewConfiguration = ViewConfiguration.get(editText.getContext());
    }

    private boolean detectDownEvent(MotionEvent event) {
        T span = getActiveSpan(event);
        if (span != null) {
            mActiveSpan = span;
            mActiveSpan.setPressed(true);
            mDownEvent = MotionEvent.obtain(event);
            mStart = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private boolean detectMoveEvent(MotionEvent event) {
        if (mActiveSpan != null) {
            // Movement counts only past the scaled touch slop on either axis; with a slop of 16, a
            // down at x 100 stays active at x 110 and is dropped at x 120.
            boolean isMoved = Math.abs(mDownEvent.getX() - event.getX()) > mViewConfiguration.getScaledTouchSlop()
                    || Math.abs(mDownEvent.getY() - event.getY()) > mViewConfiguration.getScaledTouchSlop();
            boolean isTouchOnSpan = isTouchOn(mActiveSpan, event);
            if (isMoved || !isTouchOnSpan) {
                releaseActiveSpan();
                // The span is released before the saved down is dispatched, so the EditText
                // receives the start of the gesture as ordinary input.
                mEditText.dispatchTouchEvent(mDownEvent);
            } else {
                return true;
            }
        }
        return false;
    }

    private boolean detectUpEvent(MotionEvent event) {
        if (mActiveSpan != null) {
            if (!isTouchOn(mActiveSpan, event)) {
                //touch left the span, consume the event without clicking.
                return true;
            } else {
                mActiveSpan.setPressed(false);
                long duration = (System.currentTimeMillis() - mStart);
                LogUtils.e(TAG, "detectUpEvent: duration:" + duration);
                // Only presses shorter than the long-press timeout, measured from mStart, trigger
                // a click; if that timeout were 500 ms, a 300 ms press clicks and a 600 ms press
                // only clears the pressed state.
                if (duration < ViewConfiguration.getLongPressTimeout()) {
                    mActiveSpan.onClick();
                }
                mActiveSpan = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Scans every span of the requested class across the whole text and returns the first one
     * reported as touched, in getSpans order; a null array is treated as empty.
     */
    private T getActiveSpan(MotionEvent event) {
        Editable spannable = mEditText.getText();
        final T[] spans = spannable.getSpans(0, spannable.length(), mClassObj);
        final int length = null != spans ? spans.length : 0;
        for (int i = 0; i < length; i++) {
            final T src = spans[i];

            if (isTouchOn(src, event)) {
                return src;
            }
        }
        return null;
    }

    private boolean isTouchOn(T src, MotionEvent event) {
        if(null == src){
            return false;
        }
        // Coordinates are truncated to int before being passed on, so 12.7 becomes 12.
        return src.isTouchOn(mEditText, (int) event.getX(), (int) event.getY());
    }

    private void releaseActiveSpan() {
        if (mActiveSpan != null) {
            mActiveSpan.setPressed(false);
            mActiveSpan = null;
        }
    }

    private void releaseDownEvent() {
        if (mDownEvent != null) {
            mDownEvent.recycle();
            mDownEvent = null;
        }
    }

    /**
     * Handle MOTION_EVENT_ACTION_DOWN and then MOTION_EVENT_ACTION_UP event.
     */
    public boolean handleMotionEvent(MotionEvent event) {
        // A null event maps to NOT_FOUND, matches no case and only clears state.
        final int action = null != event ? event.getActionMasked() : NOT_FOUND;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (detectDownEvent(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (detectMoveEvent(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (detectUpEvent(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                releaseActiveSpan();
                if (mDownEvent != null) {
                    mEditText.dispatchTouchEvent(mDownEvent);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mActiveSpan != null) {
                    releaseActiveSpan();
                    return true;
                }
                break;
        }
        releaseDownEvent();
        mActiveSpan = null;
        return false;
    }

    public void setViewConfiguration(ViewConfiguration viewConfiguration) {
        mViewConfiguration = viewConfiguration;
    }
}
