/*
 * Binds a product tag to a three-view row. The LinearLayout root takes a background drawable, an
 * image view takes an icon drawable, and a text view takes the tag text, a text colour resource
 * and a fixed font. Apart from the tag entity itself, three observable values read from it are
 * watched through listener slots 0 to 2, so a change inside any of them reaches onFieldChange and
 * marks only its own bit. The dirty word uses 0x1, 0x2 and 0x4 for those observables, 0x8 for a
 * new entity and 0x10 for a full refresh. executeBindings gates each view update with the bits
 * that update depends on.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.BR;

public class ItemProductListTagBindingImpl extends ItemProductListTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    public ItemProductListTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductListTagBindingImpl(DataBindingComponent bindingComponent,
                                          View root, Object[] bindings) {
        // The 3 here is the number of observable listener slots used by updateRegistration,
        // separate from the three collected views.
        super(bindingComponent, root, 3
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-refresh bit; every mask in executeBindings includes it, so all
            // views are redone, including the font.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.product.entity.ProductTag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.heytap.store.product.entity.ProductTag Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x8 marks the entity itself, and every data-dependent mask includes it, since a new
            // entity may bring different observables and text.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is the background
        // drawable, 1 the icon drawable and 2 the text colour; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTagBgDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeDataTagDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeDataTextColorRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTagBgDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> DataTagBgDrawable, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit and returns true so a rebind
        // follows; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTagDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> DataTagDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTextColorRes(androidx.databinding.ObservableInt DataTextColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> dataTagDrawable = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> dataTagBgDrawable1 = null;
        androidx.databinding.ObservableInt dataTextColorRes = null;
        com.heytap.store.product.entity.ProductTag data = mData;
        android.graphics.drawable.Drawable dataTagBgDrawableGet = null;
        int dataTextColorResGet = 0;
        java.lang.String dataTag = null;
        android.graphics.drawable.Drawable dataTagDrawableGet = null;

        // 0x1f is the union of all five bits, so any pending bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                if (data != null) {
                    // read data.tag
                    dataTag = data.getTag();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (data != null) {
                    // read data.tagBgDrawable
                    dataTagBgDrawable1 = data.getTagBgDrawable();
                }
                // Registers the current background observable in slot 0 so its later changes come
                // back through onFieldChange; this reruns whenever the entity changes, moving the
                // listener to the new entity's observable.
                updateRegistration(0, dataTagBgDrawable1);


                if (dataTagBgDrawable1 != null) {
                    // read data.tagBgDrawable.get()
                    dataTagBgDrawableGet = dataTagBgDrawable1.get();
                }
            }
            // Worked case: the icon observable fires and onChangeDataTagDrawable sets 0x2; 0x2 &
            // 0x19, 0x2 & 0x1c and 0x2 & 0x18 are all zero while 0x2 & 0x1a is not, so only the
            // icon is reread and reapplied.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (data != null) {
                    // read data.tagDrawable
                    dataTagDrawable = data.getTagDrawable();
                }
                updateRegistration(1, dataTagDrawable);


                if (dataTagDrawable != null) {
                    // read data.tagDrawable.get()
                    dataTagDrawableGet = dataTagDrawable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (data != null) {
                    // read data.textColorRes
                    dataTextColorRes = data.getTextColorRes();
                }
                updateRegistration(2, dataTextColorRes);


                // A null observable or a null entity leaves the colour value at 0, which is still
                // passed to the text colour adapter.
                if (dataTextColorRes != null) {
                    // read data.textColorRes.get()
                    dataTextColorResGet = dataTextColorRes.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindBackgroundDrawable(this.mboundView0, dataTagBgDrawableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dataTagDrawableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorResource(this.mboundView2, dataTextColorResGet);
        }
        // The font depends on no data, so only a full refresh reapplies it.
        if ((dirtyFlags & 0x10L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView2, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        // The text needs the entity bit or a full refresh; an observable change on its own never
        // rewrites it.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTag);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data.tagBgDrawable
        flag 1 (0x2L): data.tagDrawable
        flag 2 (0x4L): data.textColorRes
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
