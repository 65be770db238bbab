/*
 * Binds a filter bar of three clickable sections (sort, price, more) to a FindFilterView. It
 * writes the view's observable texts, selection flags, visibility flags, price icon and background
 * color onto the views, and routes clicks back to it. A 13-bit dirty mask drives everything: bits
 * 0 to 10 stand for the eleven observables read from the data, 0x800 for replacing the data
 * object, and 0x1000 for a full invalidation. setData, invalidateAll and the change handlers only
 * set bits and request a rebind. executeBindings later snapshots and clears the mask, re-reads
 * only the sections whose bits are set, re-registers their observables and applies the values.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.product.BR;
import com.heytap.store.product.R;

/**
 * The mask lives in mDirtyFlags. Its all-ones initial value is overwritten with 0x1000 by
 * invalidateAll at the end of construction, so the first pass runs every section, fonts included.
 */
public class ItemFindFilterProductBindingImpl extends ItemFindFilterProductBinding {

    /**
     * No other layouts are included, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. iv_sort_arrow is collected into slot
     * 9 of the bindings array so the base class can expose it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is slot 0 and this container is slot 1; only this container receives the
     * background color binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mDataActionPriceCLickAndroidViewViewOnClickListener;
    /**
     * These listener holders are created lazily and kept across passes, so a rebind retargets them
     * through setValue instead of allocating new ones.
     */
    private OnClickListenerImpl1 mDataActionMoreClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataActionSortClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 9 must match the bindings[9] cast passed as the second view to the base
        // constructor.
        sViewsWithIds.put(R.id.iv_sort_arrow, 9);
    }
    public ItemFindFilterProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-element array, slots 0 to 9, with the views
        // it finds by tag or through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFindFilterProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching localFieldId 0 to 10 in onFieldChange and
        // updateRegistration. The casts pick the views the base class exposes as public fields, so
        // these indexes must agree with the slots mapBindings fills.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views, now that each view is held in a
        // field.
        this.ivPriceFilter.setTag(null);
        this.llMore.setTag(null);
        this.llPrice.setTag(null);
        this.llSort.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMore.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSort.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 alone is enough: every section mask in
                // executeBindings includes it. For example, 0x1000 & 0x1801 is nonzero, so every
                // view gets written.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setData, an observable change or invalidateAll, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is accepted. Any other id returns false so the caller knows the variable
        // does not belong to this layout; a non-null value of another type makes the cast throw.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.product.views.widgets.FindFilterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.heytap.store.product.views.widgets.FindFilterView Data) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // object. The old object's observables stay registered until executeBindings calls
        // updateRegistration with the new ones.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x800 is in every section mask except the font one, so a new data object
            // refreshes all values and listeners but not the fonts.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's data property; the rebind is requested separately
        // on the next line.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the case
        // numbers must match those slots. A handler returning true marks the change as relevant;
        // an unknown slot falls through to false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPriceIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataSort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataIsSorted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataIsMoreFilterSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataIsPriceSortVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDataIsContainMoreFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDataBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDataIsSortVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDataIsPriceFiltered((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDataPriceFilter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataMoreFilter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in bit 1 << localFieldId, here slot 0 giving 0x1. It reacts only to
     * BR._all, the id that ObservableInt, ObservableBoolean and ObservableField report when set;
     * any other field id is ignored.
     */
    private boolean onChangeDataPriceIconRes(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSort(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSorted(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsMoreFilterSelected(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsPriceSortVisible(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsContainMoreFilter(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBackgroundColor(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSortVisible(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsPriceFiltered(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPriceFilter(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 gives 0x400 (1 << 10), the highest per-observable bit; 0x800 and 0x1000 are kept for
     * setData and invalidateAll.
     */
    private boolean onChangeDataMoreFilter(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the same lock the setters use. A change arriving
        // mid-pass then sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the data once so the whole pass uses one object, even if setData runs meanwhile.
        com.heytap.store.product.views.widgets.FindFilterView data = mData;
        // These defaults are used when data or an observable is null: listeners null, ints 0,
        // booleans false, strings null. The views then receive exactly these values.
        OnClickListenerImpl valueData = null;
        OnClickListenerImpl1 valueData1 = null;
        OnClickListenerImpl2 valueData2 = null;
        int dataPriceIconResGet = 0;
        java.lang.String dataSortGet = null;
        boolean dataIsSortedGet = false;
        boolean dataIsMoreFilterSelectedGet = false;
        boolean dataIsPriceSortVisibleGet = false;
        boolean dataIsContainMoreFilterGet = false;
        int dataBackgroundColorGet = 0;
        boolean dataIsSortVisibleGet = false;
        boolean dataIsPriceFilteredGet = false;
        java.lang.String dataPriceFilterGet = null;
        java.lang.String dataMoreFilterGet = null;

        // 0x1fff covers all 13 bits, so the read phase is skipped only when nothing is dirty.
        if (((dirtyFlags & 0x1fffL) != 0)) {

            // Listeners depend only on the data object, so only bits 0x800 and 0x1000 matter here.
            // With null data the listeners stay null and are removed from the views below.
            if ((dirtyFlags & 0x1800L) != 0 && data != null) {
                // read data::actionPriceCLick
                if (mDataActionPriceCLickAndroidViewViewOnClickListener == null) {
                    mDataActionPriceCLickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue points the holder at the current data and returns the holder itself, or
                // null for null data.
                valueData = mDataActionPriceCLickAndroidViewViewOnClickListener.setValue(data);
                // read data::actionMoreClick
                if (mDataActionMoreClickAndroidViewViewOnClickListener == null) {
                    mDataActionMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                valueData1 = mDataActionMoreClickAndroidViewViewOnClickListener.setValue(data);
                // read data::actionSortClick
                if (mDataActionSortClickAndroidViewViewOnClickListener == null) {
                    mDataActionSortClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                valueData2 = mDataActionSortClickAndroidViewViewOnClickListener.setValue(data);
            }

            // Example: a change to sort alone sets 0x2, and 0x2 & 0x1801 is 0, so this price-icon
            // section is skipped. setData sets 0x800, so the section runs.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.databinding.ObservableInt dataPriceIconRes = null;
                if (data != null) {
                    // read data.priceIconRes
                    dataPriceIconRes = data.getPriceIconRes();
                }
                // Retargets slot 0 to the current observable and drops the previous one; null just
                // unregisters. Later changes on a replaced object therefore no longer reach this
                // binding.
                updateRegistration(0, dataPriceIconRes);
                if (dataPriceIconRes != null) {
                    // read data.priceIconRes.get()
                    dataPriceIconResGet = dataPriceIconRes.get();
                }
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> dataSort = null;
                if (data != null) {
                    // read data.sort
                    dataSort = data.getSort();
                }
                // The slot number must match the onFieldChange case that maps it to bit 0x2.
                updateRegistration(1, dataSort);
                if (dataSort != null) {
                    // read data.sort.get()
                    dataSortGet = dataSort.get();
                }
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.databinding.ObservableBoolean dataIsSorted = null;
                if (data != null) {
                    // read data.isSorted
                    dataIsSorted = data.isSorted();
                }
                updateRegistration(2, dataIsSorted);
                if (dataIsSorted != null) {
                    // read data.isSorted.get()
                    dataIsSortedGet = dataIsSorted.get();
                }
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.databinding.ObservableBoolean dataIsMoreFilterSelected = null;
                if (data != null) {
                    // read data.isMoreFilterSelected
                    dataIsMoreFilterSelected = data.isMoreFilterSelected();
                }
                updateRegistration(3, dataIsMoreFilterSelected);
                if (dataIsMoreFilterSelected != null) {
                    // read data.isMoreFilterSelected.get()
                    dataIsMoreFilterSelectedGet = dataIsMoreFilterSelected.get();
                }
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.databinding.ObservableBoolean dataIsPriceSortVisible = null;
                if (data != null) {
                    // read data.isPriceSortVisible
                    dataIsPriceSortVisible = data.isPriceSortVisible();
                }
                updateRegistration(4, dataIsPriceSortVisible);
                if (dataIsPriceSortVisible != null) {
                    // read data.isPriceSortVisible.get()
                    dataIsPriceSortVisibleGet = dataIsPriceSortVisible.get();
                }
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.databinding.ObservableBoolean dataIsContainMoreFilter = null;
                if (data != null) {
                    // read data.isContainMoreFilter
                    dataIsContainMoreFilter = data.isContainMoreFilter();
                }
                updateRegistration(5, dataIsContainMoreFilter);
                if (dataIsContainMoreFilter != null) {
                    // read data.isContainMoreFilter.get()
                    dataIsContainMoreFilterGet = dataIsContainMoreFilter.get();
                }
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.databinding.ObservableInt dataBackgroundColor = null;
                if (data != null) {
                    // read data.backgroundColor
                    dataBackgroundColor = data.getBackgroundColor();
                }
                updateRegistration(6, dataBackgroundColor);
                if (dataBackgroundColor != null) {
                    // read data.backgroundColor.get()
                    dataBackgroundColorGet = dataBackgroundColor.get();
                }
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.databinding.ObservableBoolean dataIsSortVisible = null;
                if (data != null) {
                    // read data.isSortVisible
                    dataIsSortVisible = data.isSortVisible();
                }
                updateRegistration(7, dataIsSortVisible);
                if (dataIsSortVisible != null) {
                    // read data.isSortVisible.get()
                    dataIsSortVisibleGet = dataIsSortVisible.get();
                }
            }

            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.databinding.ObservableBoolean dataIsPriceFiltered = null;
                if (data != null) {
                    // read data.isPriceFiltered
                    dataIsPriceFiltered = data.isPriceFiltered();
                }
                updateRegistration(8, dataIsPriceFiltered);
                if (dataIsPriceFiltered != null) {
                    // read data.isPriceFiltered.get()
                    dataIsPriceFilteredGet = dataIsPriceFiltered.get();
                }
            }

            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> dataPriceFilter = null;
                if (data != null) {
                    // read data.priceFilter
                    dataPriceFilter = data.getPriceFilter();
                }
                updateRegistration(9, dataPriceFilter);
                if (dataPriceFilter != null) {
                    // read data.priceFilter.get()
                    dataPriceFilterGet = dataPriceFilter.get();
                }
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> dataMoreFilter = null;
                if (data != null) {
                    // read data.moreFilter
                    dataMoreFilter = data.getMoreFilter();
                }
                updateRegistration(10, dataMoreFilter);
                if (dataMoreFilter != null) {
                    // read data.moreFilter.get()
                    dataMoreFilterGet = dataMoreFilter.get();
                }
            }
        }
        // The apply phase reuses each section's mask, so a view is written only when one of its
        // inputs may have changed. With null data it receives the defaults.
        if ((dirtyFlags & 0x1801L) != 0) {
            ImageBindingAdapter.bindDrawable(this.ivPriceFilter, dataPriceIconResGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // The more section takes both a selected state and a visibility, each driven by its
            // own bit (0x8 and 0x20).
            ViewBindingAdapter.bindSelected(this.llMore, dataIsMoreFilterSelectedGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindingAdapter.bindVisibleOrGone(this.llMore, dataIsContainMoreFilterGet);
        }
        // All three click targets are set together because their listeners share the same two
        // trigger bits.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.llMore.setOnClickListener(valueData1);
            this.llPrice.setOnClickListener(valueData);
            this.llSort.setOnClickListener(valueData2);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingAdapter.bindVisibleOrGone(this.llPrice, dataIsPriceSortVisibleGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // Price and sort selection are set directly on the view, unlike the more section,
            // which goes through the selected adapter.
            this.llPrice.setSelected(dataIsPriceFilteredGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindingAdapter.bindVisibleOrGone(this.llSort, dataIsSortVisibleGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.llSort.setSelected(dataIsSortedGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindingAdapter.bindBackgroundColor(this.mboundView1, dataBackgroundColorGet);
        }
        // Bit 0x1000 is set only by invalidateAll, so fonts are applied on full invalidation, not
        // on setData or field changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            FontBindingAdapter.bindOppoFont(this.tvMore, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvPrice, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvSort, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Receives null text when the data or its moreFilter observable is null.
            TextViewBindingAdapter.setText(this.tvMore, dataMoreFilterGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, dataPriceFilterGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.tvSort, dataSortGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the data object that clicks are forwarded to; it is replaced on every pass that
         * rebuilds the listeners.
         */
        private com.heytap.store.product.views.widgets.FindFilterView value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this holder is attached to a view, because setValue
            // returns null for null data and the view then gets no listener.
            this.value.actionPriceCLick(arg0); 
        }

        public OnClickListenerImpl setValue(com.heytap.store.product.views.widgets.FindFilterView value) {
            this.value = value;
            // Returning null for null data makes the view drop its listener instead of keeping one
            // that would dereference null.
            return value == null ? null : this;
        }
    }
    /**
     * Follows the same pattern, forwarding clicks on the more section to actionMoreClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.heytap.store.product.views.widgets.FindFilterView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionMoreClick(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.heytap.store.product.views.widgets.FindFilterView value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on the sort section to actionSortClick, with the same null handling in
     * setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.heytap.store.product.views.widgets.FindFilterView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionSortClick(arg0); 
        }

        public OnClickListenerImpl2 setValue(com.heytap.store.product.views.widgets.FindFilterView value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
