/*
 * Binds one lantern list item to a LanternModel, keeping its title, second-row title, description,
 * title color, two image URLs and a row-switch flag in step with the views. Each of the model's
 * seven observable fields owns one dirty bit, replacing the model sets bit 7, and a full refresh
 * sets bit 8. setData and the field-change callbacks set bits and ask for a rebind.
 * executeBindings later takes all set bits at once, re-reads only the fields they cover and
 * updates only the views fed by those fields.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;

public class LanternAdapterItemBindingImpl extends LanternAdapterItemBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views;
     * mapBindings receives them as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Image view at mapped index 2, which the base class does not expose; executeBindings loads
     * the model's imgUrl into it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any pass. Bits 0 to 6 follow the slot numbers used in onFieldChange, bit 7 marks a new
     * model.
     */
    private long mDirtyFlags = -1L;

    public LanternAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Collects 8 views from the inflated tree into an array indexed by binding position, then
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LanternAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // 7 is the number of observable slots later filled by updateRegistration (0 to 6); the
        // array indices picked here decide which view lands in which base-class field.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        // Clears the tag each mapped view carried from inflation; the root is then tagged with
        // this binding.
        this.clMain.setTag(null);
        this.clRowTwo.setTag(null);
        this.image.setTag(null);
        this.llRowFour.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvRowTwoTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit and schedules the first pass, which applies the fixed
        // fonts and reads whatever model is set (none yet, so texts and images get null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so it
                // alone forces every branch and makes the other bits redundant.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setData or
            // field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.home.component.lantern.LanternModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.home.component.lantern.LanternModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; for example a
        // change from the observable in slot 4 (isTwo) reaches onChangeDataIsTwo. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataImgTwoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataTitleTwo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataIsTwo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataTitleColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // Only a BR._all notification, which ObservableField and ObservableInt send on set, marks
        // the bit; other property ids return false. The six handlers below follow the same rule
        // with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImgTwoUrl(androidx.databinding.ObservableField<java.lang.String> DataImgTwoUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitleTwo(androidx.databinding.ObservableField<java.lang.String> DataTitleTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDesc(androidx.databinding.ObservableField<java.lang.String> DataDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsTwo(androidx.databinding.ObservableField<java.lang.Boolean> DataIsTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImgUrl(androidx.databinding.ObservableField<java.lang.String> DataImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitleColor(androidx.databinding.ObservableInt DataTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a bit set by a field change while views
        // are being updated stays for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false or 0; a skipped read leaves its local unused, because each
        // view update below is guarded by the same mask as the read that feeds it.
        boolean notDataIsTwoGet = false;
        com.heytap.store.home.component.lantern.LanternModel Data = mData;
        java.lang.String DataTitleGet = null;
        java.lang.String dataImgUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> DataDesc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> DataIsTwo = null;
        androidx.databinding.ObservableField<java.lang.String> DataImgTwoUrl = null;
        java.lang.String dataTitleTwoGet = null;
        java.lang.Boolean dataIsTwoGet1 = null;
        int DataTitleColorGet = 0;
        androidx.databinding.ObservableInt DataTitleColor = null;
        java.lang.String dataImgTwoUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> DataTitleTwo = null;
        java.lang.String dataDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> DataTitle = null;
        androidx.databinding.ObservableField<java.lang.String> DataImgUrl = null;

        // 0x1ff covers bits 0 to 8; when none is set every read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is full refresh (0x100) plus new model (0x80) plus title changed (0x1).
            // Example: setting only the title gives dirtyFlags 0x1, so just this read and the
            // tvTitle update at the end run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (Data != null) {
                        // read Data.title
                        DataTitle = Data.getTitle();
                    }
                    // Runs even when the model or its field is null, so slot 0 always follows the
                    // current model's title observable rather than a previous one.
                    updateRegistration(0, DataTitle);


                    if (DataTitle != null) {
                        // read Data.title.get()
                        DataTitleGet = DataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (Data != null) {
                        // read Data.imgTwoUrl
                        DataImgTwoUrl = Data.getImgTwoUrl();
                    }
                    updateRegistration(1, DataImgTwoUrl);


                    if (DataImgTwoUrl != null) {
                        // read Data.imgTwoUrl.get()
                        dataImgTwoUrlGet = DataImgTwoUrl.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (Data != null) {
                        // read Data.titleTwo
                        DataTitleTwo = Data.getTitleTwo();
                    }
                    updateRegistration(2, DataTitleTwo);


                    if (DataTitleTwo != null) {
                        // read Data.titleTwo.get()
                        dataTitleTwoGet = DataTitleTwo.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (Data != null) {
                        // read Data.desc
                        DataDesc = Data.getDesc();
                    }
                    updateRegistration(3, DataDesc);


                    if (DataDesc != null) {
                        // read Data.desc.get()
                        dataDescGet = DataDesc.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (Data != null) {
                        // read Data.isTwo
                        DataIsTwo = Data.isTwo();
                    }
                    updateRegistration(4, DataIsTwo);


                    if (DataIsTwo != null) {
                        // read Data.isTwo.get()
                        dataIsTwoGet1 = DataIsTwo.get();
                    }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(Data.isTwo.get())
                notDataIsTwoGet = !androidx.databinding.ViewDataBinding.safeUnbox(dataIsTwoGet1);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (Data != null) {
                        // read Data.imgUrl
                        DataImgUrl = Data.getImgUrl();
                    }
                    updateRegistration(5, DataImgUrl);


                    if (DataImgUrl != null) {
                        // read Data.imgUrl.get()
                        dataImgUrlGet = DataImgUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (Data != null) {
                        // read Data.titleColor
                        DataTitleColor = Data.getTitleColor();
                    }
                    updateRegistration(6, DataTitleColor);


                    // DataTitleColorGet stays 0 when the model or its field is null.
                    if (DataTitleColor != null) {
                        // read Data.titleColor.get()
                        DataTitleColorGet = DataTitleColor.get();
                    }
            }
        }
        // Both rows come from the same isTwo read: clRowTwo gets the raw value and llRowFour its
        // negation, with null counting as false.
        if ((dirtyFlags & 0x190L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.clRowTwo, dataIsTwoGet1);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.llRowFour, notDataIsTwoGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The image view at index 7 shows imgTwoUrl; null goes to the four other arguments.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.image, dataImgTwoUrlGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.mboundView2, dataImgUrlGet, null, null, null, null);
        }
        // The fonts depend on no model value, so they are applied only on a full refresh such as
        // the first pass after construction, not after setData or field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvRowTwoTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRowTwoTitle, dataTitleTwoGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // One color read drives both tvRowTwoTitle and tvTitle.
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.tvRowTwoTitle, DataTitleColorGet);
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.tvTitle, DataTitleColorGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, DataTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.imgTwoUrl
        flag 2 (0x4L): data.titleTwo
        flag 3 (0x8L): data.desc
        flag 4 (0x10L): data.isTwo
        flag 5 (0x20L): data.imgUrl
        flag 6 (0x40L): data.titleColor
        flag 7 (0x80L): data
        flag 8 (0x100L): null
    flag mapping end*/
}
