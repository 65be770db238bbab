/*
 * Binds a confirmation dialog layout to a dialog object. Four observable text fields on that
 * object (content, title and two button labels) are pushed into two text views and two buttons,
 * and all four views get one regular font style on a full pass. Changes arrive through setDialog,
 * through ObservableField notifications that onFieldChange routes to per-field handlers, or
 * through invalidateAll. Each of these only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads and re-registers only
 * the fields whose masks match, and writes the results to the views.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

/**
 * Concrete binding for the dialog layout; its bound view fields come from the superclass, and only
 * the root FrameLayout is kept here.
 */
public class DialogEmailUnsubscribeConfirmBindingImpl extends DialogEmailUnsubscribeConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views located by id the fixed slots 5, 6 and 7 in the bindings array; the constructor
     * reads the root from slot 0 and the bound views from slots 1–4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.ll_buttons, 7);
    }
    @NonNull
    private final android.widget.FrameLayout flRoot;

    public DialogEmailUnsubscribeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an 8-slot array, indices 0–7, so the size must cover
        // the highest slot used (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogEmailUnsubscribeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0–3 in onFieldChange and
        // updateRegistration; each cast must agree with the view type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags these views carried so mapBindings could find them; they are not needed
        // after mapping.
        this.btnStaySubscribed.setTag(null);
        this.btnUnsubscribe.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later binding lookup from that view returns
        // this instance.
        setRootTag(root);
        // Schedules the first pass with the full-invalidate bit, which applies the fonts and fills
        // all texts even before any dialog is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone suffices because each field mask (0x31,
                // 0x32, 0x34, 0x38) contains it, so every text and the fonts are redone.
                mDirtyFlags = 0x20L;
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

    /**
     * Handles only the dialog variable id; any other id changes nothing and returns false so the
     * caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.heytap.usercenter.message.EmailUnsubscribeConfirmDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.heytap.usercenter.message.EmailUnsubscribeConfirmDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so a new or null dialog makes the next pass
            // re-read and re-register every field; setDialog alone does not reapply fonts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered ObservableField by its slot (0 content, 1 unsubscribe
        // label, 2 stay label, 3 title); returning true makes the base class request a rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogUnsubscribeButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogStaySubscribedButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogContent(androidx.databinding.ObservableField<java.lang.String> Dialogcontent, int fieldId) {
        // Only BR._all counts as a change, the id under which an ObservableField reports a new
        // value; other ids return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUnsubscribeButtonText(androidx.databinding.ObservableField<java.lang.String> Dialogunsubscribebuttontext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogStaySubscribedButtonText(androidx.databinding.ObservableField<java.lang.String> Dialogstaysubscribedbuttontext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> Dialogtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that lands during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogContent = null;
        java.lang.String dialogUnsubscribeButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogUnsubscribeButtonText = null;
        // mDialog is read once so the whole pass works on one dialog even if setDialog runs
        // meanwhile.
        com.heytap.usercenter.message.EmailUnsubscribeConfirmDialog dialog = mDialog;
        java.lang.String dialogStaySubscribedButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogStaySubscribedButtonText = null;
        java.lang.String dialogTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;

        // 0x3f covers all six bits; the reads run only when something is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is content (0x1), dialog (0x10) and full invalidate (0x20). Example: a
            // content change sets 0x1; 0x1 & 0x31 is nonzero so content is re-read, while 0x1 &
            // 0x32 is 0 so the unsubscribe label is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialog != null) {
                        // read dialog.content
                        dialogContent = dialog.getContent();
                    }
                    // Moves slot 0's listener to the current field; passing null when the dialog
                    // or field is null drops the old listener, so a replaced field stops
                    // triggering updates.
                    updateRegistration(0, dialogContent);

                    // With a null dialog or field the local stays null and the view later receives
                    // null text.
                    if (dialogContent != null) {
                        // read dialog.content.get()
                        dialogContentGet = dialogContent.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (dialog != null) {
                        // read dialog.unsubscribeButtonText
                        dialogUnsubscribeButtonText = dialog.getUnsubscribeButtonText();
                    }
                    updateRegistration(1, dialogUnsubscribeButtonText);

                    if (dialogUnsubscribeButtonText != null) {
                        // read dialog.unsubscribeButtonText.get()
                        dialogUnsubscribeButtonTextGet = dialogUnsubscribeButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialog != null) {
                        // read dialog.staySubscribedButtonText
                        dialogStaySubscribedButtonText = dialog.getStaySubscribedButtonText();
                    }
                    updateRegistration(2, dialogStaySubscribedButtonText);

                    if (dialogStaySubscribedButtonText != null) {
                        // read dialog.staySubscribedButtonText.get()
                        dialogStaySubscribedButtonTextGet = dialogStaySubscribedButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.getTitle();
                    }
                    updateRegistration(3, dialogTitle);

                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Fonts are applied only on a full-invalidate pass, which the constructor triggers;
            // field changes never reapply them.
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.btnStaySubscribed, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.btnUnsubscribe, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvContent, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Each setText uses the same mask as its read above, so a view is written only in a pass
        // that computed its value; otherwise the null local would wipe the text.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStaySubscribed, dialogStaySubscribedButtonTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUnsubscribe, dialogUnsubscribeButtonTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dialogContentGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dialogTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.content
        flag 1 (0x2L): dialog.unsubscribeButtonText
        flag 2 (0x4L): dialog.staySubscribedButtonText
        flag 3 (0x8L): dialog.title
        flag 4 (0x10L): dialog
        flag 5 (0x20L): null
    flag mapping end*/
}
