/*
 * Shows the view model's text in a text view of the loading dialog and gives that view a fixed
 * regular font. setData, or a change in the observed text field, raises bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the instance lock and
 * pushes the values to the views. The model's text field is registered as local field 0, so its
 * changes come back through onFieldChange.
 */
package com.heytap.store.businessbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.businessbase.BR;
import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.businessbase.viewmodel.DialogGeneralLoadingVModel;

public class DialogGeneralLoadingBindingImpl extends DialogGeneralLoadingBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the progress bar needs an id lookup; this puts it at index 2, which the private
    // constructor casts to CircularProgressBar.
    sViewsWithIds.put(R.id.circularProgressBar, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public DialogGeneralLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 3 slots: the frame at 0, the text view at 1 and the progress bar at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogGeneralLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields, matching the single registration of
    // data.text.
    super(bindingComponent, root, 1
      , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[2]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Tags on the bound views are cleared once they have been mapped into fields.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the font and the text are both set on the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the flag tied to no variable; it lies inside the 0x7 mask, so this single bit
        // still makes executeBindings run both blocks.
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
    if (BR.data == variableId) {
      setData((DialogGeneralLoadingVModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setData(@Nullable DialogGeneralLoadingVModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Flag 0x2 marks data as changed; it lies inside 0x7, so the next pass reads data.text again
      // and re-registers it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDataText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataText(androidx.databinding.ObservableField<java.lang.String> DataText, int fieldId) {
      // Only a whole-object notice (BR._all) counts as a change; any other field id returns false
      // and leaves the flags alone.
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
    // Copies and clears the flags in one locked step, so bits raised while this pass runs are kept
    // for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.heytap.store.businessbase.viewmodel.DialogGeneralLoadingVModel data = mData;
    androidx.databinding.ObservableField<java.lang.String> dataText = null;
    java.lang.String dataTextGet = null;

    // For example, after setData alone the flags are 0x2: 0x2 & 0x7 is non-zero, so the text is
    // read and set, while 0x2 & 0x4 is zero, so the font is left alone.
    if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                }
                // Runs even when dataText is null, which drops the listener from any earlier text
                // field; a new field is then watched as local field 0.
                updateRegistration(0, dataText);


                if (dataText != null) {
                    // read data.text.get()
                    dataTextGet = dataText.get();
                }
    }
    // Set only after invalidateAll, so the font is applied on the first bind and not on each text
    // change.
    if ((dirtyFlags & 0x4L) != 0) {

            FontBindingAdapter.bindOppoFont(this.mboundView1, OppoFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data.text
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
