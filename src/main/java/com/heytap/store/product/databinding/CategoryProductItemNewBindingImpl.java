/*
 * Copies an ItemProductModel's observable values into the views of one category product card and
 * rewrites only what changed. Each observable field of the model is registered under a local id
 * from 0 to 9 and owns one bit of mDirtyFlags. setData adds bit 1024 and invalidateAll sets bit
 * 2048. A field change arrives at onFieldChange, which looks up the id and calls a handler that
 * sets that field's bit. executeBindings takes the flags and clears them under the object lock,
 * reads only the fields whose masks match, and then sets text, visibility, images and fonts.
 */
package com.heytap.store.product.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.base.core.util.Strings;
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.product.BR;
import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.ItemProductModel;

public class CategoryProductItemNewBindingImpl extends CategoryProductItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression. mapBindings puts them at indices 14 to 16
     * of its view array, after the bound views at 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending work as a bit set: bits 1 to 512 stand for one model field each, 1024 for a new
     * model and 2048 for a full pass. Every read and write happens under synchronized(this),
     * because the handlers and executeBindings both change it.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_main, 14);
        sparseIntArray.put(R.id.ll_button, 15);
        sparseIntArray.put(R.id.ll_learn_more_and_buy, 16);
    }

    public CategoryProductItemNewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree and collects 17 views into the array that the
        // private constructor indexes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Acts only on BR._all, the id reported for a whole-field change, and sets bgUrl's bit 128.
     * Any other id returns false, so no rebind is marked.
     */
    private boolean onChangeDataBgUrl(ObservableField<String> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeDataComingSoonString(ObservableField<String> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 1 reloads only the ivCover image. Whether ivCover is shown depends on bgUrl's bit 128,
     * not on this field.
     */
    private boolean onChangeDataCoverUrl(ObservableField<String> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDataDesc(ObservableField<String> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeDataName(ObservableField<String> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeDataNewString(ObservableField<String> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 32 reruns the origin price text and its content description. The visibility of
     * tvOriginPrice follows bit 8 on its own.
     */
    private boolean onChangeDataOriginPriceDisplay(ObservableField<SpannableStringBuilder> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 8 changes only the visibility of tvOriginPrice and leaves its text alone.
     */
    private boolean onChangeDataOriginPriceVisible(ObservableBoolean observableBoolean, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeDataPriceDisplay(ObservableField<String> observableField, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 256 changes only the visibility of tvPrice; its text follows bit 2 from priceDisplay.
     */
    private boolean onChangeDataPriceDisplayVisible(ObservableBoolean observableBoolean, int i2) {
        if (i2 != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * The flags are read and zeroed before any view is touched, so a change reported during this
     * pass sets a new bit for the next pass and is not lost. Each field's mask is its own bit plus
     * 1024 and 2048. For example, setData gives 1024, which matches 3073 (2048+1024+1) and every
     * other mask, so every field is read again. A coverUrl change gives 1, which matches only
     * 3073.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Values are read first and views are written afterwards. With a null model, every value
        // stays null or false, so the views are cleared or hidden.
        ItemProductModel viewModel = this.mData;
        String coverUrlValue = null;
        String priceDisplayValue = null;
        String newStringValue = null;
        boolean newStringNotEmpty = false;
        boolean originPriceVisibleValue = false;
        String tagString = null;
        String descValue = null;
        boolean descNotEmpty = false;
        SpannableStringBuilder originPriceDisplayValue = null;
        String comingSoonValue = null;
        String bgUrlValue = null;
        boolean bgUrlEmpty = false;
        boolean bgUrlNotEmpty = false;
        boolean priceDisplayVisibleValue = false;
        String nameValue = null;
        if ((dirtyFlags & 4095) != 0) {
            if ((dirtyFlags & 3073) != 0) {
                ObservableField<String> coverUrl = viewModel != null ? viewModel.getCoverUrl() : null;
                // updateRegistration moves the listener for id 0 to the current observable, so a
                // replaced model's field stops reporting. A null observable only removes the
                // listener.
                updateRegistration(0, coverUrl);
                coverUrlValue = coverUrl != null ? coverUrl.get() : null;
            }
            if ((dirtyFlags & 3074) != 0) {
                ObservableField<String> priceDisplay = viewModel != null ? viewModel.getPriceDisplay() : null;
                updateRegistration(1, priceDisplay);
                priceDisplayValue = priceDisplay != null ? priceDisplay.get() : null;
            }
            if ((dirtyFlags & 3076) != 0) {
                ObservableField<String> newString = viewModel != null ? viewModel.getNewString() : null;
                updateRegistration(2, newString);
                newStringValue = newString != null ? newString.get() : null;
                newStringNotEmpty = Strings.isNotEmpty(newStringValue);
            }
            if ((dirtyFlags & 3080) != 0) {
                ObservableBoolean originPriceVisible = viewModel != null ? viewModel.getOriginPriceVisible() : null;
                updateRegistration(3, originPriceVisible);
                // A null model or a null ObservableBoolean counts as false, which hides
                // tvOriginPrice below.
                originPriceVisibleValue = originPriceVisible != null && originPriceVisible.get();
            }
            // getTagString is a plain getter with no registration. tvTag is therefore refreshed
            // only by setData or invalidateAll (mask 3072), never by a change inside the model.
            if ((dirtyFlags & 3072) != 0 && viewModel != null) {
                tagString = viewModel.getTagString();
            }
            if ((dirtyFlags & 3088) != 0) {
                ObservableField<String> desc = viewModel != null ? viewModel.getDesc() : null;
                updateRegistration(4, desc);
                descValue = desc != null ? desc.get() : null;
                descNotEmpty = Strings.isNotEmpty(descValue);
            }
            if ((dirtyFlags & 3104) != 0) {
                ObservableField<SpannableStringBuilder> originPriceDisplay = viewModel != null ? viewModel.getOriginPriceDisplay() : null;
                updateRegistration(5, originPriceDisplay);
                originPriceDisplayValue = originPriceDisplay != null ? originPriceDisplay.get() : null;
            }
            if ((dirtyFlags & 3136) != 0) {
                ObservableField<String> comingSoonString = viewModel != null ? viewModel.getComingSoonString() : null;
                updateRegistration(6, comingSoonString);
                comingSoonValue = comingSoonString != null ? comingSoonString.get() : null;
            }
            if ((dirtyFlags & 3200) != 0) {
                ObservableField<String> bgUrl = viewModel != null ? viewModel.getBgUrl() : null;
                updateRegistration(7, bgUrl);
                bgUrlValue = bgUrl != null ? bgUrl.get() : null;
                // bgUrlNotEmpty drives ivBg, and bgUrlEmpty drives ivCover and rcyCircle, so this
                // one value decides which image mode the card shows.
                bgUrlEmpty = Strings.isEmpty(bgUrlValue);
                bgUrlNotEmpty = Strings.isNotEmpty(bgUrlValue);
            }
            if ((dirtyFlags & 3328) != 0) {
                ObservableBoolean priceDisplayVisible = viewModel != null ? viewModel.getPriceDisplayVisible() : null;
                updateRegistration(8, priceDisplayVisible);
                priceDisplayVisibleValue = priceDisplayVisible != null && priceDisplayVisible.get();
            }
            if ((dirtyFlags & 3584) != 0) {
                ObservableField<String> name = viewModel != null ? viewModel.getName() : null;
                updateRegistration(9, name);
                nameValue = name != null ? name.get() : null;
            }
        }
        // Background image replaces the cover image and the color circles when present
        if ((dirtyFlags & 3200) != 0) {
            ViewBindingAdapter.bindVisibleOrGone(this.ivBg, bgUrlNotEmpty);
            // The same placeholder color is passed in two drawable slots; ivCover below passes
            // null for the first.
            ImageBindingAdapter.bindSquareUrl(this.ivBg, bgUrlValue, Converters.convertColorToDrawable(getColorFromResource(this.ivBg, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(this.ivBg, R.color.color_imaeg_placeholder)), null, null);
            ViewBindingAdapter.bindVisibleOrInvisible(this.ivCover, bgUrlEmpty);
            ViewBindingAdapter.bindVisibleOrGone(this.rcyCircle, bgUrlEmpty);
        }
        if ((dirtyFlags & 3073) != 0) {
            ImageBindingAdapter.bindSquareUrl(this.ivCover, coverUrlValue, null, Converters.convertColorToDrawable(getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)), null, null);
        }
        // Fonts are set only under bit 2048, which invalidateAll sets when the binding is built.
        // setData and field changes never apply them again.
        if ((dirtyFlags & 2048) != 0) {
            FontBindingAdapter.bindOppoFont(this.tvBuy, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvBuyNow, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvComingSoon, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvDesc, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvLearnMore, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvName, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvNewTag, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvOriginPrice, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvPrice, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvTag, OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 3136) != 0) {
            TextViewBindingAdapter.setText(this.tvComingSoon, comingSoonValue);
            // A text view that shows a value also gets that value as its content description, on
            // build SDK levels of 4 or higher as returned by getBuildSdkInt.
            if (getBuildSdkInt() >= 4) {
                this.tvComingSoon.setContentDescription(comingSoonValue);
            }
        }
        if ((dirtyFlags & 3088) != 0) {
            // An empty description hides tvDesc instead of leaving a blank line.
            ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, descNotEmpty);
            TextViewBindingAdapter.setText(this.tvDesc, descValue);
        }
        if ((dirtyFlags & 3584) != 0) {
            TextViewBindingAdapter.setText(this.tvName, nameValue);
            if (getBuildSdkInt() >= 4) {
                this.tvName.setContentDescription(nameValue);
            }
        }
        if ((dirtyFlags & 3076) != 0) {
            // Invisible, not gone, is used here, so tvNewTag keeps its space in the layout when
            // there is no tag text.
            ViewBindingAdapter.bindVisibleOrInvisible(this.tvNewTag, newStringNotEmpty);
            TextViewBindingAdapter.setText(this.tvNewTag, newStringValue);
        }
        if ((dirtyFlags & 3080) != 0) {
            ViewBindingAdapter.bindVisibleOrGone(this.tvOriginPrice, originPriceVisibleValue);
        }
        if ((dirtyFlags & 3104) != 0) {
            TextViewBindingAdapter.setText(this.tvOriginPrice, originPriceDisplayValue);
            if (getBuildSdkInt() >= 4) {
                this.tvOriginPrice.setContentDescription(originPriceDisplayValue);
            }
        }
        if ((dirtyFlags & 3328) != 0) {
            ViewBindingAdapter.bindVisibleOrGone(this.tvPrice, priceDisplayVisibleValue);
        }
        if ((dirtyFlags & 3074) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, priceDisplayValue);
            if (getBuildSdkInt() >= 4) {
                this.tvPrice.setContentDescription(priceDisplayValue);
            }
        }
        if ((dirtyFlags & 3072) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, tagString);
            if (getBuildSdkInt() >= 4) {
                this.tvTag.setContentDescription(tagString);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings, which includes the time right
            // after construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 2048 is in every mask in executeBindings. On its own it
            // forces every view to be rewritten and every field to be registered again, so earlier
            // bits add nothing.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        // Each case number is the local id given to updateRegistration in executeBindings, so the
        // two lists must match. An unknown id returns false.
        switch (i2) {
            case 0:
                return onChangeDataCoverUrl((ObservableField) obj, i3);
            case 1:
                return onChangeDataPriceDisplay((ObservableField) obj, i3);
            case 2:
                return onChangeDataNewString((ObservableField) obj, i3);
            case 3:
                return onChangeDataOriginPriceVisible((ObservableBoolean) obj, i3);
            case 4:
                return onChangeDataDesc((ObservableField) obj, i3);
            case 5:
                return onChangeDataOriginPriceDisplay((ObservableField) obj, i3);
            case 6:
                return onChangeDataComingSoonString((ObservableField) obj, i3);
            case 7:
                return onChangeDataBgUrl((ObservableField) obj, i3);
            case 8:
                return onChangeDataPriceDisplayVisible((ObservableBoolean) obj, i3);
            case 9:
                return onChangeDataName((ObservableField) obj, i3);
            default:
                return false;
        }
    }

    @Override // com.heytap.store.product.databinding.CategoryProductItemNewBinding
    public void setData(@Nullable ItemProductModel itemProductModel) {
        // The model is stored before the bit is raised, so the rebind reads the new one. Bit 1024
        // matches every mask except the font block, which needs 2048.
        this.mData = itemProductModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Only BR.data is accepted; false tells the caller that the variable does not belong to
        // this layout. The cast throws ClassCastException if obj is not an ItemProductModel.
        if (BR.data != i2) {
            return false;
        }
        setData((ItemProductModel) obj);
        return true;
    }

    private CategoryProductItemNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The array indices come from the layout's binding tags and sViewsWithIds. For example,
        // index 0 is itemCategoryProduct and 14 is clMain. The 10 is the number of local
        // observable ids.
        super(dataBindingComponent, view, 10, (ConstraintLayout) objArr[14], (CardView) objArr[0], (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[3], (LinearLayout) objArr[15], (LinearLayout) objArr[16], (RecyclerView) objArr[4], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these bound views.
        this.itemCategoryProduct.setTag(null);
        this.ivBg.setTag(null);
        this.ivCover.setTag(null);
        this.rcyCircle.setTag(null);
        this.tvBuy.setTag(null);
        this.tvBuyNow.setTag(null);
        this.tvComingSoon.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLearnMore.setTag(null);
        this.tvName.setTag(null);
        this.tvNewTag.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTag.setTag(null);
        // Tags the root with this binding so that bind on the same view can return it.
        // invalidateAll then replaces the -1 above with 2048 and schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }
}
