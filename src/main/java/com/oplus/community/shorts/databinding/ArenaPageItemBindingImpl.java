/*
 * Binds one full-screen arena page: a video player area plus five included layouts (button area,
 * video info, product ad, comment, seek time), driven by a ShortformPage and an
 * ArenaFullscreenViewModel. Setters and change callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later reads those bits, pushes the page and view model into the
 * matching includes, and watches the page's product-ad ObservableField to show or hide the ad
 * area. It then lets each include apply its own pending bindings. Each read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.model.ProductAd;
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel;

public class ArenaPageItemBindingImpl extends ArenaPageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots for mapBindings: slot 0 is the page root, slots 1 to 5 receive the
        // included bindings, and slots 6 to 13 receive the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The three arrays line up by position under the view at slot 0, so layout_button_area
        // goes to slot 1 with its layout resource, up to layout_video_seek_time at slot 5.
        sIncludes.setIncludes(0,
            new String[] {"layout_button_area", "layout_video_info", "layout_product_ad", "layout_comment", "layout_video_seek_time"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.layout_button_area, R.layout.layout_video_info, R.layout.layout_product_ad, R.layout.layout_comment, R.layout.layout_video_seek_time});
        // Each id maps to the slot whose cast in the private constructor fixes the field type; for
        // example, player_view at 6 becomes the PlayerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 6);
        sViewsWithIds.put(R.id.gradient_backboard, 7);
        sViewsWithIds.put(R.id.video_hotspot, 8);
        sViewsWithIds.put(R.id.playButton, 9);
        sViewsWithIds.put(R.id.button_fullscreen, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
        sViewsWithIds.put(R.id.buffering, 12);
        sViewsWithIds.put(R.id.video_time_bar, 13);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): commentGroup
        flag 1 (0x2L): productAdGroup
        flag 2 (0x4L): buttonAreaGroup
        flag 3 (0x8L): shortformPage.productAd
        flag 4 (0x10L): videoInfoGroup
        flag 5 (0x20L): videoSeekTime
        flag 6 (0x40L): shortformPage
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): shortformPage.productAd.get() != null
        flag 10 (0x400L): shortformPage.productAd.get() == null
    flag mapping end*/

    public ArenaPageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ArenaPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, ids 0 to 5, matching the cases in
        // onFieldChange; the slot indices cast here must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.divider.MaterialDivider) bindings[11]
            , (com.oplus.community.shorts.ui.widget.BufferingView) bindings[12]
            , (com.oplus.community.shorts.databinding.LayoutButtonAreaBinding) bindings[1]
            , (com.garberex.appcompat.button.COUIButton) bindings[10]
            , (com.oplus.community.shorts.databinding.LayoutCommentBinding) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.media3.ui.PlayerView) bindings[6]
            , (com.oplus.community.shorts.databinding.LayoutProductAdBinding) bindings[3]
            , (android.view.View) bindings[8]
            , (com.oplus.community.shorts.databinding.LayoutVideoInfoBinding) bindings[2]
            , (com.oplus.community.shorts.databinding.LayoutVideoSeekTimeBinding) bindings[5]
            , (com.oplus.community.shorts.ui.widget.ArenaTimeBar) bindings[13]
            );
        // Linking each include to this binding makes a rebind requested inside an include go
        // through this binding, so both run in one pass.
        setContainedBinding(this.buttonAreaGroup);
        setContainedBinding(this.commentGroup);
        this.pageRoot.setTag(null);
        setContainedBinding(this.productAdGroup);
        setContainedBinding(this.videoInfoGroup);
        setContainedBinding(this.videoSeekTime);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills in every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, a bit contained in every mask in executeBindings (0x148, 0x140,
                // 0x180), so a full invalidate runs every branch; the includes keep their own
                // flags and are invalidated separately.
                mDirtyFlags = 256L;
        }
        buttonAreaGroup.invalidateAll();
        videoInfoGroup.invalidateAll();
        productAdGroup.invalidateAll();
        commentGroup.invalidateAll();
        videoSeekTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any include still has unprocessed flags,
        // stopping at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonAreaGroup.hasPendingBindings()) {
            return true;
        }
        if (videoInfoGroup.hasPendingBindings()) {
            return true;
        }
        if (productAdGroup.hasPendingBindings()) {
            return true;
        }
        if (commentGroup.hasPendingBindings()) {
            return true;
        }
        if (videoSeekTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so a caller can tell the variable does not belong to this
        // layout; a null value for a known id is still stored.
        boolean variableSet = true;
        if (BR.shortformPage == variableId) {
            setShortformPage((com.oplus.community.shorts.model.ShortformPage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ArenaFullscreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShortformPage(@Nullable com.oplus.community.shorts.model.ShortformPage ShortformPage) {
        // Bit 0x40 selects both the product-ad branch and the button-area and video-info branch in
        // executeBindings; views change only in the later pass, not inside this call.
        this.mShortformPage = ShortformPage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shortformPage);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ArenaFullscreenViewModel ViewModel) {
        // Bit 0x80 selects only the branch that hands the view model to the button area, comment
        // and video info includes; the product ad and seek-time includes never receive it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so anything lifecycle-aware it observes follows this
        // page's owner.
        super.setLifecycleOwner(lifecycleOwner);
        buttonAreaGroup.setLifecycleOwner(lifecycleOwner);
        videoInfoGroup.setLifecycleOwner(lifecycleOwner);
        productAdGroup.setLifecycleOwner(lifecycleOwner);
        commentGroup.setLifecycleOwner(lifecycleOwner);
        videoSeekTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the listener was registered under; returning true tells the
        // base class to request a rebind, and unlisted ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentGroup((com.oplus.community.shorts.databinding.LayoutCommentBinding) object, fieldId);
            case 1 :
                return onChangeProductAdGroup((com.oplus.community.shorts.databinding.LayoutProductAdBinding) object, fieldId);
            case 2 :
                return onChangeButtonAreaGroup((com.oplus.community.shorts.databinding.LayoutButtonAreaBinding) object, fieldId);
            case 3 :
                return onChangeShortformPageProductAd((androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd>) object, fieldId);
            case 4 :
                return onChangeVideoInfoGroup((com.oplus.community.shorts.databinding.LayoutVideoInfoBinding) object, fieldId);
            case 5 :
                return onChangeVideoSeekTime((com.oplus.community.shorts.databinding.LayoutVideoSeekTimeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit; a change to a single property returns
     * false.
     */
    private boolean onChangeCommentGroup(com.oplus.community.shorts.databinding.LayoutCommentBinding CommentGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductAdGroup(com.oplus.community.shorts.databinding.LayoutProductAdBinding ProductAdGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonAreaGroup(com.oplus.community.shorts.databinding.LayoutButtonAreaBinding ButtonAreaGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the ad field registered in slot 3 gets a new value; bit 0x8 is part of mask
     * 0x148, so the next pass recomputes the ad visibility.
     */
    private boolean onChangeShortformPageProductAd(androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd> ShortformPageProductAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoInfoGroup(com.oplus.community.shorts.databinding.LayoutVideoInfoBinding VideoInfoGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoSeekTime(com.oplus.community.shorts.databinding.LayoutVideoSeekTimeBinding VideoSeekTime, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.shorts.model.ShortformPage shortformPage = mShortformPage;
        ArenaFullscreenViewModel viewModel = mViewModel;
        ObservableField<ProductAd> shortformPageProductAd = null;
        int productAdVisibility = 0;
        // Mask 0x148 covers a full invalidate, a new page and a new ad value; after setViewModel
        // alone the flags are 0x80, and 0x80 & 0x148 is 0, so this branch and the ad update below
        // are skipped.
        if ((dirtyFlags & 0x148L) != 0) {
            if (shortformPage != null) {
                shortformPageProductAd = shortformPage.getProductAd();
            }
            // Moves slot 3's listener to the current page's ad field; with no page the argument is
            // null and the previous listener is dropped.
            updateRegistration(3, shortformPageProductAd);
            ProductAd productAd = null;
            if (shortformPageProductAd != null) {
                productAd = shortformPageProductAd.get();
            }
            boolean productAdIsNull = productAd == null;
            dirtyFlags |= productAdIsNull ? 0x400L : 0x200L;
            // the product ad area is only shown when the page carries an ad
            productAdVisibility = productAdIsNull ? View.GONE : View.VISIBLE;
        }
        // Mask 0x140 runs on a new page or a full invalidate, but not on an ad-only change (0x8).
        if ((dirtyFlags & 0x140L) != 0) {
            this.buttonAreaGroup.setShortformPage(shortformPage);
            this.videoInfoGroup.setShortformPage(shortformPage);
        }
        // Mask 0x180 runs on a new view model or a full invalidate.
        if ((dirtyFlags & 0x180L) != 0) {
            this.buttonAreaGroup.setViewModel(viewModel);
            this.commentGroup.setViewModel(viewModel);
            this.videoInfoGroup.setViewModel(viewModel);
        }
        // Uses the same mask as the block that derived productAdVisibility, so the value written
        // here is always the freshly computed one, never the default 0.
        if ((dirtyFlags & 0x148L) != 0) {
            this.productAdGroup.getRoot().setVisibility(productAdVisibility);
            this.productAdGroup.setProductAd(shortformPageProductAd);
        }
        // Lets each include apply the variables just pushed into it within this same pass.
        executeBindingsOn(buttonAreaGroup);
        executeBindingsOn(videoInfoGroup);
        executeBindingsOn(productAdGroup);
        executeBindingsOn(commentGroup);
        executeBindingsOn(videoSeekTime);
    }
}
