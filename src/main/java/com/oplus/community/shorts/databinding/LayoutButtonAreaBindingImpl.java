/*
 * Fills the button area from a shortform page and handles its three button clicks. The page's
 * favorite and like states are observable fields, watched as local fields 0 and 1. Each state sets
 * its button's look and a count text made by formatCount. Setters and field changes set dirty bits
 * under the instance lock and ask for a rebind, and executeBindings recomputes only the half whose
 * bits are set. The click listeners are built once in the constructor with ids 1 to 3 and attached
 * on a full refresh, and each click reads the current page and view model at the moment of the
 * click.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class LayoutButtonAreaBindingImpl extends LayoutButtonAreaBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all 6 slots are views that
        // binding expressions write to.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public LayoutButtonAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutButtonAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields, favoriteState (0) and likeState (1). The slots are 1 like, 3
        // favorite and 5 share, while slots 2 and 4 are the count texts.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            );
        this.favoriteButton.setTag(null);
        this.likeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and the masks 0x15, 0x16 and 0x10 all include it,
                // so both states are read again and the listeners are attached.
                mDirtyFlags = 0x10L;
        }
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
        if (BR.shortformPage == variableId) {
            setShortformPage((com.oplus.community.shorts.model.ShortformPage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The page bit 0x4 is in both 0x15 and 0x16, so a new page refreshes the favorite and like
     * views together.
     */
    public void setShortformPage(@Nullable com.oplus.community.shorts.model.ShortformPage ShortformPage) {
        this.mShortformPage = ShortformPage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shortformPage);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask that executeBindings tests; the view model is only read when a click
     * arrives.
     */
    public void setViewModel(@Nullable com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls in executeBindings: 0 for favoriteState and
        // 1 for likeState.
        switch (localFieldId) {
            case 0 :
                return onChangeShortformPageFavoriteState((androidx.databinding.ObservableField<com.oplus.community.shorts.model.ButtonState>) object, fieldId);
            case 1 :
                return onChangeShortformPageLikeState((androidx.databinding.ObservableField<com.oplus.community.shorts.model.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortformPageFavoriteState(androidx.databinding.ObservableField<com.oplus.community.shorts.model.ButtonState> ShortformPageFavoriteState, int fieldId) {
        // ObservableField.set reports its change as BR._all, so setting a new value marks bit 0x1;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShortformPageLikeState(androidx.databinding.ObservableField<com.oplus.community.shorts.model.ButtonState> ShortformPageLikeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy of the bits and clearing them under the lock keeps bits that are set
        // during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortformPageFavoriteStateAndroidxDatabindingViewDataBindingSafeUnboxShortformPageFavoriteStateGet = null;
        androidx.databinding.ObservableField<com.oplus.community.shorts.model.ButtonState> shortformPageFavoriteState1 = null;
        com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
        com.oplus.community.shorts.model.ButtonState shortformPageLikeState = null;
        androidx.databinding.ObservableField<com.oplus.community.shorts.model.ButtonState> shortformPageLikeState1 = null;
        com.oplus.community.shorts.model.ButtonState shortformPageFavoriteState2 = null;
        java.lang.String shortformPageLikeStateAndroidxDatabindingViewDataBindingSafeUnboxShortformPageLikeState = null;

        // 0x17 is the union of the favorite mask 0x15 and the like mask 0x16, and this block adds
        // no work of its own.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: after favoriteState changes the flags are 0x1. Since 0x1 & 0x15 is not zero
            // the favorite half runs, and since 0x1 & 0x16 is 0 the like half is skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (shortformPage != null) {
                        // read shortformPage.favoriteState
                        shortformPageFavoriteState1 = shortformPage.getFavoriteState();
                    }
                    // Moves the watch for local field 0 to the current field object and drops the
                    // old one; with a null page there is nothing left to watch.
                    updateRegistration(0, shortformPageFavoriteState1);


                    // A null page or a null field leaves the state null, and the null still goes
                    // to formatCount and bindButtonState.
                    if (shortformPageFavoriteState1 != null) {
                        // read shortformPage.favoriteState.get()
                        shortformPageFavoriteState2 = shortformPageFavoriteState1.get();
                    }


                    // read com.oplus.community.shorts.common.util.ExtensionsKt.formatCount(shortformPage.getFavoriteState().get())
                    shortformPageFavoriteStateAndroidxDatabindingViewDataBindingSafeUnboxShortformPageFavoriteStateGet = com.oplus.community.shorts.common.util.ExtensionsKt.formatCount(shortformPageFavoriteState2);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {


                if (shortformPage != null) {
                    // read shortformPage.likeState
                    shortformPageLikeState1 = shortformPage.getLikeState();
                }
                // Same registration as for favorites, on local field 1, so a change in likeState
                // sets bit 0x2.
                updateRegistration(1, shortformPageLikeState1);


                if (shortformPageLikeState1 != null) {
                    // read shortformPage.likeState.get()
                    shortformPageLikeState = shortformPageLikeState1.get();
                }


                // read com.oplus.community.shorts.common.util.ExtensionsKt.formatCount(shortformPage.getLikeState().get())
                shortformPageLikeStateAndroidxDatabindingViewDataBindingSafeUnboxShortformPageLikeState = com.oplus.community.shorts.common.util.ExtensionsKt.formatCount(shortformPageLikeState);
        }
        // Listeners are attached only on a full refresh because they never change after the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback34 (id 2) goes to favorite, mCallback33 (id 1) to like and mCallback35 (id
            // 3) to share, so the field numbers do not follow the order of the buttons.
            this.favoriteButton.setOnClickListener(mCallback34);
            this.likeButton.setOnClickListener(mCallback33);
            this.shareButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.oplus.community.shorts.common.util.ViewBindingAdaptersKt.bindButtonState(this.favoriteButton, shortformPageFavoriteState2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shortformPageFavoriteStateAndroidxDatabindingViewDataBindingSafeUnboxShortformPageFavoriteStateGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.oplus.community.shorts.common.util.ViewBindingAdaptersKt.bindButtonState(this.likeButton, shortformPageLikeState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shortformPageLikeStateAndroidxDatabindingViewDataBindingSafeUnboxShortformPageLikeState);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The page and view model are copied into locals in each case so one click uses one
        // consistent pair.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // shortformPage
                com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
                // viewModel
                com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that comes before any view model is set does nothing; the page is passed
                // on even if it is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.toggleLike(shortformPage);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // shortformPage
                com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
                // viewModel
                com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.toggleFavorite(shortformPage);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // shortformPage
                com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;



                // Share needs no view model. It uses the root view's context and the current page,
                // which may be null.
                com.oplus.community.shorts.common.util.ExtensionsKt.shareShortformPage(getRoot().getContext(), shortformPage);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortformPage.favoriteState
        flag 1 (0x2L): shortformPage.likeState
        flag 2 (0x4L): shortformPage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
