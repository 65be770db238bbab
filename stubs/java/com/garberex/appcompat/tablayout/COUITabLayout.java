// Stand-in for com.garberex.appcompat.tablayout.COUITabLayout of the device maker's UI library (COUI),
// which no Maven repository serves: a tab strip that keeps its tabs and the selected one and tells its
// listeners of selection changes.
package com.garberex.appcompat.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import java.util.ArrayList;
import java.util.List;

public class COUITabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(COUITab tab);

        void onTabUnselected(COUITab tab);

        void onTabReselected(COUITab tab);
    }

    private final List<COUITab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private COUITab selected;

    public COUITabLayout(Context context) {
        super(context);
    }

    public COUITabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUITabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUITab newTab() {
        return new COUITab(this);
    }

    public void addTab(COUITab tab) {
        tabs.add(tab);
        if (selected == null) {
            selectTab(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public COUITab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    int indexOf(COUITab tab) {
        return tabs.indexOf(tab);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : tabs.indexOf(selected);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void selectTab(COUITab tab) {
        COUITab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(previous);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }
}
