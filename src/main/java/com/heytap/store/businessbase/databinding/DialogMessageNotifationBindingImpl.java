/*
 * Fills the button label and the description from the entity, applies a fixed regular font, and
 * wires two click listeners that forward to the dialog. The setters raise bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the instance lock and
 * updates only the parts whose bits are set. Clicks arrive at _internalCallbackOnClick with a
 * source id: 1 for the image view and 2 for the button. Each click reads mDialog at that moment.
 * No observable fields are tracked, so onFieldChange never reports a change.
 */
package com.heytap.store.businessbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.businessbase.BR;
import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.businessbase.view.messageNotifacation.CustomMessageDialog;
import com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity;

public class DialogMessageNotifationBindingImpl extends DialogMessageNotifationBinding implements com.heytap.store.businessbase.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the message image needs an id lookup, and this places it at index 4 of the bindings
    // array.
    sViewsWithIds.put(R.id.iv_message, 4);
  }
  // views
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  public DialogMessageNotifationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the frame at 0, the image view at 1, the description at 2, the button at 3 and the
    // message image at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogMessageNotifationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so nothing is ever registered and onFieldChange has no cases.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , (android.widget.FrameLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    this.btnStayConnected.setTag(null);
    this.dialogParentView.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvDesc.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 1);
    mCallback4 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the variable-free flag is set, but it lies inside the 0x5 mask, so the first pass
        // also reads the entity text.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setEntity((MessageDialogEntity) variable);
    }
    else if (BR.dialog == variableId) {
      setDialog((CustomMessageDialog) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setEntity(@Nullable MessageDialogEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // Entity is flag 0x1, inside 0x5, so the next pass reloads both texts while the listeners
      // and fonts under 0x4 stay as they are.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }
  public void setDialog(@Nullable CustomMessageDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // Dialog is flag 0x2, which no block in executeBindings tests, so the rebind changes no
      // view; the click handlers pick up the new dialog when the next click arrives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity entity = mEntity;
    java.lang.String entityBtnText = null;
    java.lang.String entityTitle = null;

    // For example, flags 0x1 after setEntity: 0x1 & 0x5 is non-zero, so btnText and title are
    // read, while 0x1 & 0x4 is zero, so the listeners and fonts are untouched.
    if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    // read entity.btnText
                    entityBtnText = entity.getBtnText();
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

            // Listeners and fonts depend on no variable, so they are set once, on the pass after
            // invalidateAll.
            this.btnStayConnected.setOnClickListener(mCallback4);
            FontBindingAdapter.bindOppoFont(this.btnStayConnected, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.mboundView1.setOnClickListener(mCallback3);
            FontBindingAdapter.bindOppoFont(this.tvDesc, OppoFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStayConnected, entityBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, entityTitle);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // dialog
        com.heytap.store.businessbase.view.messageNotifacation.CustomMessageDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          // A click on the image view (source 1) closes the dialog.
          dialog.close();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // dialog
        com.heytap.store.businessbase.view.messageNotifacation.CustomMessageDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          // A click on the button (source 2) hands off to the dialog's notification permission
          // screen.
          dialog.startNotificationPermissionActivity();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): dialog
      flag 2 (0x4L): null
    flag mapping end*/
}
