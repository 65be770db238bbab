/*
 * Concrete binding for the tip bar: the public constructor maps the layout's four views into an
 * array, and the private constructor passes three of them to the superclass by position and keeps
 * the root LinearLayout in a private field. With no variables, the only dirty bit is 0x1, set by
 * invalidateAll during construction and cleared by executeBindings. That pass applies the medium
 * font to the button and the tip text, so it runs only after a binding pass has followed
 * construction.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.message.impl.R;

public class MessageNotificationTipBarBindingImpl extends MessageNotificationTipBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only iv_tip_close is listed by id, at slot 3; the root, the tip text and the button are read
    // from slots 0, 1 and 2.
    sViewsWithIds.put(R.id.iv_tip_close, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MessageNotificationTipBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the size of the bindings array and must cover the highest index read, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MessageNotificationTipBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.btnEnableNow.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTipText.setTag(null);
    setRootTag(root);
    // Setting the dirty bit here schedules the first pass that applies both fonts, as no variable
    // will ever trigger one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough because 0x1 is the only bit this class uses.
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
      // Stores nothing and reports true for every variableId, since this binding declares no
      // variables.
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never marks anything dirty.
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a bit set during the font calls is kept for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        FontBindingAdapter.bindOppoFont(this.btnEnableNow, OppoFont.SANS_TEXT_MEDIUM_500);
        FontBindingAdapter.bindOppoFont(this.tvTipText, OppoFont.SANS_TEXT_MEDIUM_500);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
