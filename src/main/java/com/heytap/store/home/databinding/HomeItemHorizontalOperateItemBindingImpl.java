/*
 * Pushes the observable fields of a HomeHorizontalOperateVModule into the card's image and four
 * text views, and routes clicks back to the model. Every change is recorded as a bit in
 * mDirtyFlags: bits 0x1 to 0x100 stand for the nine observable fields, 0x200 for a new model and
 * 0x400 for a full refresh. setData and the field listeners set bits and request a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose bits are set.
 * Two OnClickListener instances, numbered 1 and 2, call into _internalCallbackOnClick, which
 * forwards to the model.
 */
package com.heytap.store.home.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.util.Strings;
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.TextBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.home.BR;
import com.heytap.store.home.generated.callback.OnClickListener;
import com.heytap.store.home.viewmodels.HomeHorizontalOperateVModule;

public class HomeItemHorizontalOperateItemBindingImpl extends HomeItemHorizontalOperateItemBinding implements OnClickListener.Listener {
    /**
     * Null, as this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings collects views only through their binding tags, not by resource id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root card at index 0 of the bindings array; it is kept only to clear its tag, since
     * executeBindings sets nothing on it.
     */
    @NonNull
    private final CardView mboundView0;

    /**
     * Item container at index 2; clicking it fires mCallback1.
     */
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * Attached to btnAction during the full-refresh pass; it reports source id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Attached to mboundView2 during the full-refresh pass; it reports source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit set of pending work, read and written under the instance lock. It starts as -1L, but the
     * constructor's invalidateAll replaces it with 0x400 before any binding pass.
     */
    private long mDirtyFlags = -1L;

    public HomeItemHorizontalOperateItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Asks mapBindings for the layout's seven views in index order: 0 card, 1 image, 2
        // container, 3 title, 4 desc, 5 price, 6 action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeItemHorizontalOperateItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 9 is the number of model fields that get a change listener, matching local field ids 0
        // to 8 in onFieldChange. The casts pick the named views out of the bindings array.
        super(bindingComponent, root, 9
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the marker tag that mapBindings used to find each view.
        this.btnAction.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone is enough because every field block in
                // executeBindings also tests that bit, so the next pass re-reads all nine fields,
                // reattaches the click listeners and applies the fonts.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the model, including a bit left by a field
            // change that arrived after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.data; any other id leaves the binding untouched and returns false.
     * A value of another type passed for BR.data fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((HomeHorizontalOperateVModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x200, so the pass that bit triggers reads the new
     * model. 0x200 is in every field mask, so all nine fields are re-read and their listeners move
     * to the new model's observables. With null, every read yields null or 0 and every
     * registration is dropped.
     */
    public void setData(@Nullable HomeHorizontalOperateVModule Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its data property changed, before the rebind is
        // queued.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable reports a change. localFieldId is the index given to
        // updateRegistration in executeBindings: 0 coverUrl, 1 title, 2 desc, 3 price, 4
        // priceColor, 5 actionTitle, 6 backgroundColor, 7 descFontColor, 8 fontColor. Returning
        // true makes the base class request a new pass.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCoverUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataDesc((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataPrice((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDataPriceColor((ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataActionTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDataBackgroundColor((ObservableInt) object, fieldId);
            case 7 :
                return onChangeDataDescFontColor((ObservableInt) object, fieldId);
            case 8 :
                return onChangeDataFontColor((ObservableInt) object, fieldId);
        }
        // Ids outside 0 to 8 are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeDataCoverUrl(ObservableField<String> DataCoverUrl, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets bit 0x1, so the next pass re-reads
        // coverUrl and reloads only the image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitle(ObservableField<String> DataTitle, int fieldId) {
        // Bit 0x2 refreshes only the title's text and visibility.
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
    private boolean onChangeDataPrice(ObservableField<String> DataPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPriceColor(ObservableInt DataPriceColor, int fieldId) {
        // Colors have their own bits, separate from their text. A price color change (0x10)
        // recolors tvPrice without resetting its text (0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataActionTitle(ObservableField<String> DataActionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBackgroundColor(ObservableInt DataBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDescFontColor(ObservableInt DataDescFontColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFontColor(ObservableInt DataFontColor, int fieldId) {
        // Bit 0x100 is the highest field bit; with 0x200 and 0x400 it forms the 0x700 mask that
        // recolors the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once here. The locals below keep null or 0 for any field whose bit is
        // not set; those defaults never reach a view, because each view update tests the same mask
        // as its read.
        HomeHorizontalOperateVModule data = mData;
        ObservableField<String> dataCoverUrl = null;
        String dataCoverUrlGet = null;
        ObservableField<String> dataTitle = null;
        String dataTitleGet = null;
        boolean dataTitleNotEmpty = false;
        ObservableField<String> dataDesc = null;
        String dataDescGet = null;
        boolean dataDescNotEmpty = false;
        ObservableField<String> dataPrice = null;
        String dataPriceGet = null;
        boolean dataPriceNotEmpty = false;
        ObservableInt dataPriceColor = null;
        int dataPriceColorGet = 0;
        ObservableField<String> dataActionTitle = null;
        String dataActionTitleGet = null;
        boolean dataActionTitleNotEmpty = false;
        ObservableInt dataBackgroundColor = null;
        int dataBackgroundColorGet = 0;
        ObservableInt dataDescFontColor = null;
        int dataDescFontColorGet = 0;
        ObservableInt dataFontColor = null;
        int dataFontColorGet = 0;

        // 0x7ff covers all eleven bits; with none set, no read or view update runs.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is coverUrl's own bit plus the new-model and full-refresh bits. After
            // setData, 0x200 & 0x601 is nonzero, so this block runs. After a title-only change,
            // 0x2 & 0x601 is 0, so the image is not reloaded.
            if ((dirtyFlags & 0x601L) != 0) {

                        if (data != null) {
                            // read data.coverUrl
                            dataCoverUrl = data.getCoverUrl();
                        }
                        // Moves the listener for local field 0 onto the current coverUrl
                        // observable, or drops it when that is null, so later changes to that
                        // field reach onChangeDataCoverUrl.
                        updateRegistration(0, dataCoverUrl);

                        if (dataCoverUrl != null) {
                            // read data.coverUrl.get()
                            dataCoverUrlGet = dataCoverUrl.get();
                        }
            }
            // Besides the text, this block computes Strings.isNotEmpty of the title; that flag
            // later drives the title's visibility. The desc, price and action blocks do the same.
            if ((dirtyFlags & 0x602L) != 0) {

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
                        dataTitleNotEmpty = Strings.isNotEmpty(dataTitleGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {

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
                        dataDescNotEmpty = Strings.isNotEmpty(dataDescGet);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                        if (data != null) {
                            // read data.price
                            dataPrice = data.getPrice();
                        }
                        updateRegistration(3, dataPrice);

                        if (dataPrice != null) {
                            // read data.price.get()
                            dataPriceGet = dataPrice.get();
                        }


                        // read Strings.isNotEmpty(data.price.get())
                        dataPriceNotEmpty = Strings.isNotEmpty(dataPriceGet);
            }
            // Color ints default to 0 when the model or its field is null.
            if ((dirtyFlags & 0x610L) != 0) {

                        if (data != null) {
                            // read data.priceColor
                            dataPriceColor = data.getPriceColor();
                        }
                        updateRegistration(4, dataPriceColor);

                        if (dataPriceColor != null) {
                            // read data.priceColor.get()
                            dataPriceColorGet = dataPriceColor.get();
                        }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                        if (data != null) {
                            // read data.actionTitle
                            dataActionTitle = data.getActionTitle();
                        }
                        updateRegistration(5, dataActionTitle);

                        if (dataActionTitle != null) {
                            // read data.actionTitle.get()
                            dataActionTitleGet = dataActionTitle.get();
                        }


                        // read Strings.isNotEmpty(data.actionTitle.get())
                        dataActionTitleNotEmpty = Strings.isNotEmpty(dataActionTitleGet);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                        if (data != null) {
                            // read data.backgroundColor
                            dataBackgroundColor = data.getBackgroundColor();
                        }
                        updateRegistration(6, dataBackgroundColor);

                        if (dataBackgroundColor != null) {
                            // read data.backgroundColor.get()
                            dataBackgroundColorGet = dataBackgroundColor.get();
                        }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                        if (data != null) {
                            // read data.descFontColor
                            dataDescFontColor = data.getDescFontColor();
                        }
                        updateRegistration(7, dataDescFontColor);

                        if (dataDescFontColor != null) {
                            // read data.descFontColor.get()
                            dataDescFontColorGet = dataDescFontColor.get();
                        }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                        if (data != null) {
                            // read data.fontColor
                            dataFontColor = data.getFontColor();
                        }
                        updateRegistration(8, dataFontColor);

                        if (dataFontColor != null) {
                            // read data.fontColor.get()
                            dataFontColorGet = dataFontColor.get();
                        }
            }
        }
        // Only the full-refresh bit reaches this block, so click listeners and fonts are set after
        // construction or invalidateAll, not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnAction.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
            FontBindingAdapter.bindOppoFont(this.btnAction, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvDesc, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvPrice, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_BOLD);
        }
        // The action button's visibility and text both follow actionTitle; desc, price and title
        // use the same pairing below.
        if ((dirtyFlags & 0x620L) != 0) {

            ViewBindingAdapter.bindVisibleOrGone(this.btnAction, dataActionTitleNotEmpty);
            TextViewBindingAdapter.setText(this.btnAction, dataActionTitleGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ViewBindingAdapter.bindBackgroundColorResource(this.ivImage, dataBackgroundColorGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Size.parseSize accepts '*' as the separator, so a size of width 0 and height 180
            // goes to bindSquareUrl; it is parsed again on every image update.
            ImageBindingAdapter.bindSquareUrl(this.ivImage, dataCoverUrlGet, null, null, Size.parseSize("0*180"), null);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The desc color uses its own bit 0x80, apart from the desc text bit 0x4.
            TextBindingAdapter.bindTextColorInt(this.tvDesc, dataDescFontColorGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, dataDescNotEmpty);
            TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextBindingAdapter.bindTextColorInt(this.tvPrice, dataPriceColorGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ViewBindingAdapter.bindVisibleOrGone(this.tvPrice, dataPriceNotEmpty);
            TextViewBindingAdapter.setText(this.tvPrice, dataPriceGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextBindingAdapter.bindTextColorInt(this.tvTitle, dataFontColorGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBindingAdapter.bindVisibleOrGone(this.tvTitle, dataTitleNotEmpty);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // data
        HomeHorizontalOperateVModule data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Clicks made while no model is bound are dropped.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            // source 1 is the item container, source 2 the action button
            switch (sourceId) {
                // A container click calls actionClick and a button click calls actionButtonClick;
                // any other source id does nothing.
                case 1:
                    data.actionClick();
                    break;
                case 2:
                    data.actionButtonClick();
                    break;
            }
        }
    }
}
