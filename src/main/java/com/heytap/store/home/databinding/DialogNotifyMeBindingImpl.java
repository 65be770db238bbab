/*
 * Binds the notify-me dialog's views to a NotifyMeVModel, copying its twelve observable fields
 * into text, hint, checked and visibility properties, and copying user edits back. A 64-bit dirty
 * mask (mDirtyFlags) records what needs refreshing: bits 0–11 stand for the twelve fields, bit 12
 * (0x1000) for a new model and bit 13 (0x2000) for a full invalidation. setData, invalidateAll and
 * the onChange handlers only set bits and request a rebind. executeBindings later takes and clears
 * the mask under the lock, re-reads and re-registers just the fields whose masks match, and writes
 * only the affected views. Three inverse listeners carry the edit text and both radio buttons'
 * checked states back into the model.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class DialogNotifyMeBindingImpl extends DialogNotifyMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expressions to slots 10, 11 and 12 of the bindings
     * array, after the ten tagged views in slots 0–9. The constructor then casts those slots to
     * the close icon, the radio group and the edit row.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.radio, 11);
        sViewsWithIds.put(R.id.edit_linear, 12);
    }
    /**
     * The root layout, found in bindings[0]. It has no public field in the base class, so only
     * this class keeps it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Two-way half for the edit box. It reads the box's current text and stores it in
     * data.inputText. It does nothing when no model is set or the model has no inputText field, so
     * typing before setData is not recorded.
     */
    private androidx.databinding.InverseBindingListener editInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.inputText.get()
            //         is data.getInputText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editInput);
            // data
            com.heytap.store.home.viewmodels.NotifyMeVModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.inputText
            androidx.databinding.ObservableField<java.lang.String> dataInputText = null;



            // mData is read once into a local, so the null check and the write below act on the
            // same model even if setData runs in between.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                dataInputText = data.getInputText();

                if (dataInputText != null) {
                    // The write fires onChangeDataInputText (bit 0x40), so the next pass pushes
                    // the same text back into editInput.
                    dataInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for the email radio button: its checked state goes into data.emailChecked, with
     * the same null guards as the edit-text listener.
     */
    private androidx.databinding.InverseBindingListener radioEmailandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.emailChecked.get()
            //         is data.getEmailChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = radioEmail.isChecked();
            // data
            com.heytap.store.home.viewmodels.NotifyMeVModel data = mData;
            // data.emailChecked
            androidx.databinding.ObservableBoolean dataEmailChecked = null;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                dataEmailChecked = data.getEmailChecked();

                if (dataEmailChecked != null) {
                    // This sets bit 0x400 through onChangeDataEmailChecked, and the next pass then
                    // re-applies the state to radioEmail.
                    dataEmailChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for the SMS radio button. Its checked state goes into data.smsChecked, and
     * through bit 0x1 that value also drives whether the prefix view is shown.
     */
    private androidx.databinding.InverseBindingListener radioSmsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.smsChecked.get()
            //         is data.getSmsChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = radioSms.isChecked();
            // data.smsChecked
            androidx.databinding.ObservableBoolean dataSmsChecked = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.heytap.store.home.viewmodels.NotifyMeVModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                dataSmsChecked = data.getSmsChecked();

                if (dataSmsChecked != null) {
                    dataSmsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public DialogNotifyMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of binding slots: ten tagged views (0–9) plus the three id-only
        // views (10–12) from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogNotifyMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, one slot per observable model field, matching localFieldId
        // 0–11 in onFieldChange and updateRegistration. The casts must follow the base
        // constructor's parameter order, not slot order; for example, editInput comes first but
        // lives in slot 6.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        // Once mapBindings has used the layout tags to locate the views, they are cleared, leaving
        // the tag free for other uses.
        this.editInput.setTag(null);
        this.errorTip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prefix.setTag(null);
        this.protocol.setTag(null);
        this.radioEmail.setTag(null);
        this.radioSms.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        this.tvSureButton.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // Without this call nothing would be bound until setData. It sets 0x2000, so the first
        // pass installs the listeners and fonts and refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding other pending bits. That is harmless,
                // because every view mask below (0x3001 to 0x3800) includes 0x2000, so every
                // section runs anyway.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a binding counts as pending even before the
            // constructor's invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Any other id returns false and changes nothing,
        // while a non-NotifyMeVModel value for BR.data fails at the cast.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.viewmodels.NotifyMeVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.home.viewmodels.NotifyMeVModel Data) {
        // Bit 0x1000 appears in every field's mask. A new model therefore makes the next pass
        // re-read all twelve fields and move each registration from the old model's observables to
        // the new one's.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // ViewDataBinding is itself observable, so this tells anyone watching the binding that its
        // data property changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets bit 1<<n. For
        // example, slot 6 (inputText) sets 0x40. A true result lets the base class schedule a
        // rebind, while an unknown slot returns false and nothing is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSmsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataSureButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataHintTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataProtocol((androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny>) object, fieldId);
            case 6 :
                return onChangeDataInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataPrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataEmailCheckedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataSmsCheckedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataEmailChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDataErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the field dirty. A change reported under
     * any other property id returns false and is ignored.
     */
    private boolean onChangeDataSmsChecked(androidx.databinding.ObservableBoolean DataSmsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the title text on the next pass.
     */
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the confirm button's text.
     */
    private boolean onChangeDataSureButtonText(androidx.databinding.ObservableField<java.lang.String> DataSureButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the edit box's hint, not its text.
     */
    private boolean onChangeDataHintTip(androidx.databinding.ObservableField<java.lang.String> DataHintTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubTitle(androidx.databinding.ObservableField<java.lang.String> DataSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the protocol text, which holds a Spanny value rather than a String.
     */
    private boolean onChangeDataProtocol(androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> DataProtocol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is set both by model-side changes and by the edit box's own inverse listener.
     */
    private boolean onChangeDataInputText(androidx.databinding.ObservableField<java.lang.String> DataInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the prefix text. Whether the prefix is shown depends on bit 0x1 instead.
     */
    private boolean onChangeDataPrefix(androidx.databinding.ObservableField<java.lang.String> DataPrefix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataEmailCheckedText(androidx.databinding.ObservableField<java.lang.String> DataEmailCheckedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the label of the SMS radio button.
     */
    private boolean onChangeDataSmsCheckedText(androidx.databinding.ObservableField<java.lang.String> DataSmsCheckedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataEmailChecked(androidx.databinding.ObservableBoolean DataEmailChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0xx800 refreshes the error tip text.
     */
    private boolean onChangeDataErrorTip(androidx.databinding.ObservableField<java.lang.String> DataErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change arriving during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataSmsCheckedGet = false;
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataSureButtonText = null;
        // The model is read once, so the whole pass uses one model even if setData is called
        // meanwhile.
        com.heytap.store.home.viewmodels.NotifyMeVModel data = mData;
        java.lang.String dataSureButtonTextGet = null;
        java.lang.String dataHintTipGet = null;
        androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> dataProtocol = null;
        java.lang.String dataSubTitleGet = null;
        androidx.databinding.ObservableBoolean dataSmsChecked = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        androidx.databinding.ObservableField<java.lang.String> dataHintTip = null;
        java.lang.String dataPrefixGet = null;
        com.binaryfork.spanny.Spanny dataProtocolGet = null;
        java.lang.String dataErrorTipGet = null;
        java.lang.String dataEmailCheckedTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataErrorTip = null;
        java.lang.String dataInputTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataSubTitle = null;
        androidx.databinding.ObservableField<java.lang.String> dataInputText = null;
        androidx.databinding.ObservableField<java.lang.String> dataEmailCheckedText = null;
        boolean dataEmailCheckedGet = false;
        androidx.databinding.ObservableBoolean dataEmailChecked = null;
        androidx.databinding.ObservableField<java.lang.String> dataSmsCheckedText = null;
        java.lang.String dataSmsCheckedTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataPrefix = null;



        // 0x3fff covers all fourteen bits. When none is set, nothing is read and the locals keep
        // their null/false defaults, but the view writes below are also skipped because their
        // masks match nothing.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 is bit 0 plus bits 12 and 13. smsChecked is re-read when it changed itself,
            // when the model was replaced, or on full invalidation.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (data != null) {
                        // read data.smsChecked
                        dataSmsChecked = data.getSmsChecked();
                    }
                    // Always called, even with null. A null argument drops the listener on
                    // whatever observable slot 0 held, so a replaced or cleared model stops
                    // triggering rebinds.
                    updateRegistration(0, dataSmsChecked);


                    // With no model or no field, the value stays false, so radioSms is unchecked
                    // and false goes to the prefix visibility adapter.
                    if (dataSmsChecked != null) {
                        // read data.smsChecked.get()
                        dataSmsCheckedGet = dataSmsChecked.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    updateRegistration(1, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (data != null) {
                        // read data.sureButtonText
                        dataSureButtonText = data.getSureButtonText();
                    }
                    updateRegistration(2, dataSureButtonText);


                    if (dataSureButtonText != null) {
                        // read data.sureButtonText.get()
                        dataSureButtonTextGet = dataSureButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (data != null) {
                        // read data.hintTip
                        dataHintTip = data.getHintTip();
                    }
                    updateRegistration(3, dataHintTip);


                    if (dataHintTip != null) {
                        // read data.hintTip.get()
                        dataHintTipGet = dataHintTip.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (data != null) {
                        // read data.subTitle
                        dataSubTitle = data.getSubTitle();
                    }
                    updateRegistration(4, dataSubTitle);


                    if (dataSubTitle != null) {
                        // read data.subTitle.get()
                        dataSubTitleGet = dataSubTitle.get();
                    }
            }
            // A missing protocol field leaves dataProtocolGet null, and the protocol view is then
            // given null text.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (data != null) {
                        // read data.protocol
                        dataProtocol = data.getProtocol();
                    }
                    updateRegistration(5, dataProtocol);


                    if (dataProtocol != null) {
                        // read data.protocol.get()
                        dataProtocolGet = dataProtocol.get();
                    }
            }
            // This read feeds editInput's text. The inverse listener writes the same field, which
            // closes the two-way loop.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (data != null) {
                        // read data.inputText
                        dataInputText = data.getInputText();
                    }
                    updateRegistration(6, dataInputText);


                    if (dataInputText != null) {
                        // read data.inputText.get()
                        dataInputTextGet = dataInputText.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (data != null) {
                        // read data.prefix
                        dataPrefix = data.getPrefix();
                    }
                    updateRegistration(7, dataPrefix);


                    if (dataPrefix != null) {
                        // read data.prefix.get()
                        dataPrefixGet = dataPrefix.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (data != null) {
                        // read data.emailCheckedText
                        dataEmailCheckedText = data.getEmailCheckedText();
                    }
                    updateRegistration(8, dataEmailCheckedText);


                    if (dataEmailCheckedText != null) {
                        // read data.emailCheckedText.get()
                        dataEmailCheckedTextGet = dataEmailCheckedText.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (data != null) {
                        // read data.smsCheckedText
                        dataSmsCheckedText = data.getSmsCheckedText();
                    }
                    updateRegistration(9, dataSmsCheckedText);


                    if (dataSmsCheckedText != null) {
                        // read data.smsCheckedText.get()
                        dataSmsCheckedTextGet = dataSmsCheckedText.get();
                    }
            }
            // emailChecked drives only radioEmail's checked state. Unlike smsChecked, it affects
            // no other view.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (data != null) {
                        // read data.emailChecked
                        dataEmailChecked = data.getEmailChecked();
                    }
                    updateRegistration(10, dataEmailChecked);


                    if (dataEmailChecked != null) {
                        // read data.emailChecked.get()
                        dataEmailCheckedGet = dataEmailChecked.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (data != null) {
                        // read data.errorTip
                        dataErrorTip = data.getErrorTip();
                    }
                    updateRegistration(11, dataErrorTip);


                    if (dataErrorTip != null) {
                        // read data.errorTip.get()
                        dataErrorTipGet = dataErrorTip.get();
                    }
            }
        }
        // Each view write repeats the mask of the value it depends on, so only views whose inputs
        // changed are touched. If the model or field is missing, they receive null or false.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.editInput.setHint(dataHintTipGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Two-way text: model to view here, view to model in editInputandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInput, dataInputTextGet);
        }
        // Only a full invalidation (0x2000) reaches this block; setData alone does not. The
        // listeners installed here read mData when they fire, so they keep working after the model
        // is replaced.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editInputandroidTextAttrChanged);
            // The fonts are fixed values that depend on no model field, so they are applied once
            // per full invalidation. The title uses a different font from the other views.
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.errorTip, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.prefix, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.protocol, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            // No plain checked-change listener is passed (null). Only the inverse listener is
            // attached, so a user toggle updates the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioEmail, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioEmailandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioSms, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioSmsandroidCheckedAttrChanged);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.subTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.title, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvSureButton, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTip, dataErrorTipGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // One value drives two views. For example, smsChecked true passes true to the prefix's
            // visibility adapter and checks radioSms, while false passes false and unchecks it.
            ViewBindingAdapter.bindVisibleOrGone(this.prefix, dataSmsCheckedGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSms, dataSmsCheckedGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefix, dataPrefixGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The Spanny value is handed to setText as the protocol's text, so whatever spans it
            // carries go with it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.protocol, dataProtocolGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioEmail, dataEmailCheckedGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // The radio buttons' labels come from their own fields (emailCheckedText and
            // smsCheckedText), separate from their checked state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioEmail, dataEmailCheckedTextGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioSms, dataSmsCheckedTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, dataSubTitleGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The confirm button's text follows sureButtonText (bit 0x4). Like every other write
            // here, it is skipped when neither that bit nor bits 12–13 are set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSureButton, dataSureButtonTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.smsChecked
        flag 1 (0x2L): data.title
        flag 2 (0x4L): data.sureButtonText
        flag 3 (0x8L): data.hintTip
        flag 4 (0x10L): data.subTitle
        flag 5 (0x20L): data.protocol
        flag 6 (0x40L): data.inputText
        flag 7 (0x80L): data.prefix
        flag 8 (0x100L): data.emailCheckedText
        flag 9 (0x200L): data.smsCheckedText
        flag 10 (0x400L): data.emailChecked
        flag 11 (0x800L): data.errorTip
        flag 12 (0x1000L): data
        flag 13 (0x2000L): null
    flag mapping end*/
}
