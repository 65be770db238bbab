/*
 * Binds a recommend card: cover, avatar, nickname, title, video flag, like button and like count.
 * The setters for position, data and handler store the value, set a dirty bit and request a
 * rebind. executeBindings then tests those bits so it recomputes only the affected expressions and
 * updates only the affected views. Like state and like count come either from observable fields on
 * the recommend info or from plain getters, chosen by useObservable. The observable fields are
 * registered, so their changes return through onFieldChange as bits 0x1 and 0x2. Three click
 * listeners forward clicks to the handler.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class LayoutRecommendItemNormalBindingImpl extends LayoutRecommendItemNormalBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only cl_entrance and the barrier need lookup by id; they take slots 8 and 9, after the
        // tagged views in slots 0 to 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oplus.community.shorts.R.id.cl_entrance, 8);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.barrier, 9);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final com.garberex.appcompat.cardview.COUICardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;


    public LayoutRecommendItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the observable like count and slot 1 for the
        // observable like state.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.oplus.community.common.ui.widget.AvatarLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The tags that mapBindings used to find these views are cleared once they have been read.
        this.btnLike.setTag(null);
        this.ifvCover.setTag(null);
        this.ifvUserAvatar.setTag(null);
        this.ivVideoFlag.setTag(null);
        this.mboundView0 = (com.garberex.appcompat.cardview.COUICardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source id for _internalCallbackOnClick: 2 goes on the title, 3
        // on the like button and 1 on the card root, as assigned in executeBindings.
        mCallback9 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        // Invalidation comes after the listeners are created, because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask tested in executeBindings (0x2b, 0x2a, 0x29, 0x28 and 0x20).
     * A full invalidation therefore recomputes every expression and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Returns false for any id other than position, data or handler, which tells the caller
        // the variable does not belong to this layout.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.recommends.entity.IRecommendHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view expression tests bit 0x4; position is read only when a click arrives, so a rebind
     * caused by this setter alone changes no view.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in the 0x28, 0x29, 0x2a and 0x2b masks. A new data object therefore recomputes
     * the title, video flag, cover, avatar, nickname, like state and count.
     */
    public void setData(@Nullable com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * As with position, executeBindings never tests the handler bit 0x10; the handler is read at
     * click time.
     */
    public void setHandler(@Nullable com.oplus.community.threads.recommends.entity.IRecommendHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Maps observable slot 0 to bit 0x1 and slot 1 to bit 0x2. The rebind then recomputes only the
     * count or only the like state.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataRecommendInfoObservableLikeCount((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeDataRecommendInfoObservableILike((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets the bit; that is the id an observable primitive field reports when its
     * value changes. Other ids return false.
     */
    private boolean onChangeDataRecommendInfoObservableLikeCount(androidx.databinding.ObservableLong DataRecommendInfoObservableLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRecommendInfoObservableILike(androidx.databinding.ObservableBoolean DataRecommendInfoObservableILike, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so changes that arrive during this pass set
     * fresh bits for the next one. The local copy is then extended with bits 0x40 to 0x800, which
     * record the branch taken by each conditional.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel data = mData;
        java.lang.String dataRecommendInfoUserInfoNickname = null;
        com.oplus.community.threads.recommends.entity.RecommendInfoDTO dataRecommendInfo = null;
        com.oplus.community.model.entity.AttachmentInfoDTO dataRecommendInfoDisplayAttachment = null;
        int dataIsVideoViewVISIBLEViewGONE = 0;
        boolean dataAndroidxDatabindingDynamicGetDataIsVideo = false;
        java.lang.String dataRealTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableILike = false;
        long androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableLikeCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoUseObservable = false;
        long androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoLikeCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoILike = false;
        com.oplus.community.common.entity.UserInfo dataRecommendInfoUserInfo = null;
        androidx.databinding.ObservableBoolean dataRecommendInfoObservableILike = null;
        androidx.databinding.ObservableLong dataRecommendInfoObservableLikeCount = null;
        boolean dataRecommendInfoObservableILikeGet = false;
        long dataRecommendInfoObservableLikeCountGet = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableLikeCountToString = null;

        // 0x2b is 0x20, 0x8, 0x2 and 0x1: a full invalidation, new data, or a change in either
        // observable field. Each of these needs recommendInfo and its useObservable value.
        if ((dirtyFlags & 0x2bL) != 0) {


            // isVideo and the title depend only on data, so they are read only for 0x28
            // (invalidation or new data).
            if ((dirtyFlags & 0x28L) != 0) {

                    if (data != null) {
                        // read data.isVideo
                        dataAndroidxDatabindingDynamicGetDataIsVideo = data.isVideo();
                        // read data.realTitle
                        dataRealTitle = data.getRealTitle();
                    }
                if (dataAndroidxDatabindingDynamicGetDataIsVideo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                    // read data.isVideo ? View.VISIBLE : View.GONE
                    dataIsVideoViewVISIBLEViewGONE = ((dataAndroidxDatabindingDynamicGetDataIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // With null data or a null recommendInfo, useObservable stays false and the plain
                // getters are chosen below.
                if (data != null) {
                    // read data.recommendInfo
                    dataRecommendInfo = data.getRecommendInfo();
                }


                if (dataRecommendInfo != null) {
                    // read data.recommendInfo.useObservable
                    androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoUseObservable = dataRecommendInfo.getUseObservable();
                }
            // Like state: 0x80 selects the observable source and 0x40 the plain isILike. For
            // example, new data (0x8) with useObservable true adds 0x80, so observableILike is
            // read and registered further down.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoUseObservable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Like count uses the same scheme: 0x200 selects observableLikeCount and 0x100 the
            // plain likeCount.
            if ((dirtyFlags & 0x29L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoUseObservable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The cover attachment and author are read only for invalidation or new data; an
            // observable change does not touch them.
            if ((dirtyFlags & 0x28L) != 0) {

                if (dataRecommendInfo != null) {
                    // read data.recommendInfo.displayAttachment
                    dataRecommendInfoDisplayAttachment = dataRecommendInfo.getDisplayAttachment();
                    // read data.recommendInfo.userInfo
                    dataRecommendInfoUserInfo = dataRecommendInfo.getUserInfo();
                }


                // The nickname stays null when there is no userInfo, which clears the name text.
                if (dataRecommendInfoUserInfo != null) {
                    // read data.recommendInfo.userInfo.nickname
                    dataRecommendInfoUserInfoNickname = dataRecommendInfoUserInfo.getNickname();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {

                // Read only when the plain branch 0x40 was chosen, so no call is made whose result
                // would be discarded.
                if (dataRecommendInfo != null) {
                    // read data.recommendInfo.isILike
                    androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoILike = dataRecommendInfo.isILike();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (dataRecommendInfo != null) {
                    // read data.recommendInfo.observableLikeCount
                    dataRecommendInfoObservableLikeCount = dataRecommendInfo.getObservableLikeCount();
                }
                // Registering slot 0 attaches this binding's listener to the current
                // ObservableLong, so a later set on it reaches onFieldChange. A null value leaves
                // the slot without a listener.
                updateRegistration(0, dataRecommendInfoObservableLikeCount);


                if (dataRecommendInfoObservableLikeCount != null) {
                    // read data.recommendInfo.observableLikeCount.get()
                    dataRecommendInfoObservableLikeCountGet = dataRecommendInfoObservableLikeCount.get();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (dataRecommendInfo != null) {
                    // read data.recommendInfo.observableILike
                    dataRecommendInfoObservableILike = dataRecommendInfo.getObservableILike();
                }
                // Slot 1 is registered the same way for the observable like state.
                updateRegistration(1, dataRecommendInfoObservableILike);


                if (dataRecommendInfoObservableILike != null) {
                    // read data.recommendInfo.observableILike.get()
                    dataRecommendInfoObservableILikeGet = dataRecommendInfoObservableILike.get();
                }
        }
        // Plain count from the non-observable getter; it stays 0 when recommendInfo is null.
        if ((dirtyFlags & 0x100L) != 0) {

                if (dataRecommendInfo != null) {
                    // read data.recommendInfo.likeCount
                    androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoLikeCount = dataRecommendInfo.getLikeCount();
                }
        }

        // When recommendInfo is null, both sources are false, so false is passed to the like
        // button.
        if ((dirtyFlags & 0x2aL) != 0) {

                // read data.recommendInfo.useObservable ? data.recommendInfo.observableILike : data.recommendInfo.isILike
                androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableILike = ((androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoUseObservable) ? (dataRecommendInfoObservableILikeGet) : (androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoILike));
        }
        // The chosen count is a long, passed as the format argument of general_count; with a null
        // recommendInfo the text is built from 0.
        if ((dirtyFlags & 0x29L) != 0) {

                // read data.recommendInfo.useObservable ? data.recommendInfo.observableLikeCount : data.recommendInfo.likeCount
                androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableLikeCount = ((androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoUseObservable) ? (dataRecommendInfoObservableLikeCountGet) : (androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoLikeCount));
            // read com.oplus.community.common.ui.R.string.general_count
            androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableLikeCountToString = tvCount.getResources().getString(com.oplus.community.common.ui.R.string.general_count, androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableLikeCount);
        }
        // Listeners are attached only on bit 0x20, which invalidateAll sets. They are set at
        // construction and again on each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnLike.setOnClickListener(mCallback9);
            this.mboundView0.setOnClickListener(mCallback7);
            this.tvTitle.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.oplus.community.threads.util.ExtensionsKt.setRecommendLikeActivated(this.btnLike, androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableILike);
        }
        // These views are updated only for invalidation or new data. Null data gives a null title
        // and nickname and sets the video flag to GONE.
        if ((dirtyFlags & 0x28L) != 0) {

            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadAttachment(this.ifvCover, dataRecommendInfoDisplayAttachment);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.viewUserProfile(this.ifvUserAvatar, dataRecommendInfoUserInfo, null, null, null);
            this.ivVideoFlag.setVisibility(dataIsVideoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataRealTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataRecommendInfoUserInfoNickname);
        }
        // The count text is refreshed for invalidation, new data or an observable count change
        // (0x1).
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, androidxDatabindingViewDataBindingSafeUnboxDataRecommendInfoObservableLikeCountToString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are copied into locals before use, and nothing happens when handler is null. Id 1
        // (card root) and id 2 (title) call handleRecommendItem with false and true as the last
        // argument; id 3 (like button) calls like with only the data.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel data = mData;
                // handler
                com.oplus.community.threads.recommends.entity.IRecommendHandler handler = mHandler;
                // position
                java.lang.Integer position = mPosition;



                if (handler != null) {

                    handler.handleRecommendItem(position, data, false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel data = mData;
                // handler
                com.oplus.community.threads.recommends.entity.IRecommendHandler handler = mHandler;
                // position
                java.lang.Integer position = mPosition;



                if (handler != null) {

                    handler.handleRecommendItem(position, data, true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data
                com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel data = mData;
                // handler
                com.oplus.community.threads.recommends.entity.IRecommendHandler handler = mHandler;



                if (handler != null) {

                    handler.like(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.recommendInfo.observableLikeCount
        flag 1 (0x2L): data.recommendInfo.observableILike
        flag 2 (0x4L): position
        flag 3 (0x8L): data
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
        flag 6 (0x40L): data.recommendInfo.useObservable ? data.recommendInfo.observableILike : data.recommendInfo.isILike
        flag 7 (0x80L): data.recommendInfo.useObservable ? data.recommendInfo.observableILike : data.recommendInfo.isILike
        flag 8 (0x100L): data.recommendInfo.useObservable ? data.recommendInfo.observableLikeCount : data.recommendInfo.likeCount
        flag 9 (0x200L): data.recommendInfo.useObservable ? data.recommendInfo.observableLikeCount : data.recommendInfo.likeCount
        flag 10 (0x400L): data.isVideo ? View.VISIBLE : View.GONE
        flag 11 (0x800L): data.isVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
