// Stand-in for com.garberex.appcompat.tablayout.COUITab of the device maker's UI library (COUI), which
// no Maven repository serves: one tab of a COUITabLayout, with its text and position.
package com.garberex.appcompat.tablayout;

public class COUITab {
    private final COUITabLayout parent;
    private CharSequence text;
    private Object tag;

    COUITab(COUITabLayout parent) {
        this.parent = parent;
    }

    public CharSequence getText() {
        return text;
    }

    public COUITab setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public COUITab setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public int getPosition() {
        return parent.indexOf(this);
    }

    public void select() {
        parent.selectTab(this);
    }
}
