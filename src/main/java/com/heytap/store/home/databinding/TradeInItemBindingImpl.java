/*
 * Pushes a TradeInVModule's seven observable strings into the trade-in item views and routes two
 * clicks back to the model. Each change is recorded as a bit in mDirtyFlags: 0x1 to 0x40 stand for
 * the seven fields, 0x80 for a new model and 0x100 for a full invalidation. setData, the onChange
 * handlers and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the bits in one locked step and updates only the views whose masks match. During that pass
 * updateRegistration ties each field to listener slot 0 to 6, which is how later field changes
 * reach onFieldChange.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.base.core.util.Strings;
import com.heytap.store.home.BR;
import com.heytap.store.home.R;
import com.heytap.store.home.generated.callback.OnClickListener;

public class TradeInItemBindingImpl extends TradeInItemBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the two views without binding expressions, ll_module and rc_trade_in_product, to binding
   * slots 8 and 9; the other eight views are found by their tags into slots 0 to 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Both listeners are created once in the constructor and attached in the first full pass; each
   * forwards its source id, 2 or 1, to _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100; every
   * read and write of it happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_module, 8);
    sViewsWithIds.put(R.id.rc_trade_in_product, 9);
  }

  public TradeInItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) 
  {
    // 10 is the number of binding slots: eight tagged views plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TradeInItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // 7 reserves one listener slot per observable field; the cast order fixes which slot feeds
    // which field, e.g. tvTitle takes slot 3 and tvDesc slot 4.
    super(bindingComponent, root, 7
        , (com.heytap.store.businessbase.view.OppoShadowCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.heytap.store.home.view.InterceptRecyclerView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // The tags were needed only to find the views during mapping, so they are reset to null here.
    this.cvCoupon.setTag(null);
    this.ivImage.setTag(null);
    this.ivImageRight.setTag(null);
    this.tvDesc.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTradeInDes.setTag(null);
    this.tvTradeInModule.setTag(null);
    this.tvTradeInPrice.setTag(null);
    // Marks the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    // Schedules the first full pass, which attaches listeners and fonts and reads every field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough because 0x100 is part of every mask tested in
        // executeBindings, e.g. 0x181 & 0x100 is nonzero, so every view is updated.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed, including the initial 0x100.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only the data variable is accepted; any other id returns false so the caller knows the value
    // was not applied.
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((com.heytap.store.home.component.tradeIn.TradeInVModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.heytap.store.home.component.tradeIn.TradeInVModule Data) {
    // The field is written before the bit is set, so a pass that sees 0x80 also sees the new
    // model; 0x80 lies in every field mask, so a new model rereads all seven fields and
    // re-registers their listeners.
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    // Tells observers of this binding that the data property changed, then schedules the pass.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 coverUrl, 1
    // title, 2 tradeInDescription, 3 desc, 4 tradeInModule, 5 coverRightUrl, 6 tradeInPrice;
    // unknown slots report no change.
    switch (localFieldId) {
        case 0 :
            return onChangeDataCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeDataTradeInDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeDataDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeDataTradeInModule((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeDataCoverRightUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeDataTradeInPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler sets only its own bit when fieldId is BR._all and returns true so a rebind
   * follows; any other fieldId returns false and nothing is redrawn. Example: a title change sets
   * 0x2, so the next pass runs only the 0x182 branches.
   */
  private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataTradeInDescription(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataDesc(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataTradeInModule(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataCoverRightUrl(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataTradeInPrice(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives while views are
    // being updated sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads mData once so the whole pass works from one model even if setData runs meanwhile.
    com.heytap.store.home.component.tradeIn.TradeInVModule data = mData;
    java.lang.String dataTradeInPriceGet = null;
    java.lang.String dataCoverRightUrlGet = null;
    java.lang.String dataDescGet = null;
    java.lang.String dataTradeInModuleGet = null;
    boolean dataTradeInPriceGetNotEmpty = false;
    java.lang.String dataTradeInDescriptionGet = null;
    java.lang.String dataCoverUrlGet = null;
    boolean dataDescGetNotEmpty = false;
    java.lang.String dataTitleGet = null;
    boolean dataTitleGetNotEmpty = false;
    androidx.databinding.ObservableField<java.lang.String> dataCoverUrl = null;
    androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
    androidx.databinding.ObservableField<java.lang.String> dataTradeInDescription = null;
    androidx.databinding.ObservableField<java.lang.String> dataDesc = null;
    androidx.databinding.ObservableField<java.lang.String> dataTradeInModule = null;
    androidx.databinding.ObservableField<java.lang.String> dataCoverRightUrl = null;
    androidx.databinding.ObservableField<java.lang.String> dataTradeInPrice = null;

    // 0x1ff covers all nine bits; when none is set no field is read.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // 0x181 is the coverUrl bit plus the new-model and full-invalidation bits, so the cover is
        // reread in any of those three cases; each block below follows the same pattern with its
        // own field bit.
        if ((dirtyFlags & 0x181L) != 0) {

                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                }
                // Called even when dataCoverUrl is null: it moves slot 0's listener to the current
                // field, or drops it when there is no model, so a replaced model's old field no
                // longer triggers rebinds.
                updateRegistration(0, dataCoverUrl);


                if (dataCoverUrl != null) {
                    // read data.coverUrl.get()
                    dataCoverUrlGet = dataCoverUrl.get();
                }
        }
        // Besides the text, this block computes a not-empty flag that later controls the
        // visibility of both tvTitle and tvTradeInModule.
        if ((dirtyFlags & 0x182L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
                updateRegistration(1, dataTitle);


                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }


                // read Strings.isNotEmpty(data.title.get())
                dataTitleGetNotEmpty = Strings.isNotEmpty(dataTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (data != null) {
                    // read data.tradeInDescription
                    dataTradeInDescription = data.getTradeInDescription();
                }
                updateRegistration(2, dataTradeInDescription);


                if (dataTradeInDescription != null) {
                    // read data.tradeInDescription.get()
                    dataTradeInDescriptionGet = dataTradeInDescription.get();
                }
        }
        // The desc not-empty flag is likewise shared, driving the visibility of tvDesc and
        // tvTradeInDes.
        if ((dirtyFlags & 0x188L) != 0) {

                if (data != null) {
                    // read data.desc
                    dataDesc = data.getDesc();
                }
                updateRegistration(3, dataDesc);


                if (dataDesc != null) {
                    // read data.desc.get()
                    dataDescGet = dataDesc.get();
                }


                // read Strings.isNotEmpty(data.desc.get())
                dataDescGetNotEmpty = Strings.isNotEmpty(dataDescGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (data != null) {
                    // read data.tradeInModule
                    dataTradeInModule = data.getTradeInModule();
                }
                updateRegistration(4, dataTradeInModule);


                if (dataTradeInModule != null) {
                    // read data.tradeInModule.get()
                    dataTradeInModuleGet = dataTradeInModule.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (data != null) {
                    // read data.coverRightUrl
                    dataCoverRightUrl = data.getCoverRightUrl();
                }
                updateRegistration(5, dataCoverRightUrl);


                if (dataCoverRightUrl != null) {
                    // read data.coverRightUrl.get()
                    dataCoverRightUrlGet = dataCoverRightUrl.get();
                }
        }
        // The price text and its not-empty flag feed tvTradeInPrice only.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (data != null) {
                    // read data.tradeInPrice
                    dataTradeInPrice = data.getTradeInPrice();
                }
                updateRegistration(6, dataTradeInPrice);


                if (dataTradeInPrice != null) {
                    // read data.tradeInPrice.get()
                    dataTradeInPriceGet = dataTradeInPrice.get();
                }


                // read Strings.isNotEmpty(data.tradeInPrice.get())
                dataTradeInPriceGetNotEmpty = Strings.isNotEmpty(dataTradeInPriceGet);
        }
    }
    // Only a full invalidation attaches click listeners and fonts; setData alone (0x80) skips this
    // block, so these are applied in the first pass after construction or invalidateAll.
    if ((dirtyFlags & 0x100L) != 0) {

        // ivImage sends source id 1 and tvDesc source id 2 to _internalCallbackOnClick.
        this.ivImage.setOnClickListener(mCallback1);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        this.tvDesc.setOnClickListener(mCallback2);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTradeInDes, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTradeInModule, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTradeInPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
    }
    // Outside their own branches the strings stay null and the flags false, but a view is touched
    // only when its mask matched, so unchanged views keep their previous values.
    if ((dirtyFlags & 0x181L) != 0) {

        // Passes the cover URL, null when there is no model or field, with the same
        // placeholder-colour drawable in both drawable positions and null for the last two
        // arguments.
        com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivImage, dataCoverUrlGet, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)), null, null);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivImageRight, dataCoverRightUrlGet, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivImageRight, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivImageRight, R.color.color_imaeg_placeholder)), null, null);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        // tvTradeInDes visibility follows desc, while its text comes from tradeInDescription in
        // the 0x184 branch.
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, dataDescGetNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTradeInDes, dataDescGetNotEmpty);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        // tvTradeInModule visibility follows title, while its text comes from tradeInModule in the
        // 0x190 branch.
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTitle, dataTitleGetNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleGet);
        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTradeInModule, dataTitleGetNotEmpty);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeInDes, dataTradeInDescriptionGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeInModule, dataTradeInModuleGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTradeInPrice, dataTradeInPriceGetNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeInPrice, dataTradeInPriceGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads mData at click time, so the action goes to whichever model is bound then; a click
    // while no model is bound does nothing.
    switch(sourceId) {
      case 1: {
        // data.actionClick()
        com.heytap.store.home.component.tradeIn.TradeInVModule data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // Source id 1, from ivImage.
            data.actionClick();


        }
        break;
      }
      case 2: {
        // data.actionMoreClick()
        com.heytap.store.home.component.tradeIn.TradeInVModule data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // Source id 2, from tvDesc.
            data.actionMoreClick();


        }
        break;
      }
    }
  }
}
