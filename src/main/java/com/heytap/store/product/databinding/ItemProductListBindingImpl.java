/*
 * Binds one product entry to a card item. It holds the card root and seven child views, copies the
 * entity's text, price, cover and visibility values into them, and applies fixed fonts. All state
 * is one dirty-bit word guarded by the instance lock: bit 0x1 means the entity was replaced
 * through setData or setVariable, and bit 0x2 means a full refresh from invalidateAll. The setters
 * and invalidateAll only mark bits and ask for a rebind. The later executeBindings pass reads and
 * clears the bits and pushes only the view updates those bits cover.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.BR;

public class ItemProductListBindingImpl extends ItemProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 for a new entity and 0x2 for a full refresh; zero means the views
     * already match the current state.
     */
    private long mDirtyFlags;

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemProductListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // Eight views are collected from the inflated layout at indexes 0 to 7, which the private
        // constructor casts to the card root and its seven named child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemProductListBindingImpl(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.heytap.store.product.views.widgets.ProductColorListView) bindings[5]
                , (com.heytap.store.product.views.widgets.ProductTagListView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Starts with every bit set until invalidateAll below narrows the word to the full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        this.flyColors.setTag(null);
        this.flyTags.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the fonts are set and the views are filled even before any
        // entity is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces a pending 0x1 bit; 0x2 still falls inside
            // the 0x3 mask in executeBindings, so the data views are redone along with the fonts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.data is accepted and any other id returns false with state untouched; a value
        // for BR.data that is not a ProductEntity fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.product.entity.ProductEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.heytap.store.product.entity.ProductEntity Data) {
        // The field is stored before the bit is set, so the rebind requested below reads the new
        // entity; null is allowed and clears every bound value.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setData that lands during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCoverUrl = null;
        com.heytap.store.product.entity.ProductEntity data = mData;
        java.lang.Boolean dataIsTagVisible = null;
        java.lang.Boolean dataVideo = null;
        java.lang.String dataDesc = null;
        boolean notDataVideo = false;
        java.lang.String dataPriceDisplay = null;
        java.lang.Boolean dataIsColorVisible = null;
        java.lang.String dataOriginPriceDisplay = null;
        boolean dataDescNotEmpty = false;
        java.lang.Boolean dataOriginPriceVisible = null;
        java.lang.String dataName = null;

        // Runs for 0x1 or 0x2; with a null entity every local keeps its null or false starting
        // value and is still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                    // read data.isTagVisible
                    dataIsTagVisible = data.isTagVisible();
                    // read data.video
                    dataVideo = data.getVideo();
                    // read data.priceDisplay
                    dataPriceDisplay = data.getPriceDisplay();
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.originPriceDisplay
                    dataOriginPriceDisplay = data.getOriginPriceDisplay();
                    // read data.originPriceVisible
                    dataOriginPriceVisible = data.getOriginPriceVisible();
                    // read data.isColorVisible
                    dataIsColorVisible = data.isColorVisible();
                    // read data.name
                    dataName = data.getName();
                }
            // the cover is shown only for non-video items
            notDataVideo = !ViewDataBinding.safeUnbox(dataVideo);
            // The description view's visibility follows whether the description text has content,
            // not a separate flag.
            dataDescNotEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataDesc);


        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.flyColors, dataIsColorVisible);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.flyTags, dataIsTagVisible);
            // Example: getVideo() returning true gives notDataVideo false, while a null entity or
            // a null video unboxes to false and gives true.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrInvisible(this.ivCover, notDataVideo);
            // The same placeholder colour is turned into a drawable twice for the third and fourth
            // arguments, and the last two arguments are null.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivCover,
                    dataCoverUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivCover, com.heytap.store.product.R.color.color_imaeg_placeholder)),
                    androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivCover, com.heytap.store.product.R.color.color_imaeg_placeholder)), null, null);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, dataDescNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvOriginPrice, dataOriginPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginPrice, dataOriginPriceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceDisplay);
        }
        // Fonts depend on no variable, so only the full-refresh bit 0x2 reaches them; a plain
        // setData leaves the fonts as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvName, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvOriginPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
