/*
 * Binds a product card to a HomeStoreSurpriseProductModule: fourteen observable fields on the
 * model drive the text, images and visibility of the card's views, and a click on the operate area
 * calls the model's actionClick. All pending work lives in one long bit mask, mDirtyFlags, guarded
 * by locking on the binding: bits 0–13 mark single field changes, bit 14 a new model and bit 15 a
 * full refresh. executeBindings snapshots and clears the mask, re-reads only the flagged fields,
 * moves listeners to the model's current observables and updates just the matching views. Fonts
 * and the click listener are applied only on a full refresh.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;
import com.heytap.store.home.generated.callback.OnClickListener;

/**
 * Keeps the one view slot the base class has no field for (index 11) plus a single click listener,
 * and implements OnClickListener.Listener so that clicks come back through
 * _internalCallbackOnClick.
 */
public class HomeItemStoreSurpriseProductLayoutBindingImpl extends HomeItemStoreSurpriseProductLayoutBinding implements OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings resolves every view from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 16–20 of the bindings array to views that carry an id but no bound expression;
     * mapBindings finds the views in slots 0–15 by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views (the two dividers, the operate card and container, and the
        // RecyclerView) are only handed to the base constructor; executeBindings never sets
        // anything on them.
        sViewsWithIds.put(R.id.tv_hour_divider, 16);
        sViewsWithIds.put(R.id.tv_minute_divider, 17);
        sViewsWithIds.put(R.id.cv_horizontal_operate, 18);
        sViewsWithIds.put(R.id.horizontal_operate, 19);
        sViewsWithIds.put(R.id.recyclerview_item_product, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView boundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root and fills an Object[21], one slot per mapped view, before the
     * private constructor casts the slots to their view types.
     */
    public HomeItemStoreSurpriseProductLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 14 passed here must match the observable slots 0–13 used by updateRegistration
     * and onFieldChange. The casts must follow the base constructor's parameter order: a wrong
     * slot index would hand the wrong view to a field, or fail the cast at runtime.
     */
    private HomeItemStoreSurpriseProductLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.heytap.store.home.widget.ShadowCardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings read to locate the view. Every view
        // that receives values in executeBindings is cleared here, together with the root.
        this.btnMore.setTag(null);
        this.clOperate.setTag(null);
        this.clRoot.setTag(null);
        this.ivImage.setTag(null);
        this.ivProduct.setTag(null);
        // Slot 11 is a text view with no public field, so it is kept privately; executeBindings
        // puts the product title in it and shows or hides it.
        this.boundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.boundView11.setTag(null);
        this.tvDataMinute.setTag(null);
        this.tvDesc.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSecond.setTag(null);
        this.tvTag.setTag(null);
        this.tvTimeTip.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Replaces the initial all-ones mask with bit 15 alone and schedules the first pass. That
        // single bit is enough, because every per-field block in executeBindings also tests
        // 0x8000.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of ORing into it, so pending field bits are dropped. Nothing is
     * lost: bit 15 by itself makes every block run. For example, a pending mask of 0x0041 becomes
     * 0x8000, which still refreshes both the cover image and the action button.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any of bits 0–15 is set, which holds until executeBindings takes its
        // snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the data variable id is accepted; a value of another type passed under that id fails
     * the cast. Any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.home.viewmodels.HomeStoreSurpriseProductModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.home.viewmodels.HomeStoreSurpriseProductModule Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies callbacks on this binding that the data property changed; requestRebind then
        // schedules executeBindings rather than running it inline.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this when an observable registered under a local id changes. That id
        // is the slot given to updateRegistration, so case n must stay paired with
        // updateRegistration(n, …) for the same property. A true result makes the runtime request
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsDayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataTagString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataMinute((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataProductCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataOriginalPrice((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 11 :
                return onChangeDataPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDataTimeTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDataProductTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeData… handler sets the single bit 1 shifted left by its local id; for example,
     * id 10 (original price) sets 0x400. A set on an ObservableField or ObservableBoolean reports
     * the whole-object id, which is the only id that counts. Any other id returns false and
     * schedules nothing.
     */
    private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 controls two views at once: it decides which of tvDataMinute and tvSecond is shown.
     */
    private boolean onChangeDataIsDayVisible(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSecond(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHour(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTagString(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMinute(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataActionText(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProductCoverUrl(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDesc(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The original price is a SpannableStringBuilder inside an ObservableField. Editing the
     * builder in place does not call set, so nothing marks 0x400 until the field is set again.
     */
    private boolean onChangeDataOriginalPrice(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPrice(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTimeTip(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProductTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock. A change that arrives during the pass then
        // sets fresh bits for the next pass instead of being wiped out. The locals below keep
        // their null or false defaults when a block is skipped; each one is only used under the
        // same mask that filled it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataCoverUrl = null;
        boolean dataIsDayVisibleGet = false;
        boolean notDataIsDayVisibleGet = false;
        androidx.databinding.ObservableBoolean dataIsDayVisible = null;
        java.lang.String dataSecondGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataSecond = null;
        boolean androidUtilStringsIsNotEmptyDataDescGetDataDesc = false;
        java.lang.String dataHourGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataHour = null;
        java.lang.String dataTagStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTagString = null;
        java.lang.String dataMinuteGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataMinute = null;
        java.lang.String dataActionTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataActionText = null;
        boolean androidUtilStringsIsNotEmptyDataActionTextGetDataActionText = false;
        com.heytap.store.home.viewmodels.HomeStoreSurpriseProductModule data = mData;
        java.lang.String dataDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataDesc = null;
        java.lang.String dataProductCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataProductCoverUrl = null;
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        android.text.SpannableStringBuilder dataOriginalPriceGet = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> dataOriginalPrice = null;
        java.lang.String dataPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataPrice = null;
        boolean androidUtilStringsIsNotEmptyDataPriceGetDataPrice = false;
        java.lang.String dataTimeTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTimeTip = null;
        java.lang.String dataProductTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataProductTitle = null;
        boolean androidUtilStringsIsNotEmptyDataProductTitleGetDataProductTitle = false;

        // 0xffff covers bits 0–15. When only bit 15 is set this test still passes, and because
        // each inner mask includes 0x8000, all fourteen reads run.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block tests its own bit plus 0x4000 and 0x8000. updateRegistration(0, …) binds
            // slot 0 to the model's current cover field and drops the listener on any earlier one.
            // With a null model it receives null and only unregisters.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (data != null) {
                        // read data.coverUrl
                        dataCoverUrl = data.getCoverUrl();
                    }
                    updateRegistration(0, dataCoverUrl);


                    if (dataCoverUrl != null) {
                        // read data.coverUrl.get()
                        dataCoverUrlGet = dataCoverUrl.get();
                    }
            }
            // If the model or its flag is null, dataIsDayVisibleGet stays false and its negation
            // becomes true. In that case tvDataMinute receives false and tvSecond receives true.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (data != null) {
                        // read data.isDayVisible
                        dataIsDayVisible = data.isDayVisible();
                    }
                    updateRegistration(1, dataIsDayVisible);


                    if (dataIsDayVisible != null) {
                        // read data.isDayVisible.get()
                        dataIsDayVisibleGet = dataIsDayVisible.get();
                    }
                    // read !data.isDayVisible.get()
                    notDataIsDayVisibleGet = !dataIsDayVisibleGet;
            }
            // Worked case: a tick that sets only the seconds field gives a mask of 0x4. 0x4 &
            // 0xc004 is nonzero, so this block runs, while 0x4 & 0xc001 is zero, so the cover
            // block and its registration are skipped.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (data != null) {
                        // read data.second
                        dataSecond = data.getSecond();
                    }
                    updateRegistration(2, dataSecond);


                    if (dataSecond != null) {
                        // read data.second.get()
                        dataSecondGet = dataSecond.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (data != null) {
                        // read data.hour
                        dataHour = data.getHour();
                    }
                    updateRegistration(3, dataHour);


                    if (dataHour != null) {
                        // read data.hour.get()
                        dataHourGet = dataHour.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (data != null) {
                        // read data.tagString
                        dataTagString = data.getTagString();
                    }
                    updateRegistration(4, dataTagString);


                    if (dataTagString != null) {
                        // read data.tagString.get()
                        dataTagStringGet = dataTagString.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (data != null) {
                        // read data.minute
                        dataMinute = data.getMinute();
                    }
                    updateRegistration(5, dataMinute);


                    if (dataMinute != null) {
                        // read data.minute.get()
                        dataMinuteGet = dataMinute.get();
                    }
            }
            // The button's visibility comes from Strings.isNotEmpty on the same action text that
            // is later set on btnMore, so text and visibility always change together under one
            // mask.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (data != null) {
                        // read data.actionText
                        dataActionText = data.getActionText();
                    }
                    updateRegistration(6, dataActionText);


                    if (dataActionText != null) {
                        // read data.actionText.get()
                        dataActionTextGet = dataActionText.get();
                    }


                    // read Strings.isNotEmpty(data.actionText.get())
                    androidUtilStringsIsNotEmptyDataActionTextGetDataActionText = com.heytap.store.base.core.util.Strings.isNotEmpty(dataActionTextGet);
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (data != null) {
                        // read data.productCoverUrl
                        dataProductCoverUrl = data.getProductCoverUrl();
                    }
                    updateRegistration(7, dataProductCoverUrl);


                    if (dataProductCoverUrl != null) {
                        // read data.productCoverUrl.get()
                        dataProductCoverUrlGet = dataProductCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    updateRegistration(8, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (data != null) {
                        // read data.desc
                        dataDesc = data.getDesc();
                    }
                    updateRegistration(9, dataDesc);


                    if (dataDesc != null) {
                        // read data.desc.get()
                        dataDescGet = dataDesc.get();
                    }


                    // read Strings.isNotEmpty(data.desc.get())
                    androidUtilStringsIsNotEmptyDataDescGetDataDesc = com.heytap.store.base.core.util.Strings.isNotEmpty(dataDescGet);
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (data != null) {
                        // read data.originalPrice
                        dataOriginalPrice = data.getOriginalPrice();
                    }
                    updateRegistration(10, dataOriginalPrice);


                    if (dataOriginalPrice != null) {
                        // read data.originalPrice.get()
                        dataOriginalPriceGet = dataOriginalPrice.get();
                    }
            }
            // One emptiness check on the price controls the visibility of both price views. The
            // original-price text comes from a separate field under 0x400, so changing only that
            // field leaves its visibility as the price last set it.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (data != null) {
                        // read data.price
                        dataPrice = data.getPrice();
                    }
                    updateRegistration(11, dataPrice);


                    if (dataPrice != null) {
                        // read data.price.get()
                        dataPriceGet = dataPrice.get();
                    }


                    // read Strings.isNotEmpty(data.price.get())
                    androidUtilStringsIsNotEmptyDataPriceGetDataPrice = com.heytap.store.base.core.util.Strings.isNotEmpty(dataPriceGet);
            }
            // 0xd000 is bits 12, 14 and 15, the same pattern as the other blocks; bit 12 simply
            // shares a hex digit with bits 14 and 15. Likewise 0xe000 below is bits 13, 14 and 15.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (data != null) {
                        // read data.timeTip
                        dataTimeTip = data.getTimeTip();
                    }
                    updateRegistration(12, dataTimeTip);


                    if (dataTimeTip != null) {
                        // read data.timeTip.get()
                        dataTimeTipGet = dataTimeTip.get();
                    }
            }
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (data != null) {
                        // read data.productTitle
                        dataProductTitle = data.getProductTitle();
                    }
                    updateRegistration(13, dataProductTitle);


                    if (dataProductTitle != null) {
                        // read data.productTitle.get()
                        dataProductTitleGet = dataProductTitle.get();
                    }


                    // read Strings.isNotEmpty(data.productTitle.get())
                    androidUtilStringsIsNotEmptyDataProductTitleGetDataProductTitle = com.heytap.store.base.core.util.Strings.isNotEmpty(dataProductTitleGet);
            }
        }
        // Runs only with bit 15 set, which comes from the constructor or invalidateAll and not
        // from setData. Fonts and the click listener therefore stay in place when the model is
        // swapped. The price and the product title get the medium weight; the time tip and the
        // title get bold.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.btnMore, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.clOperate.setOnClickListener(mCallback7);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.boundView11, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDataMinute, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvHour, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvMinute, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvOriginalPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvSecond, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTag, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTimeTip, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_BOLD);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_BOLD);
        }
        // Every update mask below must equal the mask of the block that computed its values.
        // Otherwise the locals would still hold their null or false defaults and would blank the
        // view.
        if ((dirtyFlags & 0xc040L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.btnMore, androidUtilStringsIsNotEmptyDataActionTextGetDataActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMore, dataActionTextGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivImage, dataCoverUrlGet, null, null, null, null);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // Size.parseSize accepts '*' as a separator, so "119*0" gives width 119 and height 0.
            // It is parsed again on each pass that reaches this block; ivImage passes null in the
            // same position.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivProduct, dataProductCoverUrlGet, null, null, android.util.Size.parseSize("119*0"), null);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.boundView11, androidUtilStringsIsNotEmptyDataProductTitleGetDataProductTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView11, dataProductTitleGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // When the day flag is true, tvDataMinute receives true and tvSecond false; when it is
            // false, the reverse.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDataMinute, dataIsDayVisibleGet);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvSecond, notDataIsDayVisibleGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Both views get the same seconds text, so only their visibility tells them apart.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataMinute, dataSecondGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, dataSecondGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, androidUtilStringsIsNotEmptyDataDescGetDataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, dataHourGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinute, dataMinuteGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvOriginalPrice, androidUtilStringsIsNotEmptyDataPriceGetDataPrice);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvPrice, androidUtilStringsIsNotEmptyDataPriceGetDataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, dataOriginalPriceGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, dataTagStringGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeTip, dataTimeTipGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.heytap.store.home.viewmodels.HomeStoreSurpriseProductModule data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.actionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.coverUrl
        flag 1 (0x2L): data.isDayVisible
        flag 2 (0x4L): data.second
        flag 3 (0x8L): data.hour
        flag 4 (0x10L): data.tagString
        flag 5 (0x20L): data.minute
        flag 6 (0x40L): data.actionText
        flag 7 (0x80L): data.productCoverUrl
        flag 8 (0x100L): data.title
        flag 9 (0x200L): data.desc
        flag 10 (0x400L): data.originalPrice
        flag 11 (0x800L): data.price
        flag 12 (0x1000L): data.timeTip
        flag 13 (0x2000L): data.productTitle
        flag 14 (0x4000L): data
        flag 15 (0x8000L): null
    flag mapping end*/
}
