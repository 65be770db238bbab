/*
 * Binds the privacy dialog to a DialogPrivacyVModel and routes its two clicks back into the model.
 * Data changes set bit 0x1 under the lock and request a rebind. executeBindings then watches the
 * title and content observables, sets the texts and the close icon's visibility, and, while the
 * dirty bit is set, attaches two click listeners built once in the constructor. Those listeners
 * call _internalCallbackOnClick with their source id, which reads the model at click time.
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

public class DialogPrivacyBindingImpl extends DialogPrivacyBinding implements com.heytap.store.home.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is found by id alone; all four children carry binding tags, so the id map stays
    // null.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Source id 1 belongs to the close icon and id 4 to the button; both listeners are created once
   * and reused across rebinds.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  private long mDirtyFlags = -1L;

  public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then the close icon, title, content and button at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ivClose.setTag(null);
    this.tvTitle.setTag(null);
    this.tvContent.setTag(null);
    this.tvButton.setTag(null);
    setRootTag(root);
    mCallback1 = new com.heytap.store.home.generated.callback.OnClickListener(this, 1);
    mCallback4 = new com.heytap.store.home.generated.callback.OnClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    if (BR.data == variableId) {
      setData((com.heytap.store.home.viewmodels.DialogPrivacyVModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.viewmodels.DialogPrivacyVModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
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
    com.heytap.store.home.viewmodels.DialogPrivacyVModel data = mData;
    if (dirtyFlags != 0) {
      androidx.databinding.Observable obs0 = data != null ? data.getTitle() : null;
      updateRegistration(0, obs0);
      androidx.databinding.Observable obs1 = data != null ? data.getContent() : null;
      updateRegistration(1, obs1);
      // Boolean.TRUE.equals makes a null model or a null flag count as false, so the close icon is
      // GONE unless the model returns true.
      this.ivClose.setVisibility(Boolean.TRUE.equals((data != null ? data.isCloseBtnVisible() : null)) ? View.VISIBLE : View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) (data != null && data.getTitle() != null ? data.getTitle().get() : null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, (CharSequence) (data != null && data.getContent() != null ? data.getContent().get() : null));
      // The button text is read as a plain value with no registration. It refreshes only when
      // setData or a whole-object notification marks the binding dirty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, (CharSequence) (data != null ? data.getButtonText() : null));
    }
    // Listeners are attached only in passes where bit 0x1 is set; the constructor's invalidateAll
    // makes sure the first pass does so.
    if ((dirtyFlags & 0x1L) != 0) {
      this.ivClose.setOnClickListener(mCallback1);
      this.tvButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // The model is read when the click arrives, so a model set after binding still receives it.
    // With no model the click does nothing, and any other id falls through the switch.
    switch (sourceId) {
      case 1: {
        com.heytap.store.home.viewmodels.DialogPrivacyVModel data = mData;
        if (data != null) {
          data.actionClose();
        }
        break;
      }
      case 4: {
        com.heytap.store.home.viewmodels.DialogPrivacyVModel data = mData;
        if (data != null) {
          data.actionButton();
        }
        break;
      }
    }
  }
}
