/*
 * Binds one surprise-item model to a card showing a cover image, a name, a current price and an
 * original price held as styled text. setData stores the model and sets a dirty bit, and each
 * ObservableField read from the model sets its own bit through onFieldChange. A scheduled rebind
 * then calls executeBindings, which takes and clears the bits and refreshes only the views whose
 * masks they hit. The setter, the field listeners and executeBindings share only mDirtyFlags, so
 * every access to it is synchronized on this binding.
 */
package com.heytap.store.home.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.home.BR;
import com.heytap.store.home.R;
import com.heytap.store.home.view.adapter.HomeStoreSurpriseAdapter;

public class HomeItemStoreSurpriseItemBindingImpl extends HomeItemStoreSurpriseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other bound layouts are included, so mapBindings gets no include table.
        sIncludes = null;
        // cl_main has an id but no binding tag, so this table puts it in slot 5 of the bindings
        // array, after the root at 0 and the tagged views at 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 5);
    }
    // views
    @NonNull
    private final com.heytap.store.home.widget.ShadowCardView rootCard;

    public HomeItemStoreSurpriseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 6-slot array (the root, four tagged
        // views and cl_main), and the private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemStoreSurpriseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable field slots, 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags were needed only to locate the views during mapping, so they are cleared once
        // each view is held in a field.
        this.ivCover.setTag(null);
        this.rootCard = (com.heytap.store.home.widget.ShadowCardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        // Storing this binding on the root lets a later bind of the same view find it instead of
        // mapping again.
        setRootTag(root);
        // Without this call no view would be filled until the first setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x20 alone is enough: each field mask 0x31,
                // 0x32, 0x34 and 0x38 contains it, so every field is re-read and the fonts are
                // applied as well.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work means only a non-zero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and a null value is stored like any other. Any other id
        // returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.view.adapter.HomeStoreSurpriseAdapter.StoreSurpriseProductVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.home.view.adapter.HomeStoreSurpriseAdapter.StoreSurpriseProductVModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 lies in all four field masks, so a new model re-reads every field and moves
            // every listener. The fonts, which need 0x20, are not reapplied.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's data property are told first, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A true result
        // makes the base class schedule a rebind, and false drops the event.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataPriceDisplay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataOriginPriceDisplay((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks the bit. For
        // example, setting coverUrl sets 0x1, and of the masks only 0x31 contains it, so only the
        // image is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPriceDisplay(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataOriginPriceDisplay(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataName(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass uses a single model even if setData runs
        // meanwhile.
        HomeStoreSurpriseAdapter.StoreSurpriseProductVModel data = mData;
        ObservableField<String> dataCoverUrl = null;
        String dataCoverUrlGet = null;
        ObservableField<String> dataPriceDisplay = null;
        String dataPriceDisplayGet = null;
        ObservableField<SpannableStringBuilder> dataOriginPriceDisplay = null;
        SpannableStringBuilder dataOriginPriceDisplayGet = null;
        ObservableField<String> dataName = null;
        String dataNameGet = null;

        // 0x3f covers all six bits. For example, dirty 0x8 (name changed) enters here and then
        // matches only the 0x38 branch.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                }
                // This runs even when the model or field is null: null removes the listener from
                // the previous model's field, so an old model can no longer rebind this card.
                updateRegistration(0, dataCoverUrl);

                // A null model or field leaves the value null, and the view is then set to that
                // null rather than keeping its old content.
                if (dataCoverUrl != null) {
                    // read data.coverUrl.get()
                    dataCoverUrlGet = dataCoverUrl.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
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

            if ((dirtyFlags & 0x34L) != 0) {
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

            if ((dirtyFlags & 0x38L) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
                updateRegistration(3, dataName);

                if (dataName != null) {
                    // read data.name.get()
                    dataNameGet = dataName.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The placeholder colour is turned into a ColorDrawable and passed twice, with two
            // nulls, alongside the possibly null URL.
            ImageBindingAdapter.bindSquareUrl(this.ivCover, dataCoverUrlGet,
                    Converters.convertColorToDrawable(getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)), null, null);
        }
        // Only 0x20 reaches here, and it is set by invalidateAll or by the initial all-ones value.
        // Fonts are therefore applied at creation and on a full invalidate, not on each model or
        // field change.
        if ((dirtyFlags & 0x20L) != 0) {
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvName, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvOriginPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Views are written only after all reads, each under the same mask as its read.
            TextViewBindingAdapter.setText(this.tvName, dataNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvOriginPrice, dataOriginPriceDisplayGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, dataPriceDisplayGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.coverUrl
        flag 1 (0x2L): data.priceDisplay
        flag 2 (0x4L): data.originPriceDisplay
        flag 3 (0x8L): data.name
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
