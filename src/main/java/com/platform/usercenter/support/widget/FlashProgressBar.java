/*
 * A horizontal ProgressBar: the constructor passes progressBarStyleHorizontal as the default style
 * attribute, so attributes given in XML still override it.
 */
package com.platform.usercenter.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The page-loading progress line of the member web pages.
 */
public class FlashProgressBar extends ProgressBar {

    public FlashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
