/*
 * Keeps the views of the notification-guide dialog in step with two bound variables: a
 * CommonNotificationGuideConfig entity and an IMessageNotificationsHandler. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes only the affected values onto the views. Four
 * click wrappers, tagged with source ids 1 to 4, call back into _internalCallbackOnClick, which
 * forwards to whatever handler is set when the click fires. Bit 0x4 marks the one-time font and
 * listener setup, bit 0x1 the entity and bit 0x2 the handler.
 */
package com.heytap.store.businessbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.businessbase.BR;
import com.heytap.store.businessbase.R;

/**
 * Implements the Listener so the shared click wrapper can report a source id. Id 1 belongs to the
 * outer frame, 2 to the card, 3 to the close image and 4 to the allow button.
 */
public class DialogMessageNotificationNewBindingImpl extends DialogMessageNotificationNewBinding implements com.heytap.store.businessbase.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no included layouts and no views reached only by
        // id. All nine views come from binding tags in the bindings array.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Each wrapper is created once in the constructor. The digit in a field's name does not match
     * its source id; for example, mCallback11 carries id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public DialogMessageNotificationNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-slot array, indices 0 to 8, which the
        // private constructor casts into the named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMessageNotificationNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable values are registered, and onFieldChange below
        // never reports a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout's binding tags from each view once it is mapped. setRootTag then ties
        // the root back to this binding.
        this.btnAllow.setTag(null);
        this.cbBtn.setTag(null);
        this.cvBg.setTag(null);
        this.flBg.setTag(null);
        this.ivMessage.setTag(null);
        // Slot 3 is the close image. It is held here because the base class exposes no field for
        // it, and its clicks arrive as source id 3.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvTerms.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.heytap.store.businessbase.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, so fonts, listeners and texts are applied even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 rather than OR-ing it in. The entity and visibility
                // views still refresh, because the 0x5 and 0x7 masks in executeBindings both
                // include bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed. The constructor leaves 0x4 set, so a new
            // binding reports pending until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than entity and handler, telling the caller this layout does
        // not declare them. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (BR.entity == variableId) {
            setEntity((com.heytap.store.businessbase.bean.CommonNotificationGuideConfig) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.heytap.store.businessbase.bean.CommonNotificationGuideConfig Entity) {
        // The field is stored before bit 0x1 is set, so the next executeBindings reads the new
        // entity. A null entity leaves every entity string null, which clears the texts.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler Handler) {
        // Bit 0x2 falls inside the 0x7 mask, so the title, terms and checkbox visibility are
        // recomputed even when the entity is unchanged.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mHandler into a local before the null test, so the value tested is the
        // value called. With no handler set the click does nothing, and an unknown source id
        // matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.handleClickBg();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.handleClickCardBg();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.handleClose();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.handleNotificationPermission();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step. A setter that runs during the bind
            // sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCtaText = null;
        java.lang.String entityImageUrl = null;
        int handlerNeedDisplayTermsEntityViewVISIBLEViewGONE = 0;
        int handlerNeedDisplayTitleEntityViewVISIBLEViewGONE = 0;
        boolean handlerNeedDisplayTermsEntity = false;
        java.lang.String entityText = null;
        java.lang.String entityTerms = null;
        java.lang.String entityTitle = null;
        com.heytap.store.businessbase.bean.CommonNotificationGuideConfig entity = mEntity;
        boolean handlerNeedDisplayTitleEntity = false;
        com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler handler = mHandler;

        // 0x7 covers the entity, handler and setup bits; any one of them recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            // Entity strings are read only when the entity or setup bit is set. With a null entity
            // they stay null.
            if ((dirtyFlags & 0x5L) != 0) {

                if (entity != null) {
                    // read entity.ctaText
                    entityCtaText = entity.getCtaText();
                    // read entity.imageUrl
                    entityImageUrl = entity.getImageUrl();
                    // read entity.text
                    entityText = entity.getText();
                    // read entity.terms
                    entityTerms = entity.getTerms();
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
            }
                // Whenever the outer block runs, the handler is asked for both flags using the
                // current mEntity, even if only the entity changed. A null handler leaves both
                // flags false, which hides the title, terms and checkbox.
                if (handler != null) {
                    // read handler.needDisplayTitle(entity)
                    handlerNeedDisplayTitleEntity = handler.needDisplayTitle(entity);
                    // read handler.needDisplayTerms(entity)
                    handlerNeedDisplayTermsEntity = handler.needDisplayTerms(entity);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(handlerNeedDisplayTitleEntity) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(handlerNeedDisplayTermsEntity) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read handler.needDisplayTerms(entity) ? View.VISIBLE : View.GONE
                handlerNeedDisplayTermsEntityViewVISIBLEViewGONE = ((handlerNeedDisplayTermsEntity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read handler.needDisplayTitle(entity) ? View.VISIBLE : View.GONE
                handlerNeedDisplayTitleEntityViewVISIBLEViewGONE = ((handlerNeedDisplayTitleEntity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only after invalidateAll. It applies the regular font to the button and the three
        // texts and attaches the four click wrappers.
        if ((dirtyFlags & 0x4L) != 0) {

            FontBindingAdapter.bindOppoFont(this.btnAllow, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.btnAllow.setOnClickListener(mCallback11);
            this.cvBg.setOnClickListener(mCallback9);
            this.flBg.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback10);
            FontBindingAdapter.bindOppoFont(this.tvContent, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTerms, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAllow, entityCtaText);
            // Loads the entity's image URL into the top image, passing the same top drawable for
            // both drawable arguments and null for the last two.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivMessage, entityImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMessage.getContext(), R.drawable.home_push_dialog_top), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMessage.getContext(), R.drawable.home_push_dialog_top), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, entityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerms, entityTerms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checkbox shares the terms visibility: needDisplayTerms true gives VISIBLE for
            // both, false gives GONE for both.
            this.cbBtn.setVisibility(handlerNeedDisplayTermsEntityViewVISIBLEViewGONE);
            this.tvTerms.setVisibility(handlerNeedDisplayTermsEntityViewVISIBLEViewGONE);
            this.tvTitle.setVisibility(handlerNeedDisplayTitleEntityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
