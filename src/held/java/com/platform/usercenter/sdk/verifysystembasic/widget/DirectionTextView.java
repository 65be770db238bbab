/*
 * Text view that applies a text direction taken from its own textDirection XML attribute, but only
 * when the is_right_to_left resource is true. All constructors chain to the three-argument one,
 * which calls init after the superclass has applied the standard attributes. init reads the
 * attribute, defaulting to 0, maps codes 0 to 7 onto View's TEXT_DIRECTION constants and then
 * recycles the typed array.
 */
package com.platform.usercenter.sdk.verifysystembasic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.platform.usercenter.sdk.verifysystembasic.R;
import com.platform.usercenter.tools.os.Version;

public class DirectionTextView extends TextView {


    public DirectionTextView(Context context) {
        this(context, null);
    }

    public DirectionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // A view built in code without attributes keeps whatever direction TextView gives it.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DirectionTextView, defStyleAttr, 0);
        if (typedArray != null) {
            int textDirection = typedArray.getInteger(R.styleable.DirectionTextView_textDirection, 0);
            // Outside the right-to-left configuration, or for a negative code, the attribute is
            // ignored. For example, code 4 under right-to-left gives TEXT_DIRECTION_RTL, while an
            // unlisted code such as 9 changes nothing.
            if (getResources().getBoolean(R.bool.is_right_to_left) && textDirection >= 0) {
                if (textDirection == 0) {
                    setTextDirection(View.TEXT_DIRECTION_INHERIT);
                } else if (textDirection == 1) {
                    setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
                } else if (textDirection == 2) {
                    setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
                } else if (textDirection == 3) {
                    setTextDirection(View.TEXT_DIRECTION_LTR);
                } else if (textDirection == 4) {
                    setTextDirection(View.TEXT_DIRECTION_RTL);
                } else if (textDirection == 5) {
                    setTextDirection(View.TEXT_DIRECTION_LOCALE);
                } else if (textDirection == 6 && Version.hasM()) {
                    setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_LTR);
                } else if (textDirection == 7 && Version.hasM()) {
                    setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
                }

            }
            // Releases the typed array once its value has been read, so it must not be used after
            // this call.
            typedArray.recycle();
        }
    }
}
