/*
 * Connects the category screen's view tree to a CategoryVMViewModel held in mData, so that its
 * observable fields drive text, visibility, images, top padding and a click listener. Construction
 * maps the inflated layout into a 27-slot array, hands the views that have ids to the base class
 * and calls invalidateAll. After that, setData or a change in a watched observable sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the fields whose bits are set, re-registers each observable in its numbered slot and writes to
 * the matching views. The nested search bar binding is invalidated, executed and given the
 * lifecycle owner along with this one.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.BR;

public class CategoryFragmentBindingImpl extends CategoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 27 must equal the count passed to mapBindings in the public constructor. Slots
        // 0 to 10 are views written or cast by number below, slot 11 holds the included binding
        // and slots 12 to 26 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The search bar layout is included inside the view at slot 2, and its own binding object
        // is stored at slot 11, which the constructor casts to WidgetSearchLayoutBinding.
        sIncludes.setIncludes(2, 
            new String[]{"widget_search_layout"},
            new int[]{11},
            new int[]{com.heytap.store.product.R.layout.widget_search_layout});
        // Maps layout ids to slots 12 to 26 for views that are only exposed as fields and never
        // written by executeBindings. The constructor reads these slots by number, so any index
        // change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.heytap.store.product.R.id.iv_home_logo, 12);
        sViewsWithIds.put(com.heytap.store.product.R.id.cv_cart, 13);
        sViewsWithIds.put(com.heytap.store.product.R.id.iv_cart_dot, 14);
        sViewsWithIds.put(com.heytap.store.product.R.id.category_fragment_appbar, 15);
        sViewsWithIds.put(com.heytap.store.product.R.id.toolbarLayout, 16);
        sViewsWithIds.put(com.heytap.store.product.R.id.main_category_title, 17);
        sViewsWithIds.put(com.heytap.store.product.R.id.rl_cb_view, 18);
        sViewsWithIds.put(com.heytap.store.product.R.id.cb_view, 19);
        sViewsWithIds.put(com.heytap.store.product.R.id.fl_category_title, 20);
        sViewsWithIds.put(com.heytap.store.product.R.id.recyclerView_category_title, 21);
        sViewsWithIds.put(com.heytap.store.product.R.id.iv_shadow_shade, 22);
        sViewsWithIds.put(com.heytap.store.product.R.id.viewpager2_category, 23);
        sViewsWithIds.put(com.heytap.store.product.R.id.fly_skeleton, 24);
        sViewsWithIds.put(com.heytap.store.product.R.id.fragment_status_view, 25);
        sViewsWithIds.put(com.heytap.store.product.R.id.nss_bubble, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The views at slots 0, 4, 6, 7 and 8 have no field in the base class, so this class keeps
     * them. executeBindings writes text, visibility, a click listener and a drawable to them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // variables
    private OnClickListenerImpl mDataActionFilterAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and returns the views and the include binding in
     * slot order, then the private constructor unpacks them.
     */
    public CategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 10 covers observable slots 0 to 8 used in executeBindings plus
        // slot 9 for the search bar. The casts below follow the base class's parameter order, not
        // slot order; for example, the first argument comes from slot 15.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (com.heytap.store.product.views.widgets.FragmentStatusView) bindings[25]
            , (com.heytap.store.product.databinding.WidgetSearchLayoutBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[17]
            , (com.heytap.store.product.views.NssBubbleView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        // Clears the marker tags that mapBindings used to find these views, so they no longer
        // carry them once mapping is done.
        this.clyBar.setTag(null);
        this.filter.setTag(null);
        // Marks the search bar binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.includeCategorySearchBar);
        this.ivCartBg.setTag(null);
        this.ivCompare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvRecommendBanner.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but this call overwrites it with only the
        // invalidateAll bit 0x800 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigning 0x800 instead of OR-ing it is enough, because every mask tested in executeBindings
     * includes 0x800. As a result, every view is rewritten on the next pass, and the contained
     * search bar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        includeCategorySearchBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or the search bar binding does. The
     * lock only guards the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCategorySearchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the BR.data id is accepted. If the id matches but the value is not a
     * CategoryVMViewModel, the cast throws ClassCastException. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.product.viewmodels.category.CategoryVMViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets bit 0x400, which every data-dependent mask contains. The
     * next pass therefore rereads all nine observables plus paddingTop and moves the listener
     * registrations onto the new object's fields.
     */
    @Override
    public void setData(@Nullable com.heytap.store.product.viewmodels.category.CategoryVMViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the search bar binding, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeCategorySearchBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This is called when a registered observable reports a change. localFieldId is the slot
     * number given to updateRegistration, and each case casts to the type that was registered in
     * that slot. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataFilterBgVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataChatButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataCategoryTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataCompareBgVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataFilterDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeDataFilterTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataIsRecommendVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeDataFilterBg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataRecommendTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeIncludeCategorySearchBar((com.heytap.store.product.databinding.WidgetSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id that ObservableBoolean and ObservableField report when their
     * whole value changes; any other id returns false. Bit 0x1 later reruns the visibility of
     * mboundView8.
     */
    private boolean onChangeDataFilterBgVisible(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above. Bit 0x2 refreshes the content description of ivCartBg.
     */
    private boolean onChangeDataChatButton(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the text of mboundView6.
     */
    private boolean onChangeDataCategoryTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of ivCompare.
     */
    private boolean onChangeDataCompareBgVisible(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the drawable shown in mboundView8.
     */
    private boolean onChangeDataFilterDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the text of filter.
     */
    private boolean onChangeDataFilterTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of both mboundView4 and rvRecommendBanner.
     */
    private boolean onChangeDataIsRecommendVisible(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the image URL loaded into ivCompare.
     */
    private boolean onChangeDataFilterBg(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the text of mboundView4.
     */
    private boolean onChangeDataRecommendTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is set for the search bar slot, but 0xdff excludes it and no mask below tests it.
     * It only keeps hasPendingBindings true until the next pass clears it; the search bar's own
     * work runs through executeBindingsOn.
     */
    private boolean onChangeIncludeCategorySearchBar(com.heytap.store.product.databinding.WidgetSearchLayoutBinding IncludeCategorySearchBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives while views are being
     * written sets fresh bits for a later pass. The locals default to null, false or 0, and those
     * are the values the views receive when data is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFilterTitleGet = null;
        boolean dataFilterBgVisibleGet = false;
        java.lang.String dataChatButtonGet = null;
        androidx.databinding.ObservableBoolean dataFilterBgVisible = null;
        com.heytap.store.product.viewmodels.category.CategoryVMViewModel data = mData;
        boolean dataCompareBgVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataChatButton = null;
        int dataPaddingTop = 0;
        androidx.databinding.ObservableField<java.lang.String> dataFilterBg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsRecommendVisible = null;
        android.graphics.drawable.Drawable dataFilterDrawableGet = null;
        androidx.databinding.ObservableBoolean dataCompareBgVisible = null;
        androidx.databinding.ObservableField<java.lang.String> dataFilterTitle = null;
        java.lang.String dataFilterBgGet = null;
        android.view.View.OnClickListener dataActionFilterAndroidViewViewOnClickListener = null;
        java.lang.Boolean dataIsRecommendVisibleGetBoolean = null;
        androidx.databinding.ObservableField<java.lang.String> dataRecommendTitle = null;
        java.lang.String dataCategoryTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataCategoryTitle = null;
        java.lang.String dataRecommendTitleGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> dataFilterDrawable = null;

        // 0xdff is every bit except 0x200, so if only the search bar is dirty, no view model field
        // is read. For example, after setData the flags are 0x400, which matches this mask and
        // every inner one.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Each block below uses the field's own bit plus 0x400 and 0x800. For 0xc01, a change
            // to filterBgVisible alone (0x1), a new data object or a full invalidation reruns it.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (data != null) {
                        // read data.filterBgVisible
                        dataFilterBgVisible = data.getFilterBgVisible();
                    }
                    // This runs even when data is null. Registering null in slot 0 drops the
                    // listener on any earlier ObservableBoolean, so a replaced view model stops
                    // triggering rebinds.
                    updateRegistration(0, dataFilterBgVisible);


                    if (dataFilterBgVisible != null) {
                        // read data.filterBgVisible.get()
                        dataFilterBgVisibleGet = dataFilterBgVisible.get();
                    }
            }
            // paddingTop and the filter click handler are plain values, not observables. Only a
            // new data object or a full invalidation (0xc00) rereads them.
            if ((dirtyFlags & 0xc00L) != 0) {



                    if (data != null) {
                        // read data.paddingTop
                        dataPaddingTop = data.getPaddingTop();

                        // One listener instance is kept and pointed at the current view model.
                        // When data is null this block is skipped, the local stays null and
                        // mboundView7 ends up with no click listener.
                        if (mDataActionFilterAndroidViewViewOnClickListener == null) {
                            mDataActionFilterAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        dataActionFilterAndroidViewViewOnClickListener = mDataActionFilterAndroidViewViewOnClickListener.setValue(data);
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {



                    if (data != null) {
                        // read data.chatButton
                        dataChatButton = data.getChatButton();
                    }
                    // Slots 1 to 8 are registered the same way. Each slot number must match the
                    // case in onFieldChange that casts it.
                    updateRegistration(1, dataChatButton);


                    if (dataChatButton != null) {
                        // read data.chatButton.get()
                        dataChatButtonGet = dataChatButton.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {



                    if (data != null) {
                        // read data.categoryTitle
                        dataCategoryTitle = data.getCategoryTitle();
                    }
                    updateRegistration(2, dataCategoryTitle);


                    if (dataCategoryTitle != null) {
                        // read data.categoryTitle.get()
                        dataCategoryTitleGet = dataCategoryTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (data != null) {
                        // read data.compareBgVisible
                        dataCompareBgVisible = data.getCompareBgVisible();
                    }
                    updateRegistration(3, dataCompareBgVisible);


                    if (dataCompareBgVisible != null) {
                        // read data.compareBgVisible.get()
                        dataCompareBgVisibleGet = dataCompareBgVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {



                    if (data != null) {
                        // read data.filterDrawable
                        dataFilterDrawable = data.getFilterDrawable();
                    }
                    updateRegistration(4, dataFilterDrawable);


                    if (dataFilterDrawable != null) {
                        // read data.filterDrawable.get()
                        dataFilterDrawableGet = dataFilterDrawable.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {



                    if (data != null) {
                        // read data.filterTitle
                        dataFilterTitle = data.getFilterTitle();
                    }
                    updateRegistration(5, dataFilterTitle);


                    if (dataFilterTitle != null) {
                        // read data.filterTitle.get()
                        dataFilterTitleGet = dataFilterTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {



                    if (data != null) {
                        // read data.isRecommendVisible
                        dataIsRecommendVisible = data.isRecommendVisible();
                    }
                    updateRegistration(6, dataIsRecommendVisible);


                    // Kept as a boxed Boolean, so a null inside the field reaches
                    // bindVisibleOrGone as null rather than false.
                    if (dataIsRecommendVisible != null) {
                        // read data.isRecommendVisible.get()
                        dataIsRecommendVisibleGetBoolean = dataIsRecommendVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {



                    if (data != null) {
                        // read data.filterBg
                        dataFilterBg = data.getFilterBg();
                    }
                    updateRegistration(7, dataFilterBg);


                    if (dataFilterBg != null) {
                        // read data.filterBg.get()
                        dataFilterBgGet = dataFilterBg.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {



                    if (data != null) {
                        // read data.recommendTitle
                        dataRecommendTitle = data.getRecommendTitle();
                    }
                    updateRegistration(8, dataRecommendTitle);


                    if (dataRecommendTitle != null) {
                        // read data.recommendTitle.get()
                        dataRecommendTitleGet = dataRecommendTitle.get();
                    }
            }
        }
        // The fonts are constants, so they are applied only on full invalidation, not on data or
        // field changes.
        if ((dirtyFlags & 0x800L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.filter, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView4, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView6, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        // Each write uses the same mask as the read block that produced its value, so a view is
        // touched only when its input may have changed. For example, filterTitle.set sets 0x20,
        // and of the writes only the filter text below runs.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filter, dataFilterTitleGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // setContentDescription exists from API level 4, hence the build check before the chat
            // button text is set as ivCartBg's description.
            if (getBuildSdkInt() >= 4) {
                this.ivCartBg.setContentDescription(dataChatButtonGet);
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // ivCompare takes its visibility from compareBgVisible (0x8) and its image from
            // filterBg (0x80), and the two update independently.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.ivCompare, dataCompareBgVisibleGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivCompare, dataFilterBgGet, null, null, null, null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Both views read one flag, so the recommend title and the banner show or hide
            // together.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView4, dataIsRecommendVisibleGetBoolean);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.rvRecommendBanner, dataIsRecommendVisibleGetBoolean);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataRecommendTitleGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataCategoryTitleGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView7.setOnClickListener(dataActionFilterAndroidViewViewOnClickListener);
            // Only the top padding comes from the view model; the other three sides are passed as
            // null. The int is boxed to Integer for the adapter.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindPadding(this.statusBar, (java.lang.Integer) null, (java.lang.Integer)dataPaddingTop, (java.lang.Integer) null, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // mboundView8 likewise takes its visibility and its drawable from two separate fields.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView8, dataFilterBgVisibleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, dataFilterDrawableGet);
        }
        // Runs the search bar binding's pending work at the end of this pass, after all of this
        // binding's views are written.
        executeBindingsOn(includeCategorySearchBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is set only through setValue.
         */
        private com.heytap.store.product.viewmodels.category.CategoryVMViewModel value;
        /**
         * Returns this listener for a non-null model and null otherwise, so the caller installs
         * nothing when there is no model.
         */
        public OnClickListenerImpl setValue(com.heytap.store.product.viewmodels.category.CategoryVMViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the model's actionFilter. value is non-null while this
         * instance is installed, because it is only installed after setValue is given a non-null
         * model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionFilter(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.filterBgVisible
        flag 1 (0x2L): data.chatButton
        flag 2 (0x4L): data.categoryTitle
        flag 3 (0x8L): data.compareBgVisible
        flag 4 (0x10L): data.filterDrawable
        flag 5 (0x20L): data.filterTitle
        flag 6 (0x40L): data.isRecommendVisible
        flag 7 (0x80L): data.filterBg
        flag 8 (0x100L): data.recommendTitle
        flag 9 (0x200L): includeCategorySearchBar
        flag 10 (0x400L): data
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
