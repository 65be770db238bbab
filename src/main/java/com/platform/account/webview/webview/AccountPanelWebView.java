/*
 * Web view that can be pinned to a fixed pixel height: once setFixHeight stores a positive value,
 * each measure pass replaces the parent's height spec with an exact spec of that size, while the
 * width spec is passed through unchanged.
 */
package com.platform.account.webview.webview;

import android.content.Context;
import android.util.AttributeSet;

public class AccountPanelWebView extends AccountWebView {

    private int mFixHeight = 0;

    public AccountPanelWebView(Context context) {
        super(context);
    }

    public AccountPanelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountPanelWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mFixHeight > 0) {
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(mFixHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Zero or a negative height restores normal measuring; requestLayout makes the new value take
     * effect on the next measure pass.
     */
    public void setFixHeight(int height) {
        mFixHeight = height;
        requestLayout();
        invalidate();
    }
}
