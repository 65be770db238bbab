/*
 * Binds an ItemProductModel to a product card whose root is a CardView, filling two images,
 * several text views, the price row and some visibility states. Each observable on the model has a
 * local field id from 0 to 9 and the matching bit 1<<id in mDirtyFlags. The model variable itself
 * uses bit 0x400, and a full invalidation uses 0x800. setData and the onChange handlers only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the object
 * lock, then re-reads only the observables whose bit (or 0x400/0x800) is set, re-registers their
 * listeners and pushes the values into the views.
 */
package com.heytap.store.product.databinding;

import android.text.SpannableStringBuilder;
import android.util.Size;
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

import com.heytap.store.base.core.util.Strings;
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.product.BR;
import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.ItemProductModel;

public class CategoryProductItemBindingImpl extends CategoryProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cl_main has no binding expression, so it is found by id and placed in slot 11, after the
        // tagged views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 11);
    }
    /**
     * Root CardView from slot 0; it is held only so its binding tag can be cleared.
     */
    @NonNull
    private final CardView mboundView0;

    public CategoryProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 12 views of the inflated layout into an array indexed by slot,
        // and the private constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CategoryProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching ids 0–9 in updateRegistration and
        // onFieldChange; the view arguments are positional, so each slot index decides which field
        // a view lands in.
        super(bindingComponent, root, 10
            , (ConstraintLayout) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to locate each view.
        this.ivBg.setTag(null);
        this.ivCover.setTag(null);
        this.llPrice.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComingSoon.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvNewTag.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTag.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // Marks everything dirty so the first pass performs a full bind, including fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 alone is enough, because every mask tested in
                // executeBindings contains 0x800, so every block runs.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a field change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.data is accepted; any other id returns false and changes nothing. A non-null object
     * of the wrong type passed for BR.data throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ItemProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: executeBindings then reads no observables, drops the listeners and binds
     * null text and false visibility.
     */
    public void setData(@Nullable ItemProductModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x400 is part of every mask in executeBindings, so a new model refreshes every
            // view except the fonts, which need 0x800.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.data);
        // Asks the base class to schedule executeBindings instead of binding here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, so the case
        // numbers must stay in step with those calls and with each handler's bit: for example, id
        // 9 (name) sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCoverUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataPriceDisplay((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataDesc((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataOriginPriceDisplay((ObservableField<SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onChangeDataComingSoonString((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDataNewString((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDataOriginPriceVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDataBgUrl((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDataPriceDisplayVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDataName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCoverUrl(ObservableField<String> DataCoverUrl, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the cover
        // URL dirty; any other property id is ignored and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPriceDisplay(ObservableField<String> DataPriceDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDesc(ObservableField<String> DataDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataOriginPriceDisplay(ObservableField<SpannableStringBuilder> DataOriginPriceDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataComingSoonString(ObservableField<String> DataComingSoonString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNewString(ObservableField<String> DataNewString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean changes pass the same BR._all check; bit 0x40 then re-runs only the
     * original-price visibility block.
     */
    private boolean onChangeDataOriginPriceVisible(ObservableBoolean DataOriginPriceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBgUrl(ObservableField<String> DataBgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPriceDisplayVisible(ObservableBoolean DataPriceDisplayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataName(ObservableField<String> DataName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a change that arrives while
            // views are being written sets fresh bits and is bound on the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTagString = null;
        ItemProductModel data = mData;
        boolean dataPriceDisplayVisibleGet = false;
        String dataCoverUrlGet = null;
        ObservableField<String> dataCoverUrl = null;
        String dataNameGet = null;
        String dataDescGet = null;
        boolean stringsIsNotEmptyDataDescGet = false;
        ObservableField<SpannableStringBuilder> dataOriginPriceDisplay = null;
        String dataComingSoonStringGet = null;
        ObservableField<String> dataComingSoonString = null;
        String dataNewStringGet = null;
        ObservableField<String> dataNewString = null;
        boolean dataOriginPriceVisibleGet = false;
        ObservableBoolean dataOriginPriceVisible = null;
        String dataBgUrlGet = null;
        ObservableField<String> dataBgUrl = null;
        boolean stringsIsNotEmptyDataNewStringGet = false;
        ObservableField<String> dataPriceDisplay = null;
        SpannableStringBuilder dataOriginPriceDisplayGet = null;
        String dataPriceDisplayGet = null;
        ObservableField<String> dataDesc = null;
        ObservableBoolean dataPriceDisplayVisible = null;
        ObservableField<String> dataName = null;

        // Each mask combines the field's own bit with 0x400 and 0x800. Example: after only the
        // cover URL changes, dirtyFlags is 0x1, so 0xc01 & 0x1 is nonzero and the cover block
        // runs, while 0xc00 & 0x1 is zero and the tag is skipped. tagString has no registration,
        // so it refreshes only on a new model or a full invalidation.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (data != null) {
                    // read data.tagString
                    dataTagString = data.getTagString();
                }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                }
                // Registering under id 0 replaces the listener on any earlier coverUrl observable;
                // with a null model this passes null and the listener is dropped.
                updateRegistration(0, dataCoverUrl);


                if (dataCoverUrl != null) {
                    // read data.coverUrl.get()
                    dataCoverUrlGet = dataCoverUrl.get();
                }
        }
        if ((dirtyFlags & 0xe00L) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
                // Name uses bit 0x200, hence the mask 0xe00 = 0x800 | 0x400 | 0x200.
                updateRegistration(9, dataName);


                if (dataName != null) {
                    // read data.name.get()
                    dataNameGet = dataName.get();
                }
        }
        // Besides the text, this block computes whether the description is non-empty, which later
        // decides whether tvDesc is shown or gone.
        if ((dirtyFlags & 0xc04L) != 0) {

                if (data != null) {
                    // read data.desc
                    dataDesc = data.getDesc();
                }
                updateRegistration(2, dataDesc);


                if (dataDesc != null) {
                    // read data.desc.get()
                    dataDescGet = dataDesc.get();
                }


                // read Strings.isNotEmpty(data.desc.get())
                stringsIsNotEmptyDataDescGet = Strings.isNotEmpty(dataDescGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                if (data != null) {
                    // read data.originPriceDisplay
                    dataOriginPriceDisplay = data.getOriginPriceDisplay();
                }
                updateRegistration(3, dataOriginPriceDisplay);


                if (dataOriginPriceDisplay != null) {
                    // read data.originPriceDisplay.get()
                    dataOriginPriceDisplayGet = dataOriginPriceDisplay.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                if (data != null) {
                    // read data.comingSoonString
                    dataComingSoonString = data.getComingSoonString();
                }
                updateRegistration(4, dataComingSoonString);


                if (dataComingSoonString != null) {
                    // read data.comingSoonString.get()
                    dataComingSoonStringGet = dataComingSoonString.get();
                }
        }
        // As with the description, the new-tag block also computes non-emptiness, which drives
        // tvNewTag's visibility further down.
        if ((dirtyFlags & 0xc20L) != 0) {

                if (data != null) {
                    // read data.newString
                    dataNewString = data.getNewString();
                }
                updateRegistration(5, dataNewString);


                if (dataNewString != null) {
                    // read data.newString.get()
                    dataNewStringGet = dataNewString.get();
                }


                // read Strings.isNotEmpty(data.newString.get())
                stringsIsNotEmptyDataNewStringGet = Strings.isNotEmpty(dataNewStringGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                if (data != null) {
                    // read data.originPriceVisible
                    dataOriginPriceVisible = data.getOriginPriceVisible();
                }
                updateRegistration(6, dataOriginPriceVisible);


                if (dataOriginPriceVisible != null) {
                    // read data.originPriceVisible.get()
                    dataOriginPriceVisibleGet = dataOriginPriceVisible.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                if (data != null) {
                    // read data.bgUrl
                    dataBgUrl = data.getBgUrl();
                }
                updateRegistration(7, dataBgUrl);


                if (dataBgUrl != null) {
                    // read data.bgUrl.get()
                    dataBgUrlGet = dataBgUrl.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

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
        // Mask 0xd00 = 0x800 | 0x400 | 0x100, so priceDisplayVisible is the only field that
        // reaches the price visibility calls.
        if ((dirtyFlags & 0xd00L) != 0) {

                if (data != null) {
                    // read data.priceDisplayVisible
                    dataPriceDisplayVisible = data.getPriceDisplayVisible();
                }
                updateRegistration(8, dataPriceDisplayVisible);


                if (dataPriceDisplayVisible != null) {
                    // read data.priceDisplayVisible.get()
                    dataPriceDisplayVisibleGet = dataPriceDisplayVisible.get();
                }
        }
        // Views are written only after all reads, each under the same mask that guarded its read,
        // so a skipped read never feeds its default null or false into a view.
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, dataPriceDisplayGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // An empty or null description sets tvDesc to gone, so it takes no layout space.
            ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, stringsIsNotEmptyDataDescGet);
            TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.tvComingSoon, dataComingSoonStringGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, dataNameGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.tvOriginPrice, dataOriginPriceDisplayGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            ViewBindingAdapter.bindVisibleOrGone(this.tvOriginPrice, dataOriginPriceVisibleGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The background URL goes through bindSquareUrl with the color_imaeg_placeholder color
            // converted to a drawable for both drawable arguments, and null for the last two.
            ImageBindingAdapter.bindSquareUrl(this.ivBg, dataBgUrlGet, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(ivBg, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(ivBg, R.color.color_imaeg_placeholder)), null, null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Unlike tvDesc, an empty new-string leaves tvNewTag invisible rather than gone, so it
            // still reserves its space.
            ViewBindingAdapter.bindVisibleOrInvisible(this.tvNewTag, stringsIsNotEmptyDataNewStringGet);
            TextViewBindingAdapter.setText(this.tvNewTag, dataNewStringGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Same loader as the background, but with a Size parsed from "120*0"; Size.parseSize
            // accepts '*' as the separator, giving width 120 and height 0.
            ImageBindingAdapter.bindSquareUrl(this.ivCover, dataCoverUrlGet, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), Size.parseSize("120*0"), null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // A single flag drives both the price row and the price text.
            ViewBindingAdapter.bindVisibleOrGone(this.llPrice, dataPriceDisplayVisibleGet);
            ViewBindingAdapter.bindVisibleOrGone(this.tvPrice, dataPriceDisplayVisibleGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            TextViewBindingAdapter.setText(this.tvTag, dataTagString);
        }
        // Fonts depend on nothing in the model, so they are applied only when invalidateAll has
        // set 0x800, never on setData or on field changes.
        if ((dirtyFlags & 0x800L) != 0) {

            FontBindingAdapter.bindOppoFont(this.tvComingSoon, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvDesc, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvName, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvNewTag, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvOriginPrice, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvPrice, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvTag, OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.coverUrl
        flag 1 (0x2L): data.priceDisplay
        flag 2 (0x4L): data.desc
        flag 3 (0x8L): data.originPriceDisplay
        flag 4 (0x10L): data.comingSoonString
        flag 5 (0x20L): data.newString
        flag 6 (0x40L): data.originPriceVisible
        flag 7 (0x80L): data.bgUrl
        flag 8 (0x100L): data.priceDisplayVisible
        flag 9 (0x200L): data.name
        flag 10 (0x400L): data
        flag 11 (0x800L): null
    flag mapping end*/
}
