/*
 * Binds the settings screen layout to a SettingActivity held in mView. Ten observable fields read
 * from that activity fill texts, a content description and one visibility, and four clickable
 * views send taps back to it. The long mDirtyFlags is the shared state: bits 0x1 to 0x200 stand
 * for the ten observable fields (local field ids 0 to 9), 0x400 for a new SettingActivity and
 * 0x800 for a full invalidation. setView, invalidateAll and onFieldChange only set bits and ask
 * for a rebind. executeBindings later takes and clears the mask under the lock, re-reads each
 * field whose mask matches, re-registers it and pushes the values to the views, while taps reach
 * _internalCallbackOnClick and are dispatched on the callback's source id.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ActivitySettingBindingImpl extends com.heytap.usercenter.databinding.ActivitySettingBinding implements com.heytap.usercenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * slots 13 to 16 are the ones the private constructor casts and hands to the base class as
     * plain view references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.cl_notification, 14);
        sViewsWithIds.put(R.id.iv_message_arrow, 15);
        sViewsWithIds.put(R.id.title_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The digit in each mboundView name is that view's slot in the bindings array, so mboundView10
     * is bindings[10]; these views have bindings but no public field.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Four click listeners, each built with a source id: mCallback8 has 1 (set on flBack),
     * mCallback9 has 2 (mboundView4), mCallback10 has 3 (mboundView7) and mCallback11 has 4
     * (mboundView9); _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 17-slot array (slots 0 to 16), using sViewsWithIds
     * for views located by id; the private constructor then casts each slot to its view type.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable local fields, matching localFieldId 0 to 9 in
        // onFieldChange; slots 14, 1, 13, 15, 16, 6, 11, 2 and 12 fill the base class's public
        // view fields in this order.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Each view captured from the array has its tag cleared once its reference is stored, for
        // base-class fields and mboundView fields alike.
        this.flBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRightOne.setTag(null);
        this.tvRightTwo.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVersionRightOne.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones mask with 0x800 and schedules the first pass, so fonts,
        // click listeners and every field are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and that is enough: 0x800 appears in every
                // field mask (0xc01 through 0xe00), so it alone forces all ten reads plus the font
                // and listener setup.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result stays true from construction or from any change until executeBindings clears
        // the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.view is accepted; any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.heytap.usercenter.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.heytap.usercenter.SettingActivity view) {
        // Stores the activity, then sets 0x400. Because 0x400 is in every field mask, the next
        // pass re-reads all ten fields from the new activity, but it skips the font and listener
        // block, which needs 0x800.
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Observers of BR.view are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id that executeBindings passed to updateRegistration for that
        // field; an id outside 0 to 9 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewCacheSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewMessageNotification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewVersionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewCountryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewCacheText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewSettingNew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewActivityTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewVisibilityNew((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks only its own bit, and only for a BR._all notification; any other
     * fieldId returns false and marks nothing. The bit for local id n is 1 << n, so id 0 gives 0x1
     * and id 3 gives 0x8.
     */
    private boolean onChangeViewBackButton(androidx.databinding.ObservableField<java.lang.String> ViewBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCacheSizeText(androidx.databinding.ObservableField<java.lang.String> ViewCacheSizeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMessageNotification(androidx.databinding.ObservableField<java.lang.String> ViewMessageNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewVersionText(androidx.databinding.ObservableField<java.lang.String> ViewVersionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCountryText(androidx.databinding.ObservableField<java.lang.String> ViewCountryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewVersion(androidx.databinding.ObservableField<java.lang.String> ViewVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCacheText(androidx.databinding.ObservableField<java.lang.String> ViewCacheText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSettingNew(androidx.databinding.ObservableField<java.lang.String> ViewSettingNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewActivityTitle(androidx.databinding.ObservableField<java.lang.String> ViewActivityTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * This ObservableBoolean handler covers id 9 and bit 0x200, which drive the visibility of
     * tvRightTwo.
     */
    private boolean onChangeViewVisibilityNew(androidx.databinding.ObservableBoolean ViewVisibilityNew, int fieldId) {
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
        // The mask is snapshotted and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a view whose activity or field is missing
        // receives null text.
        java.lang.String viewBackButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewBackButton = null;
        java.lang.String viewCacheSizeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewCacheSizeText = null;
        java.lang.String viewMessageNotificationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewMessageNotification = null;
        java.lang.String viewVersionTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewVersionText = null;
        java.lang.String viewCountryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewCountryText = null;
        java.lang.String viewVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewVersion = null;
        java.lang.String viewCacheTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewCacheText = null;
        java.lang.String viewSettingNewGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewSettingNew = null;
        java.lang.String viewActivityTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewActivityTitle = null;
        boolean viewVisibilityNewGet1 = false;
        androidx.databinding.ObservableBoolean viewVisibilityNew1 = null;
        // mView is read once, so the whole pass works on one activity even if setView runs
        // meanwhile.
        com.heytap.usercenter.SettingActivity view = mView;

        // 0xfff covers all twelve bits, and each field mask below is that field's own bit plus
        // 0x400 and 0x800. Example: a change to the cache text sets 0x40; 0x40 & 0xc40 is nonzero
        // while every other field mask misses it, so only that field is re-read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block fetches the field object from the activity, calls updateRegistration with
            // the field's local id so that later changes reach onFieldChange, then reads the value
            // with get().
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read ViewBackButton
                    viewBackButton = null;
                    if (view != null) {
                        viewBackButton = view.getBackButton();
                    }
                    updateRegistration(0, viewBackButton);
                    if (viewBackButton != null) {
                        // read ViewBackButton.get()
                        viewBackButtonGet = viewBackButton.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read ViewCacheSizeText
                    viewCacheSizeText = null;
                    if (view != null) {
                        viewCacheSizeText = view.getCacheSizeText();
                    }
                    updateRegistration(1, viewCacheSizeText);
                    if (viewCacheSizeText != null) {
                        // read ViewCacheSizeText.get()
                        viewCacheSizeTextGet = viewCacheSizeText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read ViewMessageNotification
                    viewMessageNotification = null;
                    if (view != null) {
                        viewMessageNotification = view.getMessageNotification();
                    }
                    updateRegistration(2, viewMessageNotification);
                    if (viewMessageNotification != null) {
                        // read ViewMessageNotification.get()
                        viewMessageNotificationGet = viewMessageNotification.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read ViewVersionText
                    viewVersionText = null;
                    if (view != null) {
                        viewVersionText = view.getVersionText();
                    }
                    updateRegistration(3, viewVersionText);
                    if (viewVersionText != null) {
                        // read ViewVersionText.get()
                        viewVersionTextGet = viewVersionText.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read ViewCountryText
                    viewCountryText = null;
                    if (view != null) {
                        viewCountryText = view.getCountryText();
                    }
                    updateRegistration(4, viewCountryText);
                    if (viewCountryText != null) {
                        // read ViewCountryText.get()
                        viewCountryTextGet = viewCountryText.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read ViewVersion
                    viewVersion = null;
                    if (view != null) {
                        viewVersion = view.getVersion();
                    }
                    updateRegistration(5, viewVersion);
                    if (viewVersion != null) {
                        // read ViewVersion.get()
                        viewVersionGet = viewVersion.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read ViewCacheText
                    viewCacheText = null;
                    if (view != null) {
                        viewCacheText = view.getCacheText();
                    }
                    updateRegistration(6, viewCacheText);
                    if (viewCacheText != null) {
                        // read ViewCacheText.get()
                        viewCacheTextGet = viewCacheText.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read ViewSettingNew
                    viewSettingNew = null;
                    if (view != null) {
                        viewSettingNew = view.getSettingNew();
                    }
                    updateRegistration(7, viewSettingNew);
                    if (viewSettingNew != null) {
                        // read ViewSettingNew.get()
                        viewSettingNewGet = viewSettingNew.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read ViewActivityTitle
                    viewActivityTitle = null;
                    if (view != null) {
                        viewActivityTitle = view.getActivityTitle();
                    }
                    updateRegistration(8, viewActivityTitle);
                    if (viewActivityTitle != null) {
                        // read ViewActivityTitle.get()
                        viewActivityTitleGet = viewActivityTitle.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    // read ViewVisibilityNew
                    viewVisibilityNew1 = null;
                    // The boolean is reset too, so with no activity or a null field the value
                    // passed to bindVisibleOrGone is false.
                    viewVisibilityNewGet1 = false;
                    if (view != null) {
                        viewVisibilityNew1 = view.getVisibilityNew();
                    }
                    updateRegistration(9, viewVisibilityNew1);
                    if (viewVisibilityNew1 != null) {
                        // read ViewVisibilityNew.get()
                        viewVisibilityNewGet1 = viewVisibilityNew1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // This block runs only when 0x800 is set. Listeners and fonts do not depend on the
            // activity, so a setView call (0x400) or a field change alone does not reapply them.
            this.flBack.setOnClickListener(mCallback8);
            // mboundView10, mboundView3, mboundView5, mboundView8, tvRightOne and
            // tvVersionRightOne get SANS_TEXT_REGULAR_NORMAL; tvRightTwo and tvTitle get
            // SANS_TEXT_MEDIUM_500.
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView10, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView3, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.mboundView4.setOnClickListener(mCallback9);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView5, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.mboundView7.setOnClickListener(mCallback10);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView8, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.mboundView9.setOnClickListener(mCallback11);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvRightOne, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvRightTwo, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvVersionRightOne, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The visibility of tvRightTwo follows local id 9 (mask 0xe00), while its text comes
            // from local id 7 (mask 0xc80).
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvRightTwo, viewVisibilityNewGet1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Version text goes to mboundView10, message notification to mboundView3, cache text
            // to mboundView5 and country text to mboundView8; each is set only when its own bit,
            // 0x400 or 0x800 is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewVersionTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewMessageNotificationGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewCacheTextGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewCountryTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The content description of flBack comes from the back-button field and is applied
            // only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.flBack.setContentDescription(viewBackButtonGet);
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Cache size goes to tvRightOne, setting-new to tvRightTwo, activity title to tvTitle
            // and version to tvVersionRightOne.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightOne, viewCacheSizeTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightTwo, viewSettingNewGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewActivityTitleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionRightOne, viewVersionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.heytap.usercenter.SettingActivity view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // When no activity is bound, the click is dropped with no effect.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            // 1 calls onBackClick (flBack), 2 calls clickClearBtn (mboundView4), 3 calls
            // clickCountryBtn (mboundView7) and 4 calls clickVersionBtn (mboundView9); any other
            // id does nothing.
            switch(sourceId) {
                case 1: {
                    view.onBackClick();
                    break;
                }
                case 2: {
                    view.clickClearBtn();
                    break;
                }
                case 3: {
                    view.clickCountryBtn();
                    break;
                }
                case 4: {
                    view.clickVersionBtn();
                    break;
                }
            }
        }
    }
}
