/*
 * Binds a share dialog layout to a DialogGeneralShareVModel. Six observable fields of the model
 * feed the title text, three option labels, the close icon's content description and a container's
 * bottom padding, and six views pass taps to the model's action methods. Each observable change,
 * data swap or full invalidation sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose masks they
 * touch. Click listeners and fonts are set only on a full invalidation, and each listener reads
 * mData at tap time, so a new model needs no new listeners.
 */
package com.heytap.store.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.impl.BR;
import com.heytap.store.impl.generated.callback.OnClickListener;
import com.heytap.store.impl.viewmodels.DialogGeneralShareVModel;

/**
 * Acts as the OnClickListener.Listener for its own six callbacks, which send each tap by its
 * source id into _internalCallbackOnClick.
 */
public class DialogShareBindingImpl extends DialogShareBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings resolves no included layouts and no extra id-only
     * views; every slot in the bindings array comes from the layout's bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each callback carries the source id given in the constructor; ids 1 to 6 are matched in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Views that have no public field on the base binding, kept here so executeBindings can set
     * their listener, font, text or padding; each suffix matches the view's index in the bindings
     * array.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView11;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView9;
    /**
     * Bit set of pending work, guarded by synchronized(this): 1, 2, 4, 8, 16 and 32 mark changes
     * in facebook, paddingBottom, shareTitle, copyLink, whatsapp and close; 64 marks a new data
     * model; 128 marks a full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots in the bindings array, indices 0 to 11, which the private
        // constructor casts to views.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        12,
                        sIncludes,
                        sViewsWithIds));
    }

    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one slot for each observable field of the model, matching
        // the ids 0 to 5 used by updateRegistration and onFieldChange.
        super(
                bindingComponent,
                root,
                6,
                (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[6],
                (AppCompatTextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below replaces it with the single
        // full-invalidation bit.
        mDirtyFlags = -1L;
        this.ivClose.setTag(null);
        this.llCopy.setTag(null);
        this.llFacebook.setTag(null);
        this.llTwitter.setTag(null);
        this.llWhatsapp.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first pass, which sets listeners, fonts and every field-driven value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 128 alone is enough because every field mask in
            // executeBindings also contains 0x80, so all six fields, listeners and fonts are
            // redone.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and stores nothing.
        if (BR.data == variableId) {
            setData((DialogGeneralShareVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable DialogGeneralShareVModel Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 64 is in every field mask, so the next pass re-reads all six fields from the new
            // model and moves the registrations onto them. The listener and font work behind 0x80
            // is left alone.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so 0 to 5 map to facebook,
        // paddingBottom, shareTitle, copyLink, whatsapp and close; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeDataFacebook((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDataPaddingBottom((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeDataShareTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDataCopyLink((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDataWhatsapp((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeDataClose((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataFacebook(ObservableField<String> DataFacebook, int fieldId) {
        // Only a whole-object notification, BR._all, which ObservableField sends when its value is
        // set, marks the field dirty; returning true tells the base class a rebind is needed. The
        // five handlers below follow the same rule with bits 2 to 32.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPaddingBottom(ObservableField<Integer> DataPaddingBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShareTitle(ObservableField<String> DataShareTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataCopyLink(ObservableField<String> DataCopyLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataWhatsapp(ObservableField<String> DataWhatsapp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataClose(ObservableField<String> DataClose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFacebookDataGet = null;
        java.lang.Integer dataPaddingBottomDataGet = null;
        int dataPaddingBottomDataGetBoxedInt = 0;
        java.lang.String dataShareTitleDataGet = null;
        java.lang.String dataCopyLinkDataGet = null;
        java.lang.String dataWhatsappDataGet = null;
        java.lang.String dataCloseDataGet = null;
        // Read once so the whole pass uses one model; when it is null every value below stays null
        // or 0.
        com.heytap.store.impl.viewmodels.DialogGeneralShareVModel data = mData;

        // 0xff covers all eight bits; each inner check tests its own field bit plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: setting only the facebook field gives dirtyFlags 0x01; 0x01 & 0xc1 is
            // nonzero while every other field mask gives 0, so only this block and the mboundView5
            // text update run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read data.facebook.get()
                    androidx.databinding.ObservableField<String> dataFacebook = null;
                    if (data != null) {
                        // read data.facebook
                        dataFacebook = data.getFacebook();
                    }
                    // Registers slot 0 against the field this pass read, or null when there is no
                    // model, which drops the listener on any earlier field.
                    updateRegistration(0, dataFacebook);


                    if (dataFacebook != null) {
                        // read data.facebook.get()
                        dataFacebookDataGet = dataFacebook.get();
                    }
            }
            // A null Integer from a missing model, field or value goes through safeUnbox as 0, so
            // setPaddingBottom gets 0 and never a null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read data.paddingBottom.get()
                    androidx.databinding.ObservableField<Integer> dataPaddingBottom = null;
                    if (data != null) {
                        // read data.paddingBottom
                        dataPaddingBottom = data.getPaddingBottom();
                    }
                    updateRegistration(1, dataPaddingBottom);


                    if (dataPaddingBottom != null) {
                        // read data.paddingBottom.get()
                        dataPaddingBottomDataGet = dataPaddingBottom.get();
                    }


                    // read safeUnbox(data.paddingBottom.get())
                    dataPaddingBottomDataGetBoxedInt = androidx.databinding.ViewDataBinding.safeUnbox(dataPaddingBottomDataGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read data.shareTitle.get()
                    androidx.databinding.ObservableField<String> dataShareTitle = null;
                    if (data != null) {
                        // read data.shareTitle
                        dataShareTitle = data.getShareTitle();
                    }
                    updateRegistration(2, dataShareTitle);


                    if (dataShareTitle != null) {
                        // read data.shareTitle.get()
                        dataShareTitleDataGet = dataShareTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read data.copyLink.get()
                    androidx.databinding.ObservableField<String> dataCopyLink = null;
                    if (data != null) {
                        // read data.copyLink
                        dataCopyLink = data.getCopyLink();
                    }
                    updateRegistration(3, dataCopyLink);


                    if (dataCopyLink != null) {
                        // read data.copyLink.get()
                        dataCopyLinkDataGet = dataCopyLink.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read data.whatsapp.get()
                    androidx.databinding.ObservableField<String> dataWhatsapp = null;
                    if (data != null) {
                        // read data.whatsapp
                        dataWhatsapp = data.getWhatsapp();
                    }
                    updateRegistration(4, dataWhatsapp);


                    if (dataWhatsapp != null) {
                        // read data.whatsapp.get()
                        dataWhatsappDataGet = dataWhatsapp.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read data.close.get()
                    androidx.databinding.ObservableField<String> dataClose = null;
                    if (data != null) {
                        // read data.close
                        dataClose = data.getClose();
                    }
                    updateRegistration(5, dataClose);


                    if (dataClose != null) {
                        // read data.close.get()
                        dataCloseDataGet = dataClose.get();
                    }
            }
        }
        // Only a full invalidation sets 0x80, so listeners and fonts are applied on the first pass
        // and after invalidateAll, not on data or field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            // Source ids: 1 root view, 2 ivClose, 3 llFacebook, 4 llWhatsapp, 5 llTwitter, 6
            // llCopy; _internalCallbackOnClick maps each to a model action.
            this.ivClose.setOnClickListener(mCallback2);
            this.llCopy.setOnClickListener(mCallback6);
            this.llFacebook.setOnClickListener(mCallback3);
            this.llTwitter.setOnClickListener(mCallback5);
            this.llWhatsapp.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback1);
            FontBindingAdapter.bindOppoFont(this.mboundView11, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.mboundView5, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.mboundView7, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.mboundView9, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // setContentDescription is available from API level 4, so the call is guarded by the
            // running SDK level.
            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(dataCloseDataGet);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, dataPaddingBottomDataGetBoxedInt);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Each text view is written only when its own bit, the data bit or the full bit is
            // set; a null value from a missing model is handed to the text adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataCopyLinkDataGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataFacebookDataGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataWhatsappDataGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The share title serves as both the title text and its content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataShareTitleDataGet);
            if (getBuildSdkInt() >= 4) {
                this.tvTitle.setContentDescription(dataShareTitleDataGet);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every case reads mData at tap time and does nothing when no model is set; ids 1 and 2
        // both lead to actionClose, so the root view and ivClose act the same.
        switch (sourceId) {
            case 6: {
                com.heytap.store.impl.viewmodels.DialogGeneralShareVModel data = mData;

                if (data != null) {
                    data.actionCopyLink();
                }
                break;
            }
            case 4: {
                com.heytap.store.impl.viewmodels.DialogGeneralShareVModel data = mData;

                if (data != null) {
                    data.actionShareWhatsApp();
                }
                break;
            }
            case 2: {
                com.heytap.store.impl.viewmodels.DialogGeneralShareVModel data = mData;

                if (data != null) {
                    data.actionClose();
                }
                break;
            }
            case 5: {
                com.heytap.store.impl.viewmodels.DialogGeneralShareVModel data = mData;

                if (data != null) {
                    data.actionShareTwitter();
                }
                break;
            }
            case 3: {
                com.heytap.store.impl.viewmodels.DialogGeneralShareVModel data = mData;

                if (data != null) {
                    data.actionShareFacebook();
                }
                break;
            }
            case 1: {
                com.heytap.store.impl.viewmodels.DialogGeneralShareVModel data = mData;

                if (data != null) {
                    data.actionClose();
                }
                break;
            }
        }
    }
}
