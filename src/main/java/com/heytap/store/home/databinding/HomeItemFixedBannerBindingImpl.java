/*
 * Drives the fixed banner row from a HomeFixedBannerVModule: six observable fields on the model
 * (title, description, background URL, action title, button colour, text colour) feed four views,
 * and two clicks call back into the model. Changes arrive by three routes that each set bits in
 * mDirtyFlags: setData marks the whole model, onFieldChange marks one field when a registered
 * observable fires, and invalidateAll asks for a full pass. executeBindings then takes and clears
 * the bits under the lock, re-reads only the fields whose masks match, re-registers each
 * observable it read, and pushes the values to the views through binding adapters.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

@SuppressWarnings("unchecked")
public class HomeItemFixedBannerBindingImpl extends HomeItemFixedBannerBinding implements com.heytap.store.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: no layout is included, and every view is located by the markers
        // mapBindings resolves into slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Both click listeners are built once in the constructor, and the same two instances are
     * attached on every full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public HomeItemFixedBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: root, background image, title, description and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemFixedBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of watched fields, one per registration slot 0 to 5 used by
        // updateRegistration in executeBindings. Array slots used: 4 button, 1 image, 3
        // description, 2 title.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.actionBtn.setTag(null);
        this.ivBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.heytap.store.home.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.heytap.store.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x80 alone is enough, because every read mask below
                // contains 0x80, so one pass re-reads all six fields and also runs the font and
                // click-listener setup that only 0x80 guards.
                mDirtyFlags = 0x80L;
        }
        // requestRebind defers executeBindings, so several changes made in a row collapse into one
        // pass.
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
        // Only BR.data is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.viewmodels.HomeFixedBannerVModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.home.viewmodels.HomeFixedBannerVModule Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in 0x40 so field bits already pending survive; every read mask includes 0x40, so
            // a new model re-reads all six fields and moves each registration onto the new model's
            // observables.
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing this binding as an Observable learn that the data property
        // changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1
        // button colour, 2 description, 3 background URL, 4 action title, 5 text colour. Returning
        // true tells the library to schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeDataButtonColor(((androidx.databinding.ObservableInt) object), fieldId);
            case 2 :
                return onChangeDataDesc(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeDataBackgroundUrl(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeDataActionTitle(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 5 :
                return onChangeDataTextColor(((androidx.databinding.ObservableInt) object), fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // ObservableField and ObservableInt report set() with BR._all, so only that id marks the
        // title dirty; any other id is ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataButtonColor(androidx.databinding.ObservableInt DataButtonColor, int fieldId) {
        // Same rule as the title handler; bit 0x2 later re-reads buttonColor and recolours the
        // button text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDesc(androidx.databinding.ObservableField<java.lang.String> DataDesc, int fieldId) {
        // Same rule; bit 0x4 later refreshes the description text and its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBackgroundUrl(androidx.databinding.ObservableField<java.lang.String> DataBackgroundUrl, int fieldId) {
        // Same rule; bit 0x8 later reloads the background image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataActionTitle(androidx.databinding.ObservableField<java.lang.String> DataActionTitle, int fieldId) {
        // Same rule; bit 0x10 later refreshes the button label and its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTextColor(androidx.databinding.ObservableInt DataTextColor, int fieldId) {
        // Same rule; bit 0x20 later recolours both the title and the description.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false, so a null model leaves these defaults; a skipped
        // block's defaults are never pushed, because each view update below uses the same mask as
        // the block that reads its value.
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        androidx.databinding.ObservableField<java.lang.String> dataBackgroundUrl = null;
        int dataButtonColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> dataActionTitle = null;
        java.lang.String dataDescGet = null;
        // Read once into a local so the whole pass works on a single model.
        com.heytap.store.home.viewmodels.HomeFixedBannerVModule data = mData;
        java.lang.String dataActionTitleGet = null;
        androidx.databinding.ObservableInt dataTextColor = null;
        boolean dataTitleNotEmpty = false;
        boolean dataDescNotEmpty = false;
        java.lang.String dataBackgroundUrlGet = null;
        boolean dataActionTitleNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> dataDesc = null;
        androidx.databinding.ObservableInt dataButtonColor = null;
        int dataTextColorGet = 0;

        // 0xff covers bits 0 to 7; with none of them set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the title bit 0x1 plus the model bit 0x40 and the full-pass bit 0x80.
            // Example: title.set on the model sets only 0x1, so just this block and the tvTitle
            // update run, and the other five fields are neither read nor written.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Points slot 0 at the current title field, so a replaced model stops feeding
                    // this view and the new field's changes reach onFieldChange case 0; with a
                    // null model dataTitle is null and the slot is unregistered.
                    updateRegistration(0, dataTitle);


                    if (dataTitle != null) {
                        // read Data.title.get()
                        dataTitleGet = dataTitle.get();
                    }


                    // read Strings.isNotEmpty(Data.title.get())
                    dataTitleNotEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTitleGet);
            }
            // 0xc8 is the background URL bit 0x8 plus 0x40 and 0x80; registration slot 3 follows
            // the same re-pointing rule as the title.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.backgroundUrl
                        dataBackgroundUrl = data.getBackgroundUrl();
                    }
                    updateRegistration(3, dataBackgroundUrl);


                    if (dataBackgroundUrl != null) {
                        // read Data.backgroundUrl.get()
                        dataBackgroundUrlGet = dataBackgroundUrl.get();
                    }
            }
            // 0xc2 is the button colour bit 0x2 plus 0x40 and 0x80; with a null model or a null
            // field the colour stays 0.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (data != null) {
                        // read data.buttonColor
                        dataButtonColor = data.getButtonColor();
                    }
                    updateRegistration(1, dataButtonColor);


                    if (dataButtonColor != null) {
                        // read Data.buttonColor.get()
                        dataButtonColorGet = dataButtonColor.get();
                    }
            }
            // 0xd0 is the action title bit 0x10 plus 0x40 and 0x80; the emptiness result computed
            // here later decides the button's visibility.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read data.actionTitle
                        dataActionTitle = data.getActionTitle();
                    }
                    updateRegistration(4, dataActionTitle);


                    if (dataActionTitle != null) {
                        // read Data.actionTitle.get()
                        dataActionTitleGet = dataActionTitle.get();
                    }


                    // read Strings.isNotEmpty(Data.actionTitle.get())
                    dataActionTitleNotEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataActionTitleGet);
            }
            // 0xc4 is the description bit 0x4 plus 0x40 and 0x80; slot 2 is re-registered as for
            // the title.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (data != null) {
                        // read data.desc
                        dataDesc = data.getDesc();
                    }
                    updateRegistration(2, dataDesc);


                    if (dataDesc != null) {
                        // read Data.desc.get()
                        dataDescGet = dataDesc.get();
                    }


                    // read Strings.isNotEmpty(Data.desc.get())
                    dataDescNotEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataDescGet);
            }
            // 0xe0 is the text colour bit 0x20 plus 0x40 and 0x80; one value colours both the
            // title and the description.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.textColor
                        dataTextColor = data.getTextColor();
                    }
                    updateRegistration(5, dataTextColor);


                    if (dataTextColor != null) {
                        // read Data.textColor.get()
                        dataTextColorGet = dataTextColor.get();
                    }
            }
        }
        // The write masks match the read masks, so a view is only written when the values it
        // depends on were just read in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.actionBtn, dataButtonColorGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Visibility and label come from the same read of actionTitle, so the button's shown
            // state and its text stay in step.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.actionBtn, dataActionTitleNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBtn, dataActionTitleGet);
        }
        // Bit 0x80 is set only by invalidateAll, so fonts and click listeners are applied on the
        // first pass and on later full invalidations, not on setData or field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.actionBtn, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            // Taps on the button go to actionButtonClick; taps on the rest of the row go to
            // actionClick through the root's listener.
            this.actionBtn.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback3);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The placeholder colour resource is converted to a drawable once for each of
            // bindSquareUrl's two drawable parameters; the URL may be null when the model or field
            // is null.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivBg, dataBackgroundUrlGet, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(ivBg, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(ivBg, R.color.color_imaeg_placeholder)), null, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Title and description share textColor, so a single field change recolours both.
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.tvDesc, dataTextColorGet);
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorInt(this.tvTitle, dataTextColorGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Visibility and text of the description are set from one read of desc.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, dataDescNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Visibility and text of the title are set from one read of title.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTitle, dataTitleNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.heytap.store.home.viewmodels.HomeFixedBannerVModule dataModuleActionButtonClick = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.actionButtonClick()
        // data
        com.heytap.store.home.viewmodels.HomeFixedBannerVModule dataModuleActionClick = null;
        // data.actionClick()

        switch(sourceId) {
            // Id 2 is mCallback4 on the action button. mData is read at click time, so the click
            // reaches whichever model is set now, and a null model makes the click do nothing.
            case 2: {
                // data
                dataModuleActionButtonClick = mData;

                dataJavaLangObjectNull = (dataModuleActionButtonClick) != (null);
                if (dataJavaLangObjectNull) {

                    dataModuleActionButtonClick.actionButtonClick();
                }
                break;
            }
            // Id 1 is mCallback3 on the root layout, with the same null rule; any other id falls
            // through the switch with no effect.
            case 1: {
                // data
                dataModuleActionClick = mData;

                dataJavaLangObjectNull = (dataModuleActionClick) != (null);
                if (dataJavaLangObjectNull) {

                    dataModuleActionClick.actionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.buttonColor
        flag 2 (0x4L): data.desc
        flag 3 (0x8L): data.backgroundUrl
        flag 4 (0x10L): data.actionTitle
        flag 5 (0x20L): data.textColor
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
