/*
 * Binds a MessageDialogEntity's title, subtitle, button text and image URL onto the SAAS message
 * dialog views, and routes two clicks to a SAASCustomMessageDialog. Each setter sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the affected views. The close image (source id 1) calls dialog.close() and the
 * button (source id 2) calls dialog.startNotificationPermissionActivity(); both read mDialog at
 * click time. Bit 0x4 covers the one-time font and listener setup, 0x1 the entity and 0x2 the
 * dialog.
 */
package com.heytap.store.businessbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.businessbase.BR;
import com.heytap.store.businessbase.R;

public class DialogSaasMessageNotifationBindingImpl extends DialogSaasMessageNotifationBinding implements com.heytap.store.businessbase.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The checkbox has an id but no binding expression. It is therefore mapped by id into slot
        // 6 of the bindings array, not through a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_btn, 6);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogSaasMessageNotifationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. Slot 6 is the checkbox, located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSaasMessageNotifationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // cbBtn is left out of these tag clears because it was mapped by id.
        this.btnStayConnected.setTag(null);
        this.dialogParentView.setTag(null);
        this.ivMessage.setTag(null);
        // Slot 2 is the close image. It is held here because the base class has no field for it.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTerms.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, so fonts, listeners and texts apply even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 alone. The 0x5 masks in executeBindings include it, so the entity
                // texts are bound as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than entity and dialog. A value of the wrong type for a
        // known id fails the cast.
        if (BR.entity == variableId) {
            setEntity((com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.heytap.store.businessbase.view.messageNotifacation.SAASCustomMessageDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.heytap.store.businessbase.view.messageNotifacation.SAASCustomMessageDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x2, so a new dialog changes no view. The
            // click callbacks read it from mDialog when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mDialog into a local before the null test, so the value tested is the
        // value called. With no dialog set the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.heytap.store.businessbase.view.messageNotifacation.SAASCustomMessageDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.heytap.store.businessbase.view.messageNotifacation.SAASCustomMessageDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.startNotificationPermissionActivity();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags together under the lock, so bits set by a concurrent
            // setter cause another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityBtnText = null;
        java.lang.String entityUrl = null;
        com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity entity = mEntity;
        java.lang.String entitySubTitle = null;
        java.lang.String entityTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves all four strings null. The texts are cleared and a null URL
                // is passed to the image adapter.
                if (entity != null) {
                    // read entity.btnText
                    entityBtnText = entity.getBtnText();
                    // read entity.url
                    entityUrl = entity.getUrl();
                    // read entity.subTitle
                    entitySubTitle = entity.getSubTitle();
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            FontBindingAdapter.bindOppoFont(this.btnStayConnected, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            // The button carries source id 2 and the close image source id 1. dialogParentView and
            // ivMessage get no listener.
            this.btnStayConnected.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
            FontBindingAdapter.bindOppoFont(this.tvTerms, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStayConnected, entityBtnText);
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivMessage, entityUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMessage.getContext(), R.drawable.home_push_dialog_top), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMessage.getContext(), R.drawable.home_push_dialog_top), null, null);
            // The terms view shows the entity's subTitle, and the title view shows its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerms, entitySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
