// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): one entry of COUIPopupListWindow.
package com.garberex.appcompat.poplist;

import android.graphics.drawable.Drawable;

public class PopupListItem {
    private final Drawable icon;
    private final String title;
    private boolean checkable;
    private boolean checked;
    private final boolean enable;

    public PopupListItem(Drawable icon, String title, boolean checkable, boolean enable) {
        this.icon = icon;
        this.title = title;
        this.checkable = checkable;
        this.enable = enable;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnable() {
        return enable;
    }
}
