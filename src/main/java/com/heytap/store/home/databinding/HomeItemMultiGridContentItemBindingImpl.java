/*
 * Binds one multi-grid content card to a HomeMultiGridVModule: the cover image, the title and
 * subtitle text, their colors and visibility, and fixed fonts. Five observable slots track the
 * module's coverUrl, title, subTitleColor, titleColor and subTitle. A change to one of them, a new
 * data object or a full invalidation sets bits in mDirtyFlags, and requestRebind later runs
 * executeBindings, which re-reads and pushes only the groups whose bits are set. Listener
 * callbacks and the binding pass share the flag word, so each access to it after construction
 * happens under synchronized(this).
 */
package com.heytap.store.home.databinding;

import android.view.View;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class HomeItemMultiGridContentItemBindingImpl extends HomeItemMultiGridContentItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cl_main is captured without an expression; it takes slot 4 of the five-view array
        // that mapBindings fills, while slots 0 to 3 hold the root card and the three bound views.
        sViewsWithIds.put(R.id.cl_main, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public HomeItemMultiGridContentItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns the five views in slot order, which
        // the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemMultiGridContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the count of observable slots (0 to 4) used by updateRegistration and
        // onFieldChange, not the view count.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views carried binding tags so mapBindings could locate them; once captured, the tags
        // are cleared.
        this.ivBg.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6. Every mask tested in executeBindings contains 0x40 (for example
                // 0x40 & 0x61 = 0x40), so this single bit runs every branch, including the font
                // setup that nothing else triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Other ids return false so the caller knows this
        // layout ignores them, and a non-module object for BR.data fails the cast.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.viewmodels.HomeMultiGridVModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.heytap.store.home.viewmodels.HomeMultiGridVModule Data) {
        // mData is stored before the flag is raised, so the scheduled pass reads the new module.
        this.mData = Data;
        synchronized(this) {
            // 0x20 appears in all five data masks (0x61, 0x62, 0x64, 0x68, 0x70) but does not
            // equal 0x40. A new module therefore re-reads every observable and re-registers its
            // listeners while leaving the fonts untouched.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its data property changed, separately from the view
        // refresh that requestRebind schedules.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so slot 0 is coverUrl
        // through slot 4 subTitle.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataSubTitleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataTitleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<java.lang.String> DataCoverUrl, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty. Any other field id returns
        // false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds the title branch, mask 0x62.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubTitleColor(androidx.databinding.ObservableInt DataSubTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 feeds the subtitle color branch, mask 0x64.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitleColor(androidx.databinding.ObservableInt DataTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 feeds the title color branch, mask 0x68.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubTitle(androidx.databinding.ObservableField<java.lang.String> DataSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 feeds the subtitle text and visibility branch, mask 0x70.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataSubTitleColorGet = 0;
        int dataTitleColorGet = 0;
        java.lang.String dataSubTitleGet = null;
        java.lang.String dataCoverUrlGet = null;
        boolean dataTitleIsNotEmptyDataTitleGet = false;
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableInt dataSubTitleColorDataSubTitleColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataCoverUrlDataCoverUrl = null;
        androidx.databinding.ObservableInt dataTitleColorDataTitleColor = null;
        // With no data, every local keeps its default: null strings and 0 colors. Those defaults
        // are still pushed into the views.
        com.heytap.store.home.viewmodels.HomeMultiGridVModule data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        boolean dataSubTitleIsNotEmptyDataSubTitleGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataSubTitle = null;

        // 0x7f covers all seven flags. Each inner mask combines one observable bit with the data
        // bit 0x20 and the full-invalidation bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.coverUrl
                        dataCoverUrlDataCoverUrl = data.getCoverUrl();
                    }
                    // Moves slot 0's listener to the current coverUrl observable. Passing null,
                    // when data is null, drops the listener on the previous one.
                    updateRegistration(0, dataCoverUrlDataCoverUrl);


                    if (dataCoverUrlDataCoverUrl != null) {
                        // read data.coverUrl.get()
                        dataCoverUrlGet = dataCoverUrlDataCoverUrl.get();
                    }
            }
            // Example: a title set() raises 0x2, and 0x2 & 0x62 is nonzero, so only this branch
            // and the tvTitle updates run.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    updateRegistration(1, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }


                    // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.title.get())
                    dataTitleIsNotEmptyDataTitleGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTitleGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.subTitleColor
                        dataSubTitleColorDataSubTitleColorGet = data.getSubTitleColor();
                    }
                    // Slot 2 now follows the current subTitleColor observable.
                    updateRegistration(2, dataSubTitleColorDataSubTitleColorGet);


                    if (dataSubTitleColorDataSubTitleColorGet != null) {
                        // read data.subTitleColor.get()
                        dataSubTitleColorGet = dataSubTitleColorDataSubTitleColorGet.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.titleColor
                        dataTitleColorDataTitleColor = data.getTitleColor();
                    }
                    // Slot 3 now follows the current titleColor observable.
                    updateRegistration(3, dataTitleColorDataTitleColor);


                    if (dataTitleColorDataTitleColor != null) {
                        // read data.titleColor.get()
                        dataTitleColorGet = dataTitleColorDataTitleColor.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.subTitle
                        dataSubTitle = data.getSubTitle();
                    }
                    // Slot 4 now follows the current subTitle observable.
                    updateRegistration(4, dataSubTitle);


                    if (dataSubTitle != null) {
                        // read data.subTitle.get()
                        dataSubTitleGet = dataSubTitle.get();
                    }


                    // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.subTitle.get())
                    dataSubTitleIsNotEmptyDataSubTitleGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataSubTitleGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs when coverUrl, data or everything changed. dataCoverUrlGet is still null when
            // data or its coverUrl is null.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivBg, dataCoverUrlGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.tvSubTitle, dataSubTitleColorGet);
        }
        // Fonts are fixed values, so they are applied only on a full invalidation (bit 0x40).
        if ((dirtyFlags & 0x40L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvSubTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_BOLD);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility and text share mask 0x70, so they always update together from the same
            // subtitle read.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvSubTitle, dataSubTitleIsNotEmptyDataSubTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, dataSubTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.tvTitle, dataTitleColorGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The title's visibility and text both come from the single dataTitleGet read in the
            // 0x62 branch.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTitle, dataTitleIsNotEmptyDataTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.coverUrl
        flag 1 (0x2L): data.title
        flag 2 (0x4L): data.subTitleColor
        flag 3 (0x8L): data.titleColor
        flag 4 (0x10L): data.subTitle
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
