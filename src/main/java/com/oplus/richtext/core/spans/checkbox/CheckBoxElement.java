/*
 * Holds a checkbox's type string and checked flag; the constructor routes the type through setType
 * while the flag is assigned directly, and both stay mutable afterwards.
 */
package com.oplus.richtext.core.spans.checkbox;

/**
 * Type and checked state of a checkbox.
 */
public class CheckBoxElement {
    private String mType;
    private boolean mCheck;

    public CheckBoxElement(String type, boolean check) {
        setType(type);
        mCheck = check;
    }

    public String getType() {
        return mType;
    }

    public boolean isChecked() {
        return mCheck;
    }

    public void setCheck(boolean isCheck) {
        this.mCheck = isCheck;
    }

    public void setType(String type) {
        mType = type;
    }
}
