/*
 * Scroll listener that hands a subclass the RecyclerView's total vertical scroll offset on each
 * scroll event.
 */
package com.platform.usercenter.support.widget.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnPageScrollListener  extends RecyclerView.OnScrollListener{

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Needs a LinearLayoutManager; when no layout manager is set, nothing is reported.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Passes the offset accumulated from the top of the list, not the per-event dy, and it
        // also fires on purely horizontal scrolls.
        onVerticalOffset(recyclerView.computeVerticalScrollOffset());
    }

    /**
     * 垂直移动距离
     *
     * @param verticalOffset 垂直滚动偏移量
     */
    public abstract void onVerticalOffset(int verticalOffset);
}
