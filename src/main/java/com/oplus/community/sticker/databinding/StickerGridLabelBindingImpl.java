/*
 * Draws the grid label: setLabel stores the text and marks it dirty, and executeBindings later
 * pushes it into the TextView. mDirtyFlags is shared between the setters and executeBindings and
 * is read or written only under the object's lock; bit 0x1 marks a changed label and 0x2 a full
 * refresh.
 */
package com.oplus.community.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.sticker.BR;

public class StickerGridLabelBindingImpl extends StickerGridLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2, so the first
   * pass always draws the label.
   */
  private long mDirtyFlags = -1L;

  public StickerGridLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private StickerGridLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The layout has one view to map, so bindings[0] is the root TextView that becomes label; no
    // observed fields are tracked.
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them, which drops a pending 0x1, since the 0x2
        // bit already covers the label.
        mDirtyFlags = 0x2L;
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
    // Only the label variable id is accepted; any other id returns false, so callers can tell that
    // it was not applied.
    if (BR.label == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setLabel that arrives during the update sets
    // a fresh bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String label = mLabel;
    // For example, setLabel("Recent") leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the
    // text is set. A null label is passed to setText as is.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.label, label);
    }
  }
}
