/*
 * Binds an order item layout to an ItemAllOrdersVModel: the model's observable fields drive text,
 * visibility and an image on the item's views, and seven click listeners forward taps back to the
 * model. One long, mDirtyFlags, records what must be redrawn: bits 0 to 16 stand for the model's
 * observables, bit 17 for the model reference itself and bit 18 for a full refresh. setData and
 * the onChange handlers only set bits under the object lock and schedule a rebind. executeBindings
 * later takes and clears the bits, re-reads just the affected observables, re-registers change
 * listeners on them and pushes the values into the views. Fonts and click listeners are applied
 * only on a full-refresh pass, which the constructor starts through invalidateAll.
 */
package com.heytap.usercenter.databinding;

import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.util.Strings;
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ItemAllOrdersBindingImpl extends ItemAllOrdersBinding implements com.heytap.usercenter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 16 is the divider view handed to the superclass as the last constructor argument;
        // it has no expressions and is never touched again.
        sViewsWithIds.put(R.id.v_account_menu_bottom_divider, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Views without an id of their own are reachable only through these fields, taken from
     * bindings slots 1, 10 and 8.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener carries its own source id (1 to 7), which _internalCallbackOnClick uses to
     * pick the model action; all of them are attached in the bit-18 block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point: mapBindings walks the root's view tree once and fills an array of 17
     * slots, which the private constructor then unpacks.
     */
    public ItemAllOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Indexes into bindings must match the slots mapBindings filled; a view moved to another slot
     * would be cast to the wrong type here.
     */
    private ItemAllOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the 14 views that have ids and exposes them as fields such as
        // btPayNow and tvTitle, in the order passed here.
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Clears the tags that mapBindings used to locate each view, so those markers are not left
        // on the views after binding is set up.
        this.btPayNow.setTag(null);
        this.clyOrderCard.setTag(null);
        this.ivActionArrow.setTag(null);
        this.ivArrow.setTag(null);
        this.llRoot.setTag(null);
        // The three views without ids are cast and stored here, since the superclass does not hold
        // them.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderRecycler.setTag(null);
        this.tvInfo.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvShippingTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewMore.setTag(null);
        this.tvViewMore2.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 6);
        // Listeners must exist before invalidateAll, because the first bind pass attaches them to
        // the views.
        mCallback2 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with bit 18 alone; every mask in
        // executeBindings includes that bit, so the first pass reads every observable and also
        // sets fonts and click listeners.
        invalidateAll();
    }

    /**
     * Forces a full refresh: setting only bit 18 (0x40000) is enough, since every read and write
     * block tests that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, but no bits are lost because bit 18 already
                // makes every block run.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * With no included bindings, pending work is just a non-zero dirty mask, read under the same
     * lock that writers use.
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
     * Only BR.data is accepted; any other id returns false so the caller knows this layout has no
     * such variable. Passing an object that is not an ItemAllOrdersVModel for BR.data throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.viewmodel.ItemAllOrdersVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model (including with null) sets bit 17, which every observable block tests,
     * so on the next pass every observable is re-read from the new model and its listener moved
     * over to it.
     */
    public void setData(@Nullable com.heytap.usercenter.viewmodel.ItemAllOrdersVModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 17 is 0x20000; the field is written before the lock, but executeBindings reads
            // mData only after it has taken the flags.
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that its data property changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Called with the local id that updateRegistration gave each observable, numbered 0 to 16 in
     * the same order as the dirty bits. Returning true makes the binding schedule a rebind; an
     * unknown id returns false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsShowShippingTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataOrderTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataBtPayNowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataShippingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataIsShowViewMore2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDataActionArrowVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDataActionArrowUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataRightButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDataOrderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataIsShowViewMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDataInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDataClyOrderCardVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeDataOrderStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeDataBtPayNowVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeDataShippingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeDataViewMore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: the observable's local id n maps to dirty bit 2^n,
     * here 0 to 0x1.
     */
    private boolean onChangeDataIsShowShippingTime(androidx.databinding.ObservableBoolean DataIsShowShippingTime, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the bit; a change reported under
        // any other field id returns false and causes no redraw.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 maps to bit 0x2, the order time field.
     */
    private boolean onChangeDataOrderTime(androidx.databinding.ObservableField<java.lang.String> DataOrderTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBtPayNowText(androidx.databinding.ObservableField<java.lang.String> DataBtPayNowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShippingText(androidx.databinding.ObservableField<java.lang.String> DataShippingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsShowViewMore2(androidx.databinding.ObservableBoolean DataIsShowViewMore2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 maps to bit 0x20; this bit drives the arrow icon's visibility, while its image
     * URL has its own bit 0x40.
     */
    private boolean onChangeDataActionArrowVisible(androidx.databinding.ObservableBoolean DataActionArrowVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataActionArrowUrl(androidx.databinding.ObservableField<java.lang.String> DataActionArrowUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRightButtonVisible(androidx.databinding.ObservableBoolean DataRightButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataOrderText(androidx.databinding.ObservableField<java.lang.String> DataOrderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsShowViewMore(androidx.databinding.ObservableBoolean DataIsShowViewMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataInfo(androidx.databinding.ObservableField<java.lang.String> DataInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 maps to bit 0x1000; the value is an Integer visibility, unboxed later with
     * safeUnbox.
     */
    private boolean onChangeDataClyOrderCardVisibility(androidx.databinding.ObservableField<java.lang.Integer> DataClyOrderCardVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataOrderStatus(androidx.databinding.ObservableField<java.lang.String> DataOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBtPayNowVisibility(androidx.databinding.ObservableField<java.lang.Integer> DataBtPayNowVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShippingTime(androidx.databinding.ObservableField<java.lang.String> DataShippingTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 maps to bit 0x10000; the one value feeds the text of both view-more views.
     */
    private boolean onChangeDataViewMore(androidx.databinding.ObservableField<java.lang.String> DataViewMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads each dirty observable into locals and re-registers its
     * listener, then it writes only the views whose masks match. Reading first keeps each
     * observable's get() to a single call even when one value feeds two views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared as one step under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults matter: if the model or an observable is null, the locals keep null, false or
        // 0, and those defaults are what gets written to the views.
        androidx.databinding.ObservableBoolean dataIsShowShippingTime = null;
        java.lang.String dataOrderTimeGet = null;
        java.lang.String dataBtPayNowTextGet = null;
        java.lang.String dataShippingTextGet = null;
        androidx.databinding.ObservableBoolean dataIsShowViewMore2 = null;
        androidx.databinding.ObservableBoolean dataActionArrowVisible = null;
        java.lang.String dataActionArrowUrlGet = null;
        java.lang.String dataTitleGet = null;
        com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;
        boolean dataRightButtonVisibleGet = false;
        int dataClyOrderCardVisibilityGet = 0;
        java.lang.String dataOrderStatusGet = null;
        int dataBtPayNowVisibilityGet = 0;
        java.lang.String dataOrderTextGet = null;
        androidx.databinding.ObservableBoolean dataIsShowViewMore = null;
        java.lang.String dataInfoGet = null;
        java.lang.String dataShippingTimeGet = null;
        boolean tvOrderTimeDataOrderTimeGetGetInvisibleGone = false;
        java.lang.String dataViewMoreGet = null;
        boolean isShowShippingTime = false;
        androidx.databinding.ObservableField<java.lang.String> dataOrderTime = null;
        androidx.databinding.ObservableField<java.lang.String> dataBtPayNowText = null;
        androidx.databinding.ObservableField<java.lang.String> dataShippingText = null;
        boolean isShowViewMore2 = false;
        boolean dataActionArrowVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataActionArrowUrl = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableBoolean rightButtonVisible = null;
        androidx.databinding.ObservableField<java.lang.String> orderText = null;
        boolean isShowViewMore = false;
        androidx.databinding.ObservableField<java.lang.String> info = null;
        androidx.databinding.ObservableField<java.lang.Integer> clyOrderCardVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> orderStatus = null;
        androidx.databinding.ObservableField<java.lang.Integer> btPayNowVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> shippingTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewMore = null;

        // 0x7ffff covers bits 0 to 18, so the read phase is skipped only when no bit is set.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each mask is one observable's bit plus bits 17 and 18. For example, 0x60001 is bit 0
            // | 0x20000 | 0x40000, so this block runs when isShowShippingTime fired, when setData
            // replaced the model, or on a full refresh.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (data != null) {
                        // read data.isShowShippingTime
                        dataIsShowShippingTime = data.isShowShippingTime();
                    }
                    // updateRegistration moves the change listener for local id 0 onto the current
                    // observable; passing null, when the model is null, removes the old listener
                    // so a detached model cannot mark bits here.
                    updateRegistration(0, dataIsShowShippingTime);


                    // A null observable leaves isShowShippingTime false, so both shipping-time
                    // views get false.
                    if (dataIsShowShippingTime != null) {
                        // read data.isShowShippingTime.get()
                        isShowShippingTime = dataIsShowShippingTime.get();
                    }
            }
            // The visibility flag for the order time and its label is derived from the text:
            // Strings.isNotEmpty on the fetched value. With a null model, dataOrderTimeGet stays
            // null and that null is what gets passed to the check.
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (data != null) {
                        // read data.orderTime
                        dataOrderTime = data.getOrderTime();
                    }
                    updateRegistration(1, dataOrderTime);


                    if (dataOrderTime != null) {
                        // read data.orderTime.get()
                        dataOrderTimeGet = dataOrderTime.get();
                    }


                    // read Strings.isNotEmpty(data.orderTime.get())
                    tvOrderTimeDataOrderTimeGetGetInvisibleGone = Strings.isNotEmpty(dataOrderTimeGet);
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (data != null) {
                        // read data.btPayNowText
                        dataBtPayNowText = data.getBtPayNowText();
                    }
                    updateRegistration(2, dataBtPayNowText);


                    if (dataBtPayNowText != null) {
                        // read data.btPayNowText.get()
                        dataBtPayNowTextGet = dataBtPayNowText.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (data != null) {
                        // read data.shippingText
                        dataShippingText = data.getShippingText();
                    }
                    updateRegistration(3, dataShippingText);


                    if (dataShippingText != null) {
                        // read data.shippingText.get()
                        dataShippingTextGet = dataShippingText.get();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (data != null) {
                        // read data.isShowViewMore2
                        dataIsShowViewMore2 = data.isShowViewMore2();
                    }
                    updateRegistration(4, dataIsShowViewMore2);


                    if (dataIsShowViewMore2 != null) {
                        // read data.isShowViewMore2.get()
                        isShowViewMore2 = dataIsShowViewMore2.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (data != null) {
                        // read data.actionArrowVisible
                        dataActionArrowVisible = data.getActionArrowVisible();
                    }
                    updateRegistration(5, dataActionArrowVisible);


                    if (dataActionArrowVisible != null) {
                        // read data.actionArrowVisible.get()
                        dataActionArrowVisibleGet = dataActionArrowVisible.get();
                    }
            }
            // The image URL has its own bit, so changing only the URL reloads the image without
            // touching the arrow's visibility.
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (data != null) {
                        // read data.actionArrowUrl
                        dataActionArrowUrl = data.getActionArrowUrl();
                    }
                    updateRegistration(6, dataActionArrowUrl);


                    if (dataActionArrowUrl != null) {
                        // read data.actionArrowUrl.get()
                        dataActionArrowUrlGet = dataActionArrowUrl.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (data != null) {
                        // read data.title
                        title = data.getTitle();
                    }
                    updateRegistration(7, title);


                    if (title != null) {
                        // read data.title.get()
                        dataTitleGet = title.get();
                    }
            }
            // One observable, rightButtonVisible, controls two views below: ivArrow and tvInfo.
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (data != null) {
                        // read data.rightButtonVisible
                        rightButtonVisible = data.getRightButtonVisible();
                    }
                    updateRegistration(8, rightButtonVisible);


                    if (rightButtonVisible != null) {
                        // read data.rightButtonVisible.get()
                        dataRightButtonVisibleGet = rightButtonVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (data != null) {
                        // read data.orderText
                        orderText = data.getOrderText();
                    }
                    updateRegistration(9, orderText);


                    if (orderText != null) {
                        // read data.orderText.get()
                        dataOrderTextGet = orderText.get();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (data != null) {
                        // read data.isShowViewMore
                        dataIsShowViewMore = data.isShowViewMore();
                    }
                    updateRegistration(10, dataIsShowViewMore);


                    if (dataIsShowViewMore != null) {
                        // read data.isShowViewMore.get()
                        isShowViewMore = dataIsShowViewMore.get();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (data != null) {
                        // read data.info
                        info = data.getInfo();
                    }
                    updateRegistration(11, info);


                    if (info != null) {
                        // read data.info.get()
                        dataInfoGet = info.get();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing visibility value becomes 0, the
            // value of View.VISIBLE, rather than throwing.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (data != null) {
                        // read data.clyOrderCardVisibility
                        clyOrderCardVisibility = data.getClyOrderCardVisibility();
                    }
                    updateRegistration(12, clyOrderCardVisibility);


                    if (clyOrderCardVisibility != null) {
                        // read data.clyOrderCardVisibility.get()
                        dataClyOrderCardVisibilityGet = ViewDataBinding.safeUnbox(clyOrderCardVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (data != null) {
                        // read data.orderStatus
                        orderStatus = data.getOrderStatus();
                    }
                    updateRegistration(13, orderStatus);


                    if (orderStatus != null) {
                        // read data.orderStatus.get()
                        dataOrderStatusGet = orderStatus.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (data != null) {
                        // read data.btPayNowVisibility
                        btPayNowVisibility = data.getBtPayNowVisibility();
                    }
                    updateRegistration(14, btPayNowVisibility);


                    if (btPayNowVisibility != null) {
                        // read data.btPayNowVisibility.get()
                        dataBtPayNowVisibilityGet = ViewDataBinding.safeUnbox(btPayNowVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (data != null) {
                        // read data.shippingTime
                        shippingTime = data.getShippingTime();
                    }
                    updateRegistration(15, shippingTime);


                    if (shippingTime != null) {
                        // read data.shippingTime.get()
                        dataShippingTimeGet = shippingTime.get();
                    }
            }
            // 0x70000 is bit 16 plus bits 17 and 18; the one string feeds both tvViewMore and
            // tvViewMore2.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (data != null) {
                        // read data.viewMore
                        viewMore = data.getViewMore();
                    }
                    updateRegistration(16, viewMore);


                    if (viewMore != null) {
                        // read data.viewMore.get()
                        dataViewMoreGet = viewMore.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60004L) != 0) {

            // Null text, from a null model or an unset field, is passed on to the adapter as is.
            TextViewBindingAdapter.setText(this.btPayNow, dataBtPayNowTextGet);
        }
        // Bit 18 alone selects this block, so fonts and click listeners are set on the first pass
        // and after invalidateAll, but a plain setData (bit 17) leaves them in place. They read
        // mData only when clicked, so they still reach a replaced model.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.btPayNow.setOnClickListener(mCallback7);
            this.clyOrderCard.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            FontBindingAdapter.bindOppoFont(this.mboundView10, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.mboundView8, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.orderRecycler.setOnClickListener(mCallback4);
            FontBindingAdapter.bindOppoFont(this.tvInfo, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvOrderStatus, OppoFont.SANS_TEXT_MEDIUM_500);
            this.tvOrderStatus.setOnClickListener(mCallback3);
            FontBindingAdapter.bindOppoFont(this.tvOrderTime, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvShippingTime, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvViewMore, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvViewMore.setOnClickListener(mCallback5);
            FontBindingAdapter.bindOppoFont(this.tvViewMore2, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvViewMore2.setOnClickListener(mCallback6);
        }
        // The visibility int is passed straight to setVisibility, so the model must hold one of
        // the View visibility constants.
        if ((dirtyFlags & 0x64000L) != 0) {

            this.btPayNow.setVisibility(dataBtPayNowVisibilityGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            this.clyOrderCard.setVisibility(dataClyOrderCardVisibilityGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // This adapter takes a plain boolean; the same flag choice is used for ivArrow and
            // tvInfo below.
            ViewBindingAdapter.bindVisibleOrInvisible(this.ivActionArrow, dataActionArrowVisibleGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            // Size.parseSize reads "24*24" as width 24 and height 24; it is parsed on every pass
            // where the URL bit is set.
            ImageBindingAdapter.bindSquareUrl(this.ivActionArrow, dataActionArrowUrlGet, null, null, Size.parseSize("24*24"), null);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            ViewBindingAdapter.bindVisibleOrInvisible(this.ivArrow, dataRightButtonVisibleGet);
            ViewBindingAdapter.bindVisibleOrInvisible(this.tvInfo, dataRightButtonVisibleGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // mboundView10 shows orderText, but its visibility comes from orderTime, so it hides
            // together with tvOrderTime when the order time is empty.
            ViewBindingAdapter.bindVisibleOrGone(this.mboundView10, tvOrderTimeDataOrderTimeGetGetInvisibleGone);
            ViewBindingAdapter.bindVisibleOrGone(this.tvOrderTime, tvOrderTimeDataOrderTimeGetGetInvisibleGone);
            TextViewBindingAdapter.setText(this.tvOrderTime, dataOrderTimeGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, dataOrderTextGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // mboundView8 takes its text from shippingText and its visibility from
            // isShowShippingTime, the same flag that controls tvShippingTime.
            ViewBindingAdapter.bindVisibleOrGone(this.mboundView8, isShowShippingTime);
            ViewBindingAdapter.bindVisibleOrGone(this.tvShippingTime, isShowShippingTime);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, dataShippingTextGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            TextViewBindingAdapter.setText(this.tvInfo, dataInfoGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderStatus, dataOrderStatusGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            TextViewBindingAdapter.setText(this.tvShippingTime, dataShippingTimeGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, dataTitleGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            ViewBindingAdapter.bindVisibleOrGone(this.tvViewMore, isShowViewMore);
        }
        // Both view-more views get the same text, but their visibilities come from separate flags,
        // isShowViewMore and isShowViewMore2.
        if ((dirtyFlags & 0x70000L) != 0) {

            TextViewBindingAdapter.setText(this.tvViewMore, dataViewMoreGet);
            TextViewBindingAdapter.setText(this.tvViewMore2, dataViewMoreGet);
        }
        // Visibility for the second view-more view is written after its text, under its own bit
        // 0x10.
        if ((dirtyFlags & 0x60010L) != 0) {

            ViewBindingAdapter.bindVisibleOrGone(this.tvViewMore2, isShowViewMore2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners attached in executeBindings: 1 is mboundView1, 2
        // clyOrderCard, 3 tvOrderStatus, 4 orderRecycler, 5 tvViewMore, 6 tvViewMore2 and 7
        // btPayNow. An unknown id does nothing.
        switch(sourceId) {
            // Id 1 alone calls actionMenu; mData is copied to a local first, so a setData between
            // the null check and the call cannot turn it null.
            case 1: {
                // localize variables for thread safety
                // Data
                com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;
                // Data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.actionMenu();
                }
                break;
            }
            // Ids 2 to 6 all lead to actionOrdersDetail, so several areas of the item open the
            // same detail action.
            case 6: {
                // localize variables for thread safety
                // Data
                com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;
                // Data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.actionOrdersDetail();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Data
                com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;
                // Data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.actionOrdersDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Data
                com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;
                // Data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.actionOrdersDetail();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Data != null
                boolean dataJavaLangObjectNull = false;
                // Data
                com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.actionOrdersDetail();
                }
                break;
            }
            // Id 7, btPayNow, is the only source that calls actionClick.
            case 7: {
                // localize variables for thread safety
                // Data != null
                boolean dataJavaLangObjectNull = false;
                // Data
                com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionClick();
                }
                break;
            }
            // A click on the RecyclerView itself also opens the detail, but only when data is set;
            // with a null model every click is silently ignored.
            case 4: {
                // localize variables for thread safety
                // Data != null
                boolean dataJavaLangObjectNull = false;
                // Data
                com.heytap.usercenter.viewmodel.ItemAllOrdersVModel data = mData;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionOrdersDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isShowShippingTime
        flag 1 (0x2L): data.orderTime
        flag 2 (0x4L): data.btPayNowText
        flag 3 (0x8L): data.shippingText
        flag 4 (0x10L): data.isShowViewMore2
        flag 5 (0x20L): data.actionArrowVisible
        flag 6 (0x40L): data.actionArrowUrl
        flag 7 (0x80L): data.title
        flag 8 (0x100L): data.rightButtonVisible
        flag 9 (0x200L): data.orderText
        flag 10 (0x400L): data.isShowViewMore
        flag 11 (0x800L): data.info
        flag 12 (0x1000L): data.clyOrderCardVisibility
        flag 13 (0x2000L): data.orderStatus
        flag 14 (0x4000L): data.btPayNowVisibility
        flag 15 (0x8000L): data.shippingTime
        flag 16 (0x10000L): data.viewMore
        flag 17 (0x20000L): data
        flag 18 (0x40000L): null
    flag mapping end*/
}
