package com.oplus.richtext.core.spans.checkbox;

import android.widget.EditText;

/**
 * mark if src span can be used to detect clickable span
 */

public interface ClickListener {
    /**
     * Called only when a touch sequence ends on the span within the long-press timeout.
     */
    void onClick();
    boolean isTouchOn(EditText editext, int x, int y);
    void setPressed(boolean pressed);
}
