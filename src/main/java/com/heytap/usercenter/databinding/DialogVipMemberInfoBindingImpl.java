/*
 * Binds a dialog layout to a view model. Five observable fields on the model (title, message,
 * benefits text, benefits visibility flag and action button label) drive three text views, a
 * button's label and the visibility of a benefits row. Two click listeners forward close and
 * action clicks to the model. setData, field notifications routed by onFieldChange, and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits, re-reads and re-registers the matching fields, and updates views; listeners
 * and fonts are installed only on a full-invalidate pass.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

/**
 * Also serves as the click target: both listener objects call back into _internalCallbackOnClick
 * with their source id.
 */
public class DialogVipMemberInfoBindingImpl extends DialogVipMemberInfoBinding implements com.heytap.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // vipBackgroundId and ivVip take slots 7 and 8 of the 9-slot array; the root is slot 0 and
        // the other views fill slots 1–6.
        sViewsWithIds.put(R.id.vip_background_id, 7);
        sViewsWithIds.put(R.id.iv_vip, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;
    /**
     * Views the superclass does not expose; only executeBindings writes to them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTitle2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvMessage;
    @NonNull
    private final android.widget.LinearLayout llBenefits;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvBenefitsPoints;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton btnAction;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogVipMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots because the highest index used is 8, for ivVip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogVipMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching localFieldId 0–4 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.ivClose.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvTitle2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvTitle2.setTag(null);
        this.tvMessage = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvMessage.setTag(null);
        this.llBenefits = (android.widget.LinearLayout) bindings[4];
        this.llBenefits.setTag(null);
        this.tvBenefitsPoints = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvBenefitsPoints.setTag(null);
        this.btnAction = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.btnAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to the close icon and 2 to the action button; the ids must match the
        // cases in _internalCallbackOnClick. Both exist before invalidateAll, so the first pass
        // can install them.
        mCallback2 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 2);
        // Starts the first pass with the full-invalidate bit 0x40, which installs listeners and
        // fonts and, as every field mask contains 0x40, fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; earlier bits need not survive because 0x40 is in every
                // field mask.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a pass is still pending; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles only the data variable id; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.viewmodel.VipMemberInfoDialogVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.usercenter.viewmodel.VipMemberInfoDialogVModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x20 is in every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new or null model
            // re-reads and re-registers all five fields; listeners and fonts are left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot: 0 title, 1 message, 2 benefits text, 3 benefits visibility, 4
        // button label; true requests a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataBenefitsPoints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataIsBenefitsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataActionButtonMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> Datatitle, int fieldId) {
        // Only BR._all, the id an ObservableField uses for a new value, marks the field dirty;
        // other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessage(androidx.databinding.ObservableField<java.lang.String> Datamessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBenefitsPoints(androidx.databinding.ObservableField<java.lang.String> Databenefitspoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only Boolean field; its bit 0x8 leads, through mask 0x68, to a visibility update of the
     * benefits row.
     */
    private boolean onChangeDataIsBenefitsVisible(androidx.databinding.ObservableField<java.lang.Boolean> Dataisbenefitsvisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataActionButtonMsg(androidx.databinding.ObservableField<java.lang.String> Dataactionbuttonmsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock so a change arriving during this pass gets
            // its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        java.lang.String dataMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataMessage = null;
        // mData is read once so the whole pass uses one model even if setData runs meanwhile.
        com.heytap.usercenter.viewmodel.VipMemberInfoDialogVModel data = mData;
        java.lang.String dataActionButtonMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataActionButtonMsg = null;
        java.lang.String dataBenefitsPointsGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataBenefitsPoints = null;
        java.lang.Boolean dataIsBenefitsVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsBenefitsVisible = null;

        // 0x7f covers all seven bits; the reads run only when something is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a message change sets 0x2; 0x2 & 0x61 is 0 so the title is skipped, 0x2 &
            // 0x62 is 0x2 so the message is re-read, and later only tvMessage is written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Moves slot 0's listener to the current field, or drops it when the model or
                    // field is null, so a replaced field stops triggering updates.
                    updateRegistration(0, dataTitle);

                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.message
                        dataMessage = data.getMessage();
                    }
                    updateRegistration(1, dataMessage);

                    if (dataMessage != null) {
                        // read data.message.get()
                        dataMessageGet = dataMessage.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.benefitsPoints
                        dataBenefitsPoints = data.getBenefitsPoints();
                    }
                    updateRegistration(2, dataBenefitsPoints);

                    if (dataBenefitsPoints != null) {
                        // read data.benefitsPoints.get()
                        dataBenefitsPointsGet = dataBenefitsPoints.get();
                    }
            }
            // With a null model or field the Boolean stays null and is passed to the visibility
            // adapter as null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.isBenefitsVisible
                        dataIsBenefitsVisible = data.isBenefitsVisible();
                    }
                    updateRegistration(3, dataIsBenefitsVisible);

                    if (dataIsBenefitsVisible != null) {
                        // read data.isBenefitsVisible.get()
                        dataIsBenefitsVisibleGet = dataIsBenefitsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.actionButtonMsg
                        dataActionButtonMsg = data.getActionButtonMsg();
                    }
                    updateRegistration(4, dataActionButtonMsg);

                    if (dataActionButtonMsg != null) {
                        // read data.actionButtonMsg.get()
                        dataActionButtonMsgGet = dataActionButtonMsg.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners and fonts are set only when 0x40 is dirty, so setData and field changes
            // never reinstall them.
            this.ivClose.setOnClickListener(mCallback1);
            // The title gets a medium-weight style and the message and benefits text a regular
            // one; the action button gets none here.
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle2, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvMessage, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvBenefitsPoints, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.btnAction.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, dataTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, dataMessageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Visibility of the row follows the Boolean field, while the benefits text inside it
            // is written separately under mask 0x64.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.llBenefits, dataIsBenefitsVisibleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenefitsPoints, dataBenefitsPointsGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, dataActionButtonMsgGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener at construction; an id with no case does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.viewmodel.VipMemberInfoDialogVModel data = mData;



                // mData is copied to a local first, so a concurrent setData cannot null it between
                // the check and the call; with no model the click is ignored.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    // A click on the action button goes to the model's actionCheckMemberShip.
                    data.actionCheckMemberShip();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.viewmodel.VipMemberInfoDialogVModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    // A click on the close icon goes to the model's actionClose.
                    data.actionClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.message
        flag 2 (0x4L): data.benefitsPoints
        flag 3 (0x8L): data.isBenefitsVisible
        flag 4 (0x10L): data.actionButtonMsg
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
