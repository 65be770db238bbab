/*
 * Binds a coupon detail layout to a CouponVModule whose ten ObservableField properties supply the
 * texts, visibility flags and enabled state of the dialog's views. setData, or a change to any
 * registered field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, re-reads only the fields whose masks are hit, re-registers listeners on
 * them and pushes the values into the views. Bits 0–9 track the single fields, bit 10 (0x400) the
 * model object and bit 11 (0x800) the first full binding, so every field mask also contains 0xc00.
 * The constructor must end with invalidateAll so that the first pass applies the fonts and all
 * values.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class CouponDetailDialogBindingImpl extends CouponDetailDialogBinding {

    /**
     * There are no included sub-layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag; the slot numbers must match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load and shared by every instance, since the slot layout never
        // changes.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15–18 hold the two ConstraintLayouts, the image view and the RecyclerView, none of
        // which receives an expression in executeBindings.
        sViewsWithIds.put(R.id.cly_coupon, 15);
        sViewsWithIds.put(R.id.iv_cancel, 16);
        sViewsWithIds.put(R.id.rv_detail_tag, 17);
        sViewsWithIds.put(R.id.cl_detail, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CouponDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0–18 read by the private
        // constructor; mapBindings walks the tree under root and fills the slots for tagged views
        // and for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CouponDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, one per observed ObservableField, with ids 0–9 used by
        // updateRegistration and onFieldChange; the casts follow the superclass constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, which this class keeps itself instead of passing it to
        // the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings matched on; the four views found
        // by id keep their tags.
        this.mboundView0.setTag(null);
        this.tvCouponClaimPb.setTag(null);
        this.tvCouponDesc.setTag(null);
        this.tvCouponDescValue.setTag(null);
        this.tvCouponDetailCancel.setTag(null);
        this.tvCouponDetailClaim.setTag(null);
        this.tvCouponDetailClaimText.setTag(null);
        this.tvCouponScope.setTag(null);
        this.tvCouponScopeValue.setTag(null);
        this.tvCouponTime.setTag(null);
        this.tvCouponType.setTag(null);
        this.tvCouponUse.setTag(null);
        this.tvCouponUseValue.setTag(null);
        this.tvCouponValidity.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Sets the initial-binding bit and schedules the first executeBindings; without it no
        // text, visibility or font would be applied until some field changed.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x800 instead of OR-ing. Each field block in executeBindings tests a mask
     * that contains 0x800, so this one bit forces every field to be re-read and every view to be
     * written, including the font block that only 0x800 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass are handled together.
        requestRebind();
    }

    /**
     * True while any dirty bit remains, meaning that executeBindings has not yet consumed a
     * pending change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic BR variable id to the typed setter; any id other than BR.data is ignored
     * and false is returned, so callers learn that the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.home.component.coupon.CouponVModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets bit 0x400, which every field mask in executeBindings contains. All
     * ten fields are therefore read from the new object, and updateRegistration moves the
     * listeners off the old object's fields. A null model is accepted and sends each view its null
     * or false value.
     */
    public void setData(@Nullable com.heytap.store.home.component.coupon.CouponVModule Data) {
        this.mData = Data;
        // The flag is ORed so that bits already pending from field changes are kept.
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies callbacks registered on this binding for its data property before the rebind
        // runs.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Called when a registered ObservableField notifies. localFieldId is the id that
     * executeBindings gave to updateRegistration, so the case numbers must match those ids; a true
     * result tells the framework that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts to the field type registered under that id, so an id bound to a
                // different field would throw ClassCastException here.
                return onChangeDataCouponConditionsDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataCancelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataPromotionDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataCouponTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataValidityTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataShowProgressBar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeDataButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataPromoGoodsDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0–9 are never registered by this binding, so no rebind is requested.
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all, so only that id sets this field's bit 0x1; any
     * other property id returns false. The nine handlers below follow the same pattern with bits
     * 0x2 through 0x200 in id order.
     */
    private boolean onChangeDataCouponConditionsDesc(androidx.databinding.ObservableField<java.lang.String> DataCouponConditionsDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCancelText(androidx.databinding.ObservableField<java.lang.String> DataCancelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPromotionDesc(androidx.databinding.ObservableField<java.lang.String> DataPromotionDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> DataButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCouponTypeText(androidx.databinding.ObservableField<java.lang.String> DataCouponTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataValidityTime(androidx.databinding.ObservableField<java.lang.String> DataValidityTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowProgressBar(androidx.databinding.ObservableField<java.lang.Boolean> DataShowProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataButtonText(androidx.databinding.ObservableField<java.lang.String> DataButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPromoGoodsDesc(androidx.databinding.ObservableField<java.lang.String> DataPromoGoodsDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a pending rebind. Example: after title.set(...) only bit 0x8 is set, so of the read
     * blocks only the 0xc08 one passes, title is re-read and only tvValue's text is written, while
     * every other view is left as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works on one model even if setData runs
        // meanwhile.
        com.heytap.store.home.component.coupon.CouponVModule data = mData;
        // These defaults are what the views receive when the model or a field is null: null texts
        // and false booleans.
        java.lang.String dataCancelTextGet = null;
        java.lang.String dataTitleGet = null;
        java.lang.String dataPromotionDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataCouponConditionsDesc = null;
        java.lang.String dataCouponConditionsDescGet = null;
        java.lang.String dataPromoGoodsDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataButtonText = null;
        boolean dataCouponConditionsDescGetDataCouponConditionsDescEmpty = false;
        java.lang.Boolean dataShowProgressBarGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataButtonEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        boolean dataButtonEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> dataShowProgressBar = null;
        androidx.databinding.ObservableField<java.lang.String> dataValidityTime = null;
        androidx.databinding.ObservableField<java.lang.String> dataPromotionDesc = null;
        androidx.databinding.ObservableField<java.lang.String> dataCancelText = null;
        boolean notDataShowProgressBarGet = false;
        java.lang.String dataButtonTextGet = null;
        java.lang.String dataValidityTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataPromoGoodsDesc = null;
        java.lang.String dataCouponTypeTextGet = null;
        boolean dataPromotionDescGetDataPromotionDescEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> dataCouponTypeText = null;
        boolean dataPromoGoodsDescGetDataPromoGoodsDescEmpty = false;

        // 0xfff covers all twelve bits; the read phase is skipped when none is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 is the couponConditionsDesc bit plus the model and initial bits, so this
            // field is read on its own change, on a model swap and on the first binding.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (data != null) {
                        // read data.couponConditionsDesc
                        dataCouponConditionsDesc = data.getCouponConditionsDesc();
                    }
                    // Called even when the field is null, so that a listener left on a previous
                    // model's field is dropped; id 0 routes later changes back to
                    // onChangeDataCouponConditionsDesc.
                    updateRegistration(0, dataCouponConditionsDesc);


                    // With a null field the text stays null; the isNotEmpty result computed from
                    // it drives the visibility of the two usage views at the end.
                    if (dataCouponConditionsDesc != null) {
                        // read data.couponConditionsDesc.get()
                        dataCouponConditionsDescGet = dataCouponConditionsDesc.get();
                    }

                    // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.couponConditionsDesc.get())
                    dataCouponConditionsDescGetDataCouponConditionsDescEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataCouponConditionsDescGet);
            }
            // Same pattern for cancelText with bit 0x2 and id 1; only its text is bound, with no
            // visibility flag.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (data != null) {
                        // read data.cancelText
                        dataCancelText = data.getCancelText();
                    }
                    updateRegistration(1, dataCancelText);


                    if (dataCancelText != null) {
                        // read data.cancelText.get()
                        dataCancelTextGet = dataCancelText.get();
                    }
            }
            // promotionDesc, bit 0x4 and id 2, also derives an isNotEmpty flag for the description
            // label and value.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (data != null) {
                        // read data.promotionDesc
                        dataPromotionDesc = data.getPromotionDesc();
                    }
                    updateRegistration(2, dataPromotionDesc);


                    if (dataPromotionDesc != null) {
                        // read data.promotionDesc.get()
                        dataPromotionDescGet = dataPromotionDesc.get();
                    }

                    // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.promotionDesc.get())
                    dataPromotionDescGetDataPromotionDescEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataPromotionDescGet);
            }
            // title, bit 0x8 and id 3, feeds only tvValue.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    updateRegistration(3, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            // safeUnbox turns a null field or a null value into false, so a missing buttonEnabled
            // disables both claim views.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (data != null) {
                        // read data.buttonEnabled
                        dataButtonEnabled = data.getButtonEnabled();
                    }
                    updateRegistration(4, dataButtonEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.buttonEnabled.get())
                    dataButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(dataButtonEnabled != null ? dataButtonEnabled.get() : null);
            }
            // couponTypeText, bit 0x20 and id 5, feeds tvCouponType.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (data != null) {
                        // read data.couponTypeText
                        dataCouponTypeText = data.getCouponTypeText();
                    }
                    updateRegistration(5, dataCouponTypeText);


                    if (dataCouponTypeText != null) {
                        // read data.couponTypeText.get()
                        dataCouponTypeTextGet = dataCouponTypeText.get();
                    }
            }
            // validityTime, bit 0x40 and id 6, feeds tvCouponTime.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (data != null) {
                        // read data.validityTime
                        dataValidityTime = data.getValidityTime();
                    }
                    updateRegistration(6, dataValidityTime);


                    if (dataValidityTime != null) {
                        // read data.validityTime.get()
                        dataValidityTimeGet = dataValidityTime.get();
                    }
            }
            // Keeps the raw Boolean for the progress bar and derives its negation for the claim
            // text; with a null value the Boolean stays null while the negation, through
            // safeUnbox, is true.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (data != null) {
                        // read data.showProgressBar
                        dataShowProgressBar = data.getShowProgressBar();
                    }
                    updateRegistration(7, dataShowProgressBar);


                    if (dataShowProgressBar != null) {
                        // read data.showProgressBar.get()
                        dataShowProgressBarGet = dataShowProgressBar.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(data.showProgressBar.get())
                    notDataShowProgressBarGet = !androidx.databinding.ViewDataBinding.safeUnbox(dataShowProgressBarGet);
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the buttonText bit together with the model and
            // initial bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (data != null) {
                        // read data.buttonText
                        dataButtonText = data.getButtonText();
                    }
                    updateRegistration(8, dataButtonText);


                    if (dataButtonText != null) {
                        // read data.buttonText.get()
                        dataButtonTextGet = dataButtonText.get();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200 for promoGoodsDesc, which also derives an isNotEmpty
            // flag.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (data != null) {
                        // read data.promoGoodsDesc
                        dataPromoGoodsDesc = data.getPromoGoodsDesc();
                    }
                    updateRegistration(9, dataPromoGoodsDesc);


                    if (dataPromoGoodsDesc != null) {
                        // read data.promoGoodsDesc.get()
                        dataPromoGoodsDescGet = dataPromoGoodsDesc.get();
                    }

                    // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.promoGoodsDesc.get())
                    dataPromoGoodsDescGetDataPromoGoodsDescEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataPromoGoodsDescGet);
            }
        }

        // Each write block tests the same mask as its read block, so a view is only touched when
        // its value was re-read in this pass; the progress bar and the claim text receive opposite
        // flags.
        if ((dirtyFlags & 0xc80L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrInvisible(this.tvCouponClaimPb, dataShowProgressBarGet);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrInvisible(this.tvCouponDetailClaimText, notDataShowProgressBarGet);
        }
        // Fonts depend on no model field, so they are set only on the initial-binding bit from
        // invalidateAll and not on setData or field changes.
        if ((dirtyFlags & 0x800L) != 0) {

            // All twelve text views here get the same font constant.
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponDescValue, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponDetailCancel, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponDetailClaimText, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponScope, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponScopeValue, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponTime, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponType, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponUse, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponUseValue, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponValidity, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvValue, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The label and the value share one flag, so the label follows whether the promotion
            // text is non-empty.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvCouponDesc, dataPromotionDescGetDataPromotionDescEmpty);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvCouponDescValue, dataPromotionDescGetDataPromotionDescEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDescValue, dataPromotionDescGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDetailCancel, dataCancelTextGet);
        }
        // The claim container and its text always get the same enabled state.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.tvCouponDetailClaim.setEnabled(dataButtonEnabledGet);
            this.tvCouponDetailClaimText.setEnabled(dataButtonEnabledGet);
        }
        // buttonText sets only the claim text's string; its visibility comes from the
        // showProgressBar block above.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDetailClaimText, dataButtonTextGet);
        }
        // The scope label and value share the promoGoodsDesc flag, and the value view also gets
        // the text.
        if ((dirtyFlags & 0xe00L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvCouponScope, dataPromoGoodsDescGetDataPromoGoodsDescEmpty);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvCouponScopeValue, dataPromoGoodsDescGetDataPromoGoodsDescEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponScopeValue, dataPromoGoodsDescGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponTime, dataValidityTimeGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponType, dataCouponTypeTextGet);
        }
        // The usage label and value share the couponConditionsDesc flag, and the value view also
        // gets the text.
        if ((dirtyFlags & 0xc01L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvCouponUse, dataCouponConditionsDescGetDataCouponConditionsDescEmpty);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvCouponUseValue, dataCouponConditionsDescGetDataCouponConditionsDescEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponUseValue, dataCouponConditionsDescGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, dataTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.couponConditionsDesc
        flag 1 (0x2L): data.cancelText
        flag 2 (0x4L): data.promotionDesc
        flag 3 (0x8L): data.title
        flag 4 (0x10L): data.buttonEnabled
        flag 5 (0x20L): data.couponTypeText
        flag 6 (0x40L): data.validityTime
        flag 7 (0x80L): data.showProgressBar
        flag 8 (0x100L): data.buttonText
        flag 9 (0x200L): data.promoGoodsDesc
        flag 10 (0x400L): data
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
