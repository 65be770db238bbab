/*
 * Pushes a RoutineDialogVModel into the dialog views and routes three clickable views back to the
 * model. setData, and changes on the model's five observables, set bits in mDirtyFlags and request
 * a rebind. executeBindings snapshots and clears those bits, rereads only the observables whose
 * bits are set, re-registers listeners on them and updates the matching views. Clicks arrive
 * through OnClickListener objects that carry a source id, and _internalCallbackOnClick maps that
 * id to a model action.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class HomeDialogRoutineBindingImpl extends HomeDialogRoutineBinding implements com.heytap.store.home.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have no binding expression are found by id and stored in slots 6 to 9. The lower
    // slots are filled by mapBindings from the layout itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_card_layout, 6);
    sViewsWithIds.put(R.id.main_layout, 7);
    sViewsWithIds.put(R.id.layout, 8);
    sViewsWithIds.put(R.id.cl_cover, 9);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView5;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  public HomeDialogRoutineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover indices 0 to 9: six bound views and four views picked by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeDialogRoutineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The five local fields match the five observables registered in slots 0 to 4 by
    // updateRegistration. The array indices pick each view, so title is slot 2, subTitle slot 3
    // and tvAccept slot 4.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clears the lookup tags on the captured views. setRootTag then tags the root so the binding
    // can be found from it.
    this.ivCover.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.subTitle.setTag(null);
    this.title.setTag(null);
    this.tvAccept.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new com.heytap.store.home.generated.callback.OnClickListener(this, 1);
    // _internalCallbackOnClick switches on source ids 1, 3 and 2. mCallback8 (id 1) goes to
    // ivCover, mCallback10 (id 3) to mboundView5 and mCallback9 (id 2) to tvAccept.
    mCallback10 = new com.heytap.store.home.generated.callback.OnClickListener(this, 3);
    mCallback9 = new com.heytap.store.home.generated.callback.OnClickListener(this, 2);
    // Runs last so the listeners that the 0x40 pass attaches already exist when the first pass
    // uses them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is set only here and gates the one-time listener and font setup. Every data mask
        // also contains 0x40, so all five fields are read on this pass too.
        mDirtyFlags = 0x40L;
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
        // Only the data variable is recognised. Any other id returns false, so callers can tell
        // the variable does not belong to this layout.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.component.routinedialog.RoutineDialogVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.component.routinedialog.RoutineDialogVModel Data) {
    this.mData = Data;
    synchronized(this) {
        // 0x20 is part of every data mask from 0x61 to 0x70. A new model therefore rereads all
        // five observables and moves each listener registration to the new model's fields.
        mDirtyFlags |= 0x20L;
    }
    // notifyPropertyChanged informs observers of this binding, while requestRebind schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls: 0 acceptBtn, 1 coverUrl, 2 title, 3
    // subTitle and 4 acceptFontColor.
    switch (localFieldId) {
        case 0 :
            return onChangeDataAcceptBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeDataCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeDataSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeDataAcceptFontColor((androidx.databinding.ObservableInt) object, fieldId);
    }
    // An unknown slot reports no change, so no rebind is requested.
    return false;
  }
  private boolean onChangeDataAcceptBtn(androidx.databinding.ObservableField<java.lang.String> DataAcceptBtn, int fieldId) {
    // Only a whole-value change, signalled as BR._all, marks the field dirty. Returning true makes
    // the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<java.lang.String> DataCoverUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeDataSubTitle(androidx.databinding.ObservableField<java.lang.String> DataSubTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeDataAcceptFontColor(androidx.databinding.ObservableInt DataAcceptFontColor, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reads the model once, so a concurrent setData cannot swap it partway through the pass.
    com.heytap.store.home.component.routinedialog.RoutineDialogVModel data = mData;
    androidx.databinding.ObservableField<java.lang.String> dataAcceptBtn = null;
    java.lang.String acceptBtndirtyfield = null;
    java.lang.String dataGetCoverUrlGet = null;
    androidx.databinding.ObservableInt dataAcceptFontColor = null;
    int dataAcceptFontColorGet = 0;
    java.lang.String dataGetSubTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> dataCoverUrl = null;
    java.lang.String dataGetTitleGet = null;
    boolean isNotEmptyObtainacceptBtndirty = false;
    androidx.databinding.ObservableField<java.lang.String> dataSubTitle = null;
    androidx.databinding.ObservableField<java.lang.String> dataTitle = null;

    // 0x7f covers all seven bits, so when nothing is dirty no view is touched.
    if ((dirtyFlags & 0x7fL) != 0) {

        // Each mask is a field bit plus 0x20 and 0x40, so a field is reread when it changed, when
        // the model was replaced, or after invalidateAll. For example, a title change sets 0x4:
        // 0x4 & 0x64 is nonzero, while the 0x61, 0x62, 0x68 and 0x70 masks give zero, so only
        // title is reread and set.
        if ((dirtyFlags & 0x61L) != 0) {

            if (data != null) {
                // read data.acceptBtn
                dataAcceptBtn = data.getAcceptBtn();
            }
            // Registers even when the field is null, which drops the listener left on a previous
            // model's field.
            updateRegistration(0, dataAcceptBtn);

            // If the model or the field is null, the label stays null and the non-empty check
            // receives null.
            if (dataAcceptBtn != null) {
                // read data.acceptBtn.get()
                acceptBtndirtyfield = dataAcceptBtn.get();
            }

            // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.acceptBtn.get())
            isNotEmptyObtainacceptBtndirty = com.heytap.store.base.core.util.Strings.isNotEmpty(acceptBtndirtyfield);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            if (data != null) {
                // read data.coverUrl
                dataCoverUrl = data.getCoverUrl();
            }
            updateRegistration(1, dataCoverUrl);

            if (dataCoverUrl != null) {
                // read data.coverUrl.get()
                dataGetCoverUrlGet = dataCoverUrl.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
            }
            updateRegistration(2, dataTitle);

            if (dataTitle != null) {
                // read data.title.get()
                dataGetTitleGet = dataTitle.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (data != null) {
                // read data.subTitle
                dataSubTitle = data.getSubTitle();
            }
            updateRegistration(3, dataSubTitle);

            if (dataSubTitle != null) {
                // read data.subTitle.get()
                dataGetSubTitleGet = dataSubTitle.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            if (data != null) {
                // read data.acceptFontColor
                dataAcceptFontColor = data.getAcceptFontColor();
            }
            updateRegistration(4, dataAcceptFontColor);

            // acceptFontColor is an ObservableInt, so a missing model or field leaves the color at
            // 0.
            if (dataAcceptFontColor != null) {
                // read data.acceptFontColor.get()
                dataAcceptFontColorGet = dataAcceptFontColor.get();
            }
        }
        // Only invalidateAll sets 0x40, so click listeners and fonts are applied on the first pass
        // and after later invalidateAll calls, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivCover.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback10);
            FontBindingAdapter.bindOppoFont(this.subTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.title, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvAccept, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvAccept.setOnClickListener(mCallback9);
        }
        // Views are written after all reads. Each write uses the same mask as its read, so a view
        // is never written from an unread default.
        if ((dirtyFlags & 0x62L) != 0) {
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivCover, dataGetCoverUrlGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, dataGetSubTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataGetTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.tvAccept, dataAcceptFontColorGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The accept view's visibility follows whether its label is non-empty, and the label
            // is set in the same pass.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvAccept, isNotEmptyObtainacceptBtndirty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccept, acceptBtndirtyfield);
        }
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id each listener was built with: 1 for the cover, 2 for the accept text and
    // 3 for the image in slot 5.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        boolean dataJavaLangObjectNull = false;
        // Keeps the null check and the call on the same model, even if setData runs concurrently.
        com.heytap.store.home.component.routinedialog.RoutineDialogVModel data = mData;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            // A click that arrives before any model is set is ignored.
            data.actionCoverClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        boolean dataJavaLangObjectNull = false;
        com.heytap.store.home.component.routinedialog.RoutineDialogVModel data = mData;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.actionClose();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean dataJavaLangObjectNull = false;
        com.heytap.store.home.component.routinedialog.RoutineDialogVModel data = mData;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.actionAccept();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data.acceptBtn
      flag 1 (0x2L): data.coverUrl
      flag 2 (0x4L): data.title
      flag 3 (0x8L): data.subTitle
      flag 4 (0x10L): data.acceptFontColor
      flag 5 (0x20L): data
      flag 6 (0x40L): null
    flag mapping end*/
}
