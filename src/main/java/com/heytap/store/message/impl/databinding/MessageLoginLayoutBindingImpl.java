/*
 * Concrete binding for the login layout: the public constructor collects the layout's views into
 * an array through mapBindings, and the private constructor hands array slots to the superclass by
 * position. No bindable variables exist, so the only dirty bit is 0x1, set by invalidateAll and
 * consumed by executeBindings. That pass applies a font to the login button, so the font depends
 * on at least one binding pass having run after construction.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.message.impl.R;

public class MessageLoginLayoutBindingImpl extends MessageLoginLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only tv_dec is listed by id, at slot 2; the constructor reads the button from slot 1 and the
    // root LinearLayout from slot 0.
    sViewsWithIds.put(R.id.tv_dec, 2);
  }

  public MessageLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the size of the bindings array and must cover the highest index read below, which
    // is 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MessageLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    this.btLogin.setTag(null);
    this.llLogin.setTag(null);
    setRootTag(root);
    // Setting the dirty bit here schedules a first pass, so the font is applied even though no
    // variable is ever set on this binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR is enough because 0x1 is the only bit this class uses.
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
        // No observable fields are bound here, so a change notification never marks anything
        // dirty.
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a bit set by another thread during the font
      // call survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        FontBindingAdapter.bindOppoFont(this.btLogin, OppoFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
