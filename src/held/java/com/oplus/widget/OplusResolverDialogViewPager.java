/*
 * Declares a deprecated pager subclass of OplusViewPager that adds a setter taking grid views,
 * resolve infos, an intent, a checkbox and a dialog, plus a setter for an item event listener, and
 * overrides getCurrentItem and onMeasure. Every constructor and method body throws
 * RuntimeException, so the class supplies only signatures and any call fails at run time.
 */
package com.oplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.widget.CheckBox;

import java.util.List;

@Deprecated
public class OplusResolverDialogViewPager extends OplusViewPager {
    @Deprecated
    public OplusResolverDialogViewPager(Context context) {
        // Java requires the superclass constructor call as the first statement, so it comes before
        // the throw even though the object is never finished.
        super(null);
        throw new RuntimeException("stub");
    }

    @Deprecated
    public OplusResolverDialogViewPager(Context context, AttributeSet attributeSet) {
        super(null);
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setGridViewList(List<OplusGridView> list, List<ResolveInfo> list2, Intent intent, CheckBox checkBox, Dialog dialog) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setResolverItemEventListener(OplusPagerAdapter.OplusResolverItemEventListener oplusResolverItemEventListener) {
        throw new RuntimeException("stub");
    }

    @Override
    @Deprecated
    public int getCurrentItem() {
        throw new RuntimeException("stub");
    }

    @Override
    @Deprecated
    protected void onMeasure(int i, int i2) {
        throw new RuntimeException("stub");
    }
}
