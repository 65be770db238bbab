/*
 * Binds a CategoryRecommendVModel to the banner card. Title, subtitle, image URL, title background
 * colour and start/end margins come from six observable fields on the model, while the two text
 * views get fixed fonts. Each observable field owns a listener slot (0 to 5) and a dirty bit (0x1
 * to 0x20); setData sets 0x40 and invalidateAll sets 0x80. A field change or setData marks bits
 * and requests a rebind. executeBindings then reads the mask, re-reads only the affected fields,
 * re-registers their listeners and pushes new values to the views, with every access to
 * mDirtyFlags taken under the binding's own lock.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.product.BR;
import com.heytap.store.product.R;

public class CategoryRecommendBannerItemBindingImpl extends CategoryRecommendBannerItemBinding {

    /**
     * sIncludes is null because no included layouts are mapped; sViewsWithIds lists views that are
     * located by id instead of by a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow image takes no bound value, so it is found by its id and stored at index 5,
        // after the tagged views at indexes 0 to 4.
        sViewsWithIds.put(R.id.img_category_banner_item_arrows, 5);
    }

    public CategoryRecommendBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 entries, one for each
        // index read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoryRecommendBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow the layout's tags, not the field order: the subtitle text is index
        // 4 and the title text index 3. The 6 here is the number of observable slots, matching
        // cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the lookup tags from the tagged views; the arrow image is skipped because it was
        // found by id.
        this.cvCategoryRecommendBanner.setTag(null);
        this.imgCategoryBannerItem.setTag(null);
        this.imgCategoryTitleBg.setTag(null);
        this.tvCategoryBannerItemSubtitle.setTag(null);
        this.tvCategoryBannerItemTitle.setTag(null);
        // Records this binding on the root view so that a later lookup on the same root returns
        // this instance.
        setRootTag(root);
        // Leaves bit 0x80, which is part of every mask in executeBindings, so the first pass reads
        // all fields and also applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones starting value; nothing is lost, since 0x80
                // alone is in every mask (0xc1, 0xca, 0xc4, 0xd0, 0xe0, 0x80).
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is handled; for any other id nothing is stored and false is
        // returned.
        if (BR.data == variableId) {
            setData((com.heytap.store.product.viewmodels.category.CategoryRecommendVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.product.viewmodels.category.CategoryRecommendVModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x40 is in every model mask but not in the font mask 0x80, so a new model
            // re-reads all six fields without reapplying fonts.
            mDirtyFlags |= 0x40L;
        }
        // Announces the data property change on this binding, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 title,
        // 1 paddingStart, 2 bg, 3 paddingEnd, 4 bgColor, 5 subtitle; any other id marks nothing
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataPaddingStart((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataBg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataPaddingEnd((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataBgColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // Only a BR._all notification marks the field; any other fieldId is ignored. Example: the
        // title changes, bit 0x1 is set, and 0x1 matches only mask 0xc1, so only the title text is
        // rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPaddingStart(androidx.databinding.ObservableInt DataPaddingStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBg(androidx.databinding.ObservableField<java.lang.String> DataBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPaddingEnd(androidx.databinding.ObservableInt DataPaddingEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBgColor(androidx.databinding.ObservableInt DataBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubtitle(androidx.databinding.ObservableField<java.lang.String> DataSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under one lock keeps bits set by changes that arrive while this
        // pass runs; they survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSubtitleGet = null;
        android.graphics.drawable.Drawable imgCategoryBannerItemPlaceholder = null;
        android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatImageViewImgCategoryBannerItemAndroidDrawableBgImagePlaceholderImgCategoryBannerItemAndroidDrawableBgImagePlaceholderImgCategoryBannerItemAndroidAttrUrlFallback = null;
        java.lang.String dataBgGet = null;
        java.lang.String dataTitleGet = null;
        int dataPaddingStartGet = 0;
        int dataPaddingEndGet = 0;
        int dataBgColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        androidx.databinding.ObservableInt dataPaddingStart = null;
        androidx.databinding.ObservableInt dataPaddingEnd = null;
        androidx.databinding.ObservableField<java.lang.String> dataBg = null;
        androidx.databinding.ObservableInt dataBgColor = null;
        androidx.databinding.ObservableField<java.lang.String> dataSubtitle = null;
        // mData is read once so the whole pass works on one model even if setData is called
        // meanwhile; that call sets its own bit for a later pass.
        com.heytap.store.product.viewmodels.category.CategoryRecommendVModel data = mData;

        // 0xff covers all eight bits; each block inside then checks its own narrower mask.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1 (title). With a null model, dataTitle stays null, slot 0
            // gets no field and dataTitleGet stays null.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read data.title
                    dataTitle = null;
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Points slot 0 at the current title field, dropping any listener on an
                    // earlier field, so later title changes come back through onFieldChange with
                    // id 0.
                    updateRegistration(0, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            // Both paddings share mask 0xca (0x80 | 0x40 | 0x8 | 0x2) because they feed one
            // bindMargin call; a change to either re-reads both.
            if ((dirtyFlags & 0xcaL) != 0) {


                    // read data.paddingStart
                    dataPaddingStart = null;
                    // read data.paddingEnd
                    dataPaddingEnd = null;
                    if (data != null) {
                        // read data.paddingStart
                        dataPaddingStart = data.getPaddingStart();
                        // read data.paddingEnd
                        dataPaddingEnd = data.getPaddingEnd();
                    }
                    // Slots 1 and 3 match the onFieldChange cases for paddingStart and paddingEnd.
                    updateRegistration(1, dataPaddingStart);
                    updateRegistration(3, dataPaddingEnd);


                    if (dataPaddingStart != null) {
                        // read data.paddingStart.get()
                        dataPaddingStartGet = dataPaddingStart.get();
                    }
                    if (dataPaddingEnd != null) {
                        // read data.paddingEnd.get()
                        dataPaddingEndGet = dataPaddingEnd.get();
                    }
            }
            // 0xc4 adds the bg bit 0x4; both placeholder drawables are fetched again on every pass
            // that enters this block.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read data.bg
                    dataBg = null;
                    if (data != null) {
                        // read data.bg
                        dataBg = data.getBg();
                    }
                    updateRegistration(2, dataBg);


                    if (dataBg != null) {
                        // read data.bg.get()
                        dataBgGet = dataBg.get();
                    }


                    // two separate placeholder drawables for the image view
                    imgCategoryBannerItemPlaceholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgCategoryBannerItem.getContext(), R.drawable.bg_image_placeholder);
                    androidxAppcompatWidgetAppCompatImageViewImgCategoryBannerItemAndroidDrawableBgImagePlaceholderImgCategoryBannerItemAndroidDrawableBgImagePlaceholderImgCategoryBannerItemAndroidAttrUrlFallback = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgCategoryBannerItem.getContext(), R.drawable.bg_image_placeholder);
            }
            // 0xd0 adds the bgColor bit 0x10; with no model or no field the colour stays 0.
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read data.bgColor
                    dataBgColor = null;
                    if (data != null) {
                        // read data.bgColor
                        dataBgColor = data.getBgColor();
                    }
                    updateRegistration(4, dataBgColor);


                    if (dataBgColor != null) {
                        // read data.bgColor.get()
                        dataBgColorGet = dataBgColor.get();
                    }
            }
            // 0xe0 adds the subtitle bit 0x20 to the model and full-invalidate bits.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read data.subtitle
                    dataSubtitle = null;
                    if (data != null) {
                        // read data.subtitle
                        dataSubtitle = data.getSubtitle();
                    }
                    updateRegistration(5, dataSubtitle);


                    if (dataSubtitle != null) {
                        // read data.subtitle.get()
                        dataSubtitleGet = dataSubtitle.get();
                    }
            }
        }
        // Each view write runs after all reads and uses the same mask as its read block, so a view
        // is touched only when a value it depends on was marked.
        if ((dirtyFlags & 0xcaL) != 0) {

            // With a null model both margin values are 0; the other two arguments are always null
            // here.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindMargin(this.cvCategoryRecommendBanner, dataPaddingStartGet, null, dataPaddingEndGet, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The URL is null when the model or its bg field is missing; the two drawables passed
            // here come from the same placeholder resource.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.imgCategoryBannerItem, dataBgGet, imgCategoryBannerItemPlaceholder, androidxAppcompatWidgetAppCompatImageViewImgCategoryBannerItemAndroidDrawableBgImagePlaceholderImgCategoryBannerItemAndroidDrawableBgImagePlaceholderImgCategoryBannerItemAndroidAttrUrlFallback, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // dataBgColorGet is 0 when no model or bgColor field is present.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindBackgroundColor(this.imgCategoryTitleBg, dataBgColorGet);
        }
        // The fonts are constants, so they are applied only on a full invalidation (0x80), never
        // on a model or field change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCategoryBannerItemSubtitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCategoryBannerItemTitle, OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryBannerItemSubtitle, dataSubtitleGet);
        }
        // A null title, from a missing model or field, is passed straight to setText.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryBannerItemTitle, dataTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.paddingStart
        flag 2 (0x4L): data.bg
        flag 3 (0x8L): data.paddingEnd
        flag 4 (0x10L): data.bgColor
        flag 5 (0x20L): data.subtitle
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
