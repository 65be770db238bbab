/*
 * Binds a notice entity's content text into a notice item layout, using a bitmask to track what
 * has changed so a rebind runs only when needed. setNoticeInfo, or setVariable with the matching
 * id, stores the value, sets a dirty bit and requests a rebind. executeBindings later snapshots
 * and clears the bits and pushes the content string into tvNoticeContent. The constructor calls
 * invalidateAll, which marks everything stale, so the first pass always sets the text.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

public class LayoutGlobalNoticeItemBindingImpl extends LayoutGlobalNoticeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The close button is found by its layout id and stored in slot 2 of the three-slot array
        // that mapBindings fills; the constructor casts slot 0 as the root layout and slot 1 as
        // the content text view.
        sViewsWithIds.put(R.id.iv_notice_close, 2);
    }

    public LayoutGlobalNoticeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGlobalNoticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root and the text view are not in sViewsWithIds, so they are located through their
        // layout tags, which are cleared here once the views are held in fields.
        this.layoutNoticeItem.setTag(null);
        this.tvNoticeContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 alone means "rebind everything", and the
                // 0x3 mask in executeBindings covers it, so the text is reapplied even while
                // noticeInfo is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the binding untouched and returns false; a matching id with a value
        // of another type throws ClassCastException at the cast.
        if (BR.noticeInfo == variableId) {
            setNoticeInfo((com.oplus.community.common.entity.GlobalNoticeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoticeInfo(@Nullable com.oplus.community.common.entity.GlobalNoticeInfo NoticeInfo) {
        this.mNoticeInfo = NoticeInfo;
        synchronized(this) {
            // Bit 0x1 marks noticeInfo as changed; OR-ing keeps any pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.oplus.community.common.ui.BR.noticeInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter called while this pass
            // runs sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.common.entity.GlobalNoticeInfo noticeInfo = mNoticeInfo;
        java.lang.String noticeInfoNoticeContent = null;

        // Example: after setNoticeInfo the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // content is read; a null noticeInfo leaves the string null, and the text view is given
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (noticeInfo != null) {
                    // read noticeInfo.noticeContent
                    noticeInfoNoticeContent = noticeInfo.getNoticeContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeContent, noticeInfoNoticeContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noticeInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
