/*
 * Binds one surprise product model to a card with a cover, a name, a current price, an original
 * price and an optional tag label. setData stores the model and sets bit 0x20, and each of the
 * five ObservableFields read from it sets its own bit through onFieldChange once a set is
 * reported. A scheduled rebind runs executeBindings, which takes and clears mDirtyFlags under the
 * lock, re-reads only the fields whose masks are hit and writes the matching views. The tag label
 * is hidden or shown from its text in the same step that sets the text.
 */
package com.heytap.store.home.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.util.Strings;
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.home.BR;
import com.heytap.store.home.R;
import com.heytap.store.home.view.adapter.HomeStoreSurpriseProductAdapter.StoreSurpriseProductVModel;
import com.heytap.store.home.widget.ShadowCardView;

public class HomeItemStoreSurpriseProductItemBindingImpl extends HomeItemStoreSurpriseProductItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No other bound layouts are included here.
    sIncludes = null;
    // cl_main has an id but no binding tag, so it gets slot 6, after the root at 0 and the five
    // tagged views at 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_main, 6);
  }

  // views
  @NonNull
  private final ShadowCardView rootCard;

  public HomeItemStoreSurpriseProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 slots hold the root, the five tagged views and cl_main. The private constructor reads
    // them by index, so for example tvOriginPrice is slot 5 and tvTag is slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HomeItemStoreSurpriseProductItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
      // The 5 gives local field slots 0 to 4, matching the cases in onFieldChange and the
      // updateRegistration calls.
      super(bindingComponent, root, 5
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    // Tags used only to locate views during mapping are cleared once the views are held.
    this.ivCover.setTag(null);
    this.rootCard = (com.heytap.store.home.widget.ShadowCardView) bindings[0];
    this.rootCard.setTag(null);
    this.tvName.setTag(null);
    this.tvOriginPrice.setTag(null);
    this.tvPrice.setTag(null);
    this.tvTag.setTag(null);
    // Storing this binding on the root lets a later bind of the same view reuse it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 lies in all five field masks (0x61, 0x62, 0x64, 0x68, 0x70) and in the font
        // branch, so it forces a full refresh.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // There are no included bindings, so any set bit means work is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only BR.data is accepted, and a null model is stored as given. Other ids return false.
      if (BR.data == variableId) {
          setData((StoreSurpriseProductVModel) variable);
      }

    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable StoreSurpriseProductVModel Data) {

    this.mData = Data;
    synchronized(this) {
        // Bit 0x20 lies in every field mask but not in the font mask 0x40, so a new model re-reads
        // all five fields without touching fonts.
        mDirtyFlags |= 0x20L;
    }
    // Observers of this binding's data property are told first, and then a rebind is scheduled.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers must match the first argument of each updateRegistration call below. A true
    // result asks the base class to rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeDataCoverUrl((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeDataPriceDisplay((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeDataOriginPriceDisplay((ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
      case 3 :
        return onChangeDataTagString((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeDataName((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDataCoverUrl(ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeDataPriceDisplay(ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeDataOriginPriceDisplay(
      ObservableField<android.text.SpannableStringBuilder> Data, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  /**
   * Only a BR._all change, the id ObservableField.set reports, sets bit 0x8. Other field ids
   * return false and cause no rebind.
   */
  private boolean onChangeDataTagString(ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeDataName(ObservableField<java.lang.String> Data, int fieldId) {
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
        // Clearing under the lock means a change that lands mid-pass sets new bits and triggers
        // another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reading mData once keeps the whole pass on one model.
    StoreSurpriseProductVModel data = mData;
    ObservableField<String> dataCoverUrl = null;
    String dataCoverUrlGet = null;
    ObservableField<String> dataPriceDisplay = null;
    String dataPriceDisplayGet = null;
    ObservableField<SpannableStringBuilder> dataOriginPriceDisplay = null;
    SpannableStringBuilder dataOriginPriceDisplayGet = null;
    ObservableField<String> dataTagString = null;
    String dataTagStringGet = null;
    boolean dataTagStringNotEmpty = false;
    ObservableField<String> dataName = null;
    String dataNameGet = null;

    // 0x7f covers all seven bits. For example, dirty 0x8 (tag changed) enters here and matches
    // only the 0x68 branch, leaving the other views untouched.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {

                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                }
                // This runs even when the model or field is null, so the listener on a previous
                // model's field is removed and that model can no longer rebind this card.
                updateRegistration(0, dataCoverUrl);


                if (dataCoverUrl != null) {
                    // read data.coverUrl.get()
                    dataCoverUrlGet = dataCoverUrl.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (data != null) {
                    // read data.priceDisplay
                    dataPriceDisplay = data.getPriceDisplay();
                }
                updateRegistration(1, dataPriceDisplay);


                if (dataPriceDisplay != null) {
                    // read data.priceDisplay.get()
                    dataPriceDisplayGet = dataPriceDisplay.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (data != null) {
                    // read data.originPriceDisplay
                    dataOriginPriceDisplay = data.getOriginPriceDisplay();
                }
                updateRegistration(2, dataOriginPriceDisplay);


                if (dataOriginPriceDisplay != null) {
                    // read data.originPriceDisplay.get()
                    dataOriginPriceDisplayGet = dataOriginPriceDisplay.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (data != null) {
                    // read data.tagString
                    dataTagString = data.getTagString();
                }
                // Re-registering slot 3 moves the tag listener onto the current model's field, or
                // removes it when that field is null.
                updateRegistration(3, dataTagString);


                if (dataTagString != null) {
                    // read data.tagString.get()
                    dataTagStringGet = dataTagString.get();
                }


                // read Strings.isNotEmpty(data.tagString.get())
                dataTagStringNotEmpty = Strings.isNotEmpty(dataTagStringGet);
        }

        if ((dirtyFlags & 0x70L) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
                updateRegistration(4, dataName);


                if (dataName != null) {
                    // read data.name.get()
                    dataNameGet = dataName.get();
                }
        }
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The placeholder colour is converted to a ColorDrawable and passed twice, with two nulls,
        // along with the possibly null URL.
        ImageBindingAdapter.bindSquareUrl(this.ivCover, dataCoverUrlGet,
                Converters.convertColorToDrawable(getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)),
                Converters.convertColorToDrawable(getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)), null, null);
    }
    // Only invalidateAll or the initial all-ones value sets 0x40, so fonts are applied at creation
    // and on a full invalidate, not on each data change.
    if ((dirtyFlags & 0x40L) != 0) {
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvName, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvOriginPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTag, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
    }
    // Each view is written under the same mask as its read, so a null model writes null text
    // instead of keeping the old text.
    if ((dirtyFlags & 0x70L) != 0) {
        TextViewBindingAdapter.setText(this.tvName, dataNameGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.tvOriginPrice, dataOriginPriceDisplayGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        TextViewBindingAdapter.setText(this.tvPrice, dataPriceDisplayGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // Visibility and text share mask 0x68, so a tag that becomes empty is hidden in the same
        // pass that clears its text.
        ViewBindingAdapter.bindVisibleOrGone(this.tvTag, dataTagStringNotEmpty);
        TextViewBindingAdapter.setText(this.tvTag, dataTagStringGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): data.coverUrl
      flag 1 (0x2L): data.priceDisplay
      flag 2 (0x4L): data.originPriceDisplay
      flag 3 (0x8L): data.tagString
      flag 4 (0x10L): data.name
      flag 5 (0x20L): data
      flag 6 (0x40L): null
    flag mapping end*/
}
