/*
 * Fills the thread-details header from a ThreadDetailsItemUiModel: the nickname, signature, tag
 * text, medal and avatar come from the article's UserInfo, and the preview flag comes from the
 * article. setData sets a dirty bit and asks the library for a rebind. The library later calls
 * executeBindings, which takes and clears the dirty bits under a lock and pushes the values into
 * the views. The constructor looks up all thirteen views, clears their binding tags and calls
 * invalidateAll, so the first binding pass runs in full.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garberex.appcompat.button.COUILoadingButton;
import com.oplus.community.common.entity.UserInfo;
import com.oplus.community.common.ui.DatabindingAdapterKt;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.model.entity.CircleArticle;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemHeaderBindingImpl extends ThreadsDetailsItemHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 12 of the bindings array; these are views that get no values in
     * executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by setData and bit 4 by invalidateAll; executeBindings tests both at once with
     * mask 5.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_only_me, 6);
        sparseIntArray.put(R.id.tv_only_me, 7);
        sparseIntArray.put(R.id.cl, 8);
        sparseIntArray.put(R.id.flow, 9);
        sparseIntArray.put(R.id.barrier, 10);
        sparseIntArray.put(R.id.btn_unfollow, 11);
        sparseIntArray.put(R.id.btn_follow, 12);
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemHeaderBinding
    public void setHandler(@Nullable RichArticleItemHandler handler) {
        this.mHandler = handler;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemHeaderBinding
    public void setData(@Nullable ThreadDetailsItemUiModel data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and reset inside one lock, so a setter called during the pass
            // sets a fresh bit and causes another rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThreadDetailsItemUiModel threadDetailsItemUiModel = this.mData;
        boolean isPreview = false;
        UserInfo userInfo = null;
        String medalIcon = null;
        long id = 0L;
        String tagText = null;
        String nickname = null;
        String signature = null;
        int signVisibility = 0;
        int tagVisibility = 0;
        // Mask 5 matches a data change (1) or a full invalidate (4), so either one recomputes
        // every header value.
        if ((j & 5) != 0) {
            // A null model or a null article leaves userInfo null, so every text below is set to
            // null, the tag stays hidden and isPreview stays false.
            CircleArticle threadDetails = threadDetailsItemUiModel != null ? threadDetailsItemUiModel.getThreadDetails() : null;
            if (threadDetails != null) {
                isPreview = threadDetails.isPreviewArticle();
                userInfo = threadDetails.getUserInfo();
            }
            boolean showTag = false;
            boolean emptySignature = false;
            if (userInfo != null) {
                medalIcon = userInfo.getMedalIcon();
                id = userInfo.getId();
                showTag = userInfo.isShowTag(true);
                nickname = userInfo.getNickname();
                signature = userInfo.getSignature();
                emptySignature = userInfo.isEmptySignature();
                tagText = userInfo.getTagText(true);
            }
            if ((j & 5) != 0) {
                j |= showTag ? 16 : 8;
            }
            if ((j & 5) != 0) {
                j |= emptySignature ? 64 : 32;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for example, showTag false and
            // emptySignature true hide both the tag and the signature, and GONE also removes them
            // from layout.
            tagVisibility = showTag ? 0 : 8;
            signVisibility = emptySignature ? 8 : 0;
        }
        // This block sees the same mask as the computation above, so it never writes the null
        // defaults over computed values.
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.authorName, nickname);
            DatabindingAdapterKt.onNameClick(this.authorName, userInfo, Boolean.valueOf(isPreview));
            ViewBindingAdaptersKt.medalEquip(this.ivMedal, id, medalIcon, "Circle_ArticleDetails", isPreview);
            TextViewBindingAdapter.setText(this.tvSign, signature);
            this.tvSign.setVisibility(signVisibility);
            TextViewBindingAdapter.setText(this.tvTag, tagText);
            this.tvTag.setVisibility(tagVisibility);
            ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, userInfo, null, null, isPreview);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reads under the same lock as the setters, so a bit set on another thread is seen.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which mask 5 accepts, so a full rebind refreshes every bound view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a field count of zero, so no observable fields are registered and
        // no change ever needs handling.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Sends a variable id to its typed setter and returns true; an unknown id returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((ThreadDetailsItemUiModel) variable);
            return true;
        }
        if (BR.handler != variableId) {
            return false;
        }
        setHandler((RichArticleItemHandler) variable);
        return true;
    }

    public ThreadsDetailsItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots (indices 0 to 12) and fills them from the id table and the views'
        // binding tags before the private constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root, 1 the avatar, 2 the name, 3 the medal, 4 the tag and 5 the
        // signature; slots 6 to 12 follow the id table.
        super(bindingComponent, root, 0, (TextView) bindings[2], (FrameLayout) bindings[10], (COUILoadingButton) bindings[12], (COUILoadingButton) bindings[11], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[6], (Flow) bindings[9], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (AvatarLayout) bindings[1]);
        // -1 sets every bit; invalidateAll then narrows it to 4 and requests the first rebind.
        this.mDirtyFlags = -1L;
        // The binding tags were only needed to locate these views, so they are cleared once lookup
        // is done.
        this.authorName.setTag(null);
        this.ivMedal.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.tvSign.setTag(null);
        this.tvTag.setTag(null);
        this.userAvatar.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }
}
