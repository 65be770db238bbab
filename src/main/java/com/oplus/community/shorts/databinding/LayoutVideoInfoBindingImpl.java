/*
 * Wires the video info layout to a short-form page and a fullscreen view model. A bit set in
 * mDirtyFlags says which inputs changed, and executeBindings pushes only the view updates those
 * bits cover. The author's follow status is watched as LiveData in observer slot 0, so a change
 * there updates only the follow and unfollow buttons. The three click listeners share one callback
 * entry, keyed by source id, which reads the current page and view model at click time. Listeners
 * and the underlined detail text are set once, on the first pass after invalidateAll.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.model.ShortformPage;
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel;

public class LayoutVideoInfoBindingImpl extends LayoutVideoInfoBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier has an id but no bound expression, so it is located by id into slot 7. The
        // other views, slots 0 to 6, are found through their binding tags.
        sViewsWithIds.put(R.id.barrier, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final com.oplus.community.shorts.generated.callback.OnClickListener mCallback21;
    @Nullable
    private final com.oplus.community.shorts.generated.callback.OnClickListener mCallback19;
    @Nullable
    private final com.oplus.community.shorts.generated.callback.OnClickListener mCallback20;

    public LayoutVideoInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eight slots, one per view index 0 to 7, and fills them by walking the inflated
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutVideoInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the follow status LiveData is observed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.garberex.appcompat.button.COUIButton) bindings[4]
            , (com.garberex.appcompat.button.COUIButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags left on the views once they are mapped, so the tags no longer
        // carry binding markers.
        this.buttonFollow.setTag(null);
        this.buttonUnfollow.setTag(null);
        this.introduce.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.userAvatar.setTag(null);
        this.viewDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x8 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still refreshes everything, because each mask tested in
                // executeBindings (0x8, 0xb, 0xa) contains 0x8.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the two variables, so a caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.shortformPage == variableId) {
            setShortformPage((ShortformPage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ArenaFullscreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShortformPage(@Nullable ShortformPage ShortformPage) {
        this.mShortformPage = ShortformPage;
        synchronized(this) {
            // Bit 0x2 falls in both the 0xb and 0xa masks, so a new page refreshes the texts, the
            // avatar and the follow buttons, but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shortformPage);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ArenaFullscreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in no mask tested by executeBindings, so a new view model schedules a
            // pass that updates no views. The model is read only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the follow status LiveData that executeBindings registers. No other slot
        // exists, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShortformPageAuthorFollowStatus((androidx.lifecycle.LiveData<com.oplus.community.common.entity.FollowState.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortformPageAuthorFollowStatus(androidx.lifecycle.LiveData<com.oplus.community.common.entity.FollowState.State> ShortformPageAuthorFollowStatus, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortformPageAuthorNickname = null;
        java.lang.String shortformPageAuthorAvatar = null;
        com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
        com.oplus.community.shorts.model.UserInfo shortformPageAuthor = null;
        java.lang.String shortformPagePageTitle = null;
        androidx.lifecycle.LiveData<com.oplus.community.common.entity.FollowState.State> shortformPageAuthorFollowStatus = null;
        com.oplus.community.common.entity.FollowState.State shortformPageAuthorFollowStatusGetValue = null;

        // Mask 0xb covers the follow status, the page, and the first pass. The author is re-read
        // in all of these cases because the follow status hangs off it.
        if ((dirtyFlags & 0xbL) != 0) {



                if (shortformPage != null) {
                    // read shortformPage.author
                    shortformPageAuthor = shortformPage.getAuthor();
                }


                // Skips nickname and avatar when only the follow status changed. For example,
                // dirtyFlags 0x1 gives 0x1 & 0xa = 0, so the texts are not re-read.
                if (((dirtyFlags & 0xaL) != 0) && (shortformPageAuthor != null)) {
                    // read shortformPage.author.nickname
                    shortformPageAuthorNickname = shortformPageAuthor.getNickname();
                    // read shortformPage.author.avatar
                    shortformPageAuthorAvatar = shortformPageAuthor.getAvatar();
                }


                if (shortformPageAuthor != null) {
                    // read shortformPage.author.followStatus
                    shortformPageAuthorFollowStatus = shortformPageAuthor.getFollowStatus();
                }
                // Moves the slot 0 observer to the current author's LiveData. When there is no
                // page or author, it passes null and the previous observer is dropped.
                updateLiveDataRegistration(0, shortformPageAuthorFollowStatus);


                // A LiveData with no value yet yields null here, and null is what the follow
                // button adapters then receive.
                if (shortformPageAuthorFollowStatus != null) {
                    // read shortformPage.author.followStatus.getValue()
                    shortformPageAuthorFollowStatusGetValue = shortformPageAuthorFollowStatus.getValue();
                }

            if ((dirtyFlags & 0xaL) != 0) {

                    if (shortformPage != null) {
                        // read shortformPage.pageTitle
                        shortformPagePageTitle = shortformPage.getPageTitle();
                    }
            }
        }
        // Only the first pass after invalidateAll attaches listeners and sets the underlined
        // label, because later setters never set bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonFollow.setOnClickListener(mCallback20);
            this.buttonUnfollow.setOnClickListener(mCallback19);
            this.viewDetail.setOnClickListener(mCallback21);
            com.oplus.community.shorts.common.util.ViewBindingAdaptersKt.underlineText(this.viewDetail, this.viewDetail.getResources().getString(R.string.community_shorts_view_detail));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both buttons receive the same state value, and each adapter decides from it how its
            // own button should appear.
            com.oplus.community.shorts.common.util.ViewBindingAdaptersKt.bindFollowButton(this.buttonFollow, shortformPageAuthorFollowStatusGetValue);
            com.oplus.community.shorts.common.util.ViewBindingAdaptersKt.bindUnfollowButton(this.buttonUnfollow, shortformPageAuthorFollowStatusGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduce, shortformPagePageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, shortformPageAuthorNickname);
            // The two trailing nulls leave the adapter's optional image parameters unset. The
            // avatar URL may be null when there is no author.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.imageUrl(this.userAvatar, shortformPageAuthorAvatar, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are copied to locals first, so each branch acts on one consistent snapshot even
        // if a setter runs concurrently.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
                com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model does nothing. The page is passed on even when null,
                // so the view model must accept a null page.
                if (viewModelJavaLangObjectNull) {





                    viewModel.unfollowUser(shortformPage, true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
                com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.followUser(shortformPage);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
                com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The view model gets the root view's context so that it can start the next screen
                // from this layout's host.
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.gotoThreadsDetails(context,shortformPage)

                    viewModel.gotoThreadsDetails(getRoot().getContext(), shortformPage);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortformPage.author.followStatus
        flag 1 (0x2L): shortformPage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
