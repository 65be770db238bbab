package com.oplus.richtext.core.spans.checkbox;

/**
 * provide interface for control notify
 */
public interface OperateNotify {
    /**
     * Redraw or refresh checkbox spans within the given range.
     */
    void flushCheckBoxSpan(int start, int end, boolean operate);
}
