/*
 * Wires the more-filter popup's views and keeps two text views in step with a
 * CategoryMoreFilterWindowVModel: title follows data.title and tvSortTitle follows data.sortTitle,
 * both ObservableField<String>. Bits in mDirtyFlags record what changed. setData, the field
 * listeners registered through updateRegistration, and invalidateAll each set bits and request a
 * rebind. executeBindings later consumes the bits, rereads only what they cover and updates the
 * views. Four text views also get a medium sans font, but only on a full invalidation.
 */
package com.heytap.store.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.product.BR;
import com.heytap.store.product.R;

public class CategoryPopwindowMoreFilterBindingImpl extends CategoryPopwindowMoreFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by id and stored at slots 5 to 9; the root and four text
        // views at slots 0 to 4 are found through binding tags.
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.lly_content, 6);
        sViewsWithIds.put(R.id.include_sort_option, 7);
        sViewsWithIds.put(R.id.include_recycler, 8);
        sViewsWithIds.put(R.id.ll_button, 9);
    }

    public CategoryPopwindowMoreFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CategoryPopwindowMoreFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local field ids 0 and 1 for the title and sortTitle observables registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.heytap.store.product.views.coustom.view.MeasureRecyclerView) bindings[8]
            , (com.heytap.store.product.views.coustom.view.MeasureRecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags on the tag-mapped views, since mapping is finished.
        this.clMain.setTag(null);
        this.title.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvReset.setTag(null);
        this.tvSortTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, yet that bit lies inside both the 0xd and 0xe masks, so a full
            // invalidation still rereads both titles as well as reapplying the fonts.
            mDirtyFlags = 0x8L;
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
        // Any id other than BR.data returns false and leaves mData untouched.
        if (BR.data == variableId) {
            setData((com.heytap.store.product.viewmodels.category.CategoryMoreFilterWindowVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.heytap.store.product.viewmodels.category.CategoryMoreFilterWindowVModel data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model makes executeBindings
            // reread both observables and move its listeners to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the data property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateRegistration: 0 for data.title and 1
        // for data.sortTitle; a true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataSortTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // Only a change reported as BR._all marks the title dirty; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSortTitle(androidx.databinding.ObservableField<java.lang.String> DataSortTitle, int fieldId) {
        // Sets bit 0x2, which lies only in the 0xe mask, so a sortTitle change leaves the title
        // text untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitleGet = null;
        com.heytap.store.product.viewmodels.category.CategoryMoreFilterWindowVModel data = mData;
        java.lang.String dataSortTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        androidx.databinding.ObservableField<java.lang.String> dataSortTitle = null;

        // 0xf covers every flag; if none is set, neither observable is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: a title change sets 0x1; 0x1 & 0xd is 1, so this branch runs, while 0x1 &
            // 0xe is 0, so the sortTitle branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
                // Runs even when dataTitle is null, so a null model or field drops the old
                // listener instead of leaving it on a previous model.
                updateRegistration(0, dataTitle);

                // With no model or field, dataTitleGet stays null and the title text is set to
                // null below.
                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (data != null) {
                    // read data.sortTitle
                    dataSortTitle = data.getSortTitle();
                }
                updateRegistration(1, dataSortTitle);

                if (dataSortTitle != null) {
                    // read data.sortTitle.get()
                    dataSortTitleGet = dataSortTitle.get();
                }
            }
        }
        // Fonts depend only on the invalidateAll bit, so setData and field changes never restyle
        // the four text views.
        if ((dirtyFlags & 0x8L) != 0) {
                FontBindingAdapter.bindOppoFont(this.title, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                FontBindingAdapter.bindOppoFont(this.tvConfirm, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                FontBindingAdapter.bindOppoFont(this.tvReset, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                FontBindingAdapter.bindOppoFont(this.tvSortTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        // Uses the same mask as the read above, so the text is written only when it was reread.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortTitle, dataSortTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.sortTitle
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
