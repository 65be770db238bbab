/*
 * Binds a circle article to the header views. setItem stores the article, marks it dirty and
 * requests a rebind. executeBindings later copies the title into the name text and the circle's
 * avatar URL into the avatar image. The article's circle is observed through local field 0, so a
 * full change there marks only the avatar part dirty. One dirty-flag word, guarded by
 * synchronizing on this binding, is shared by all setters and cleared at the start of each pass.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public class CircleHomeItemHeaderBindingImpl extends CircleHomeItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the intro text is found by id, at slot 3; slots 1 and 2 are the avatar and name
        // views, which receive bound values and have their tags cleared once mapped.
        sViewsWithIds.put(R.id.circle_intro, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CircleHomeItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CircleHomeItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing item.circle, which executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );


        this.circleAvatar.setTag(null);
        this.circleName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 falls inside both masks tested in
                // executeBindings, so a full pass still refreshes the avatar and the name.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        if (com.oplus.community.common.ui.BR.item == variableId) {
            setItem((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.oplus.community.model.entity.CircleArticle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.oplus.community.common.ui.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemCircle((com.oplus.community.common.entity.CircleInfoDTO) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the circle dirty and returns true to request a
     * rebind; a change to one named property returns false and leaves the views alone.
     */
    private boolean onChangeItemCircle(com.oplus.community.common.entity.CircleInfoDTO ItemCircle, int fieldId) {
        if (fieldId == com.oplus.community.common.ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.model.entity.CircleArticle item = mItem;
        java.lang.String itemTitle = null;
        com.oplus.community.common.entity.CircleInfoDTO itemCircle = null;
        java.lang.String itemCircleAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {
                        // read item.title
                        itemTitle = ((item) != null) ? item.getTitle() : null;
                }
                if (item != null) {
                        // read item.circle
                        itemCircle = item.getCircle();
                }
                // Registering on each pass moves the observer from the old circle to the current
                // one, or drops it when the circle is null.
                updateRegistration(0, itemCircle);


                if (itemCircle != null) {
                        // read item.circle.avatar
                        itemCircleAvatar = itemCircle.getAvatar();
                }
        }
        // After setItem only bit 0x2 is set, so both masks match and the avatar and the name both
        // update. After a circle change only bit 0x1 is set, so 0x1 & 0x6 is zero and only the
        // avatar is reloaded.
        if ((dirtyFlags & 0x7L) != 0) {

            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.imageUrl(this.circleAvatar, itemCircleAvatar, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circleName, itemTitle);
        }
    }
    // flag 0x1: item.circle, flag 0x2: item, flag 0x4: initial full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
