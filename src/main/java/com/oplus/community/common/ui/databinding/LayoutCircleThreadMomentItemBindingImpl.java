/*
 * Concrete binding for the moment item. It maps the inflated views into its fields and tracks
 * changes as bits in the long mDirtyFlags. In executeBindings it pushes the article, handler,
 * position, date formats and owner down into the six included child bindings, then runs their own
 * bindings. Each setter stores its value, sets its bit and requests a rebind, so several setter
 * calls made before a pass are applied together in that pass. A click on the root view goes
 * through mCallback6 to _internalCallbackOnClick, which hands the current article and position to
 * the handler.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.model.entity.CircleArticle;

public class LayoutCircleThreadMomentItemBindingImpl extends LayoutCircleThreadMomentItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback6;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Eight slots are mapped. Slot 0 is the root ConstraintLayout. Slots 1 to 6 are the
        // included layouts in the order of the index array: header, content, images, video, state,
        // comment and like. Slot 7 is the barrier registered in sViewsWithIds; the constructor's
        // casts of bindings[...] depend on these indices.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_common_circle_thread_header", "layout_common_circle_thread_moment_content", "layout_common_circle_thread_moment_images", "layout_video_item", "layout_common_circle_thread_state", "layout_common_circle_thread_comment_and_like"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.layout_common_circle_thread_header, R.layout.layout_common_circle_thread_moment_content, R.layout.layout_common_circle_thread_moment_images, R.layout.layout_video_item, R.layout.layout_common_circle_thread_state, R.layout.layout_common_circle_thread_comment_and_like});
        sViewsWithIds.put(R.id.media_content_bottom, 7);
    }

    public LayoutCircleThreadMomentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the eight-slot array described by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutCircleThreadMomentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: footer is 6, header 1, images 3, content 2, state
        // 5, video 4 and barrier 7. The 6 passed to super is the local field count, one per child
        // binding reported through onFieldChange.
        super(bindingComponent, root, 6, (LayoutCommonCircleThreadCommentAndLikeBinding) bindings[6], (LayoutCommonCircleThreadHeaderBinding) bindings[1], (LayoutCommonCircleThreadMomentImagesBinding) bindings[3], (LayoutCommonCircleThreadMomentContentBinding) bindings[2], (LayoutCommonCircleThreadStateBinding) bindings[5], (LayoutVideoItemBinding) bindings[4], (Barrier) bindings[7]);
        setContainedBinding(this.itemFooter);
        setContainedBinding(this.itemHeader);
        setContainedBinding(this.itemImages);
        setContainedBinding(this.itemSummary);
        setContainedBinding(this.itemThreadState);
        setContainedBinding(this.itemVideo);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag used during mapping is cleared, then setRootTag stores this binding on
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; with a single click
        // callback the id is not inspected there.
        this.mCallback6 = new OnClickListener(this, 1);
        // Runs last so every field that executeBindings uses, including mCallback6, is assigned
        // before the first full pass is scheduled.
        invalidateAll();
    }

    /**
     * Reports pending work if any own dirty bit is set, and otherwise asks the six children in
     * turn. Only the own check runs under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemHeader.hasPendingBindings() || this.itemSummary.hasPendingBindings() || this.itemImages.hasPendingBindings() || this.itemVideo.hasPendingBindings() || this.itemThreadState.hasPendingBindings() || this.itemFooter.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 2048 is the full-rebind bit, and every mask tested in
            // executeBindings includes it, so the next pass pushes all variables and attaches the
            // click listener. The children are invalidated too, so their own bindings rerun.
            this.mDirtyFlags = 2048;
        }
        this.itemHeader.invalidateAll();
        this.itemSummary.invalidateAll();
        this.itemImages.invalidateAll();
        this.itemVideo.invalidateAll();
        this.itemThreadState.invalidateAll();
        this.itemFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches on the BR id to the typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler == variableId) {
            setHandler((IThreadsActionHandler) variable);
        } else if (BR.dateFormats == variableId) {
            setDateFormats((DateFormats) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.owner == variableId) {
            setOwner((LifecycleOwner) variable);
        } else if (BR.data != variableId) {
            return false;
        } else {
            setData((CircleArticle) variable);
        }
        return true;
    }

    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        // Bits per variable: handler 64, dateFormats 128, position 256, owner 512, data 1024. Bits
        // 1 to 32 belong to the child bindings, and 2048 marks a full rebind. Every setter stores
        // the value, sets its bit, notifies observers of its BR id and requests a rebind.
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setDateFormats(@Nullable DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setOwner(@Nullable LifecycleOwner Owner) {
        this.mOwner = Owner;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }

    public void setData(@Nullable CircleArticle Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * localFieldId maps to child bindings: 0 state, 1 images, 2 summary, 3 video, 4 footer, 5
     * header. Any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemThreadState((LayoutCommonCircleThreadStateBinding) object, fieldId);
            case 1:
                return onChangeItemImages((LayoutCommonCircleThreadMomentImagesBinding) object, fieldId);
            case 2:
                return onChangeItemSummary((LayoutCommonCircleThreadMomentContentBinding) object, fieldId);
            case 3:
                return onChangeItemVideo((LayoutVideoItemBinding) object, fieldId);
            case 4:
                return onChangeItemFooter((LayoutCommonCircleThreadCommentAndLikeBinding) object, fieldId);
            case 5:
                return onChangeItemHeader((LayoutCommonCircleThreadHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemThreadState(LayoutCommonCircleThreadStateBinding ItemThreadState, int fieldId) {
        // Only the catch-all BR._all notification marks the child; a change to a single property
        // returns false and leaves the flags as they were.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // The set bit keeps hasPendingBindings true until executeBindings clears all flags;
            // the same holds for bits 2 to 32 below.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemImages(LayoutCommonCircleThreadMomentImagesBinding ItemImages, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemSummary(LayoutCommonCircleThreadMomentContentBinding ItemSummary, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeItemVideo(LayoutVideoItemBinding ItemVideo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItemFooter(LayoutCommonCircleThreadCommentAndLikeBinding ItemFooter, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeItemHeader(LayoutCommonCircleThreadHeaderBinding ItemHeader, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter called while this pass runs
            // therefore sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IThreadsActionHandler handler = this.mHandler;
        DateFormats dateFormats = this.mDateFormats;
        Integer position = this.mPosition;
        LifecycleOwner owner = this.mOwner;
        CircleArticle data = this.mData;
        // Each mask is one variable bit plus the 2048 full-rebind bit. 2112 is 2048+64 (handler),
        // 2176 is 2048+128 (dateFormats), 2304 is 2048+256 (position), 2560 is 2048+512 (owner),
        // and 3072 below is 2048+1024 (data). Example: after only setPosition, dirtyFlags is 256,
        // so j3 is 256, every other mask yields 0, and only the position block runs.
        long j = dirtyFlags & 2112;
        long j2 = dirtyFlags & 2176;
        long j3 = dirtyFlags & 2304;
        long j4 = dirtyFlags & 2560;
        if ((dirtyFlags & 3072) != 0) {
            // The article is given to all six children.
            this.itemFooter.setData(data);
            this.itemHeader.setData(data);
            this.itemImages.setData(data);
            this.itemSummary.setData(data);
            this.itemThreadState.setData(data);
            this.itemVideo.setData(data);
        }
        if (j != 0) {
            this.itemFooter.setHandler(handler);
            this.itemHeader.setHandler(handler);
            this.itemImages.setHandler(handler);
            this.itemSummary.setHandler(handler);
            this.itemThreadState.setHandler(handler);
            this.itemVideo.setHandler(handler);
        }
        if (j3 != 0) {
            // Position reaches five children; itemVideo does not receive it.
            this.itemFooter.setPosition(position);
            this.itemHeader.setPosition(position);
            this.itemImages.setPosition(position);
            this.itemSummary.setPosition(position);
            this.itemThreadState.setPosition(position);
        }
        if (j2 != 0) {
            // Date formats are used only by the header.
            this.itemHeader.setDateFormats(dateFormats);
        }
        if (j4 != 0) {
            // The owner variable goes only to itemVideo; the lifecycle owner of the whole tree is
            // set separately through setLifecycleOwner.
            this.itemVideo.setOwner(owner);
        }
        if ((dirtyFlags & 2048) != 0) {
            // The listener is attached only on a full rebind. It never needs replacing because the
            // callback reads handler, data and position at click time.
            this.mboundView0.setOnClickListener(this.mCallback6);
        }
        // Forces each child to run its pending bindings now, in this fixed order, so the whole
        // item is current when this pass returns.
        ViewDataBinding.executeBindingsOn(this.itemHeader);
        ViewDataBinding.executeBindingsOn(this.itemSummary);
        ViewDataBinding.executeBindingsOn(this.itemImages);
        ViewDataBinding.executeBindingsOn(this.itemVideo);
        ViewDataBinding.executeBindingsOn(this.itemThreadState);
        ViewDataBinding.executeBindingsOn(this.itemFooter);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to all six children, separately from the owner variable
        // bound above.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemHeader.setLifecycleOwner(lifecycleOwner);
        this.itemSummary.setLifecycleOwner(lifecycleOwner);
        this.itemImages.setLifecycleOwner(lifecycleOwner);
        this.itemVideo.setLifecycleOwner(lifecycleOwner);
        this.itemThreadState.setLifecycleOwner(lifecycleOwner);
        this.itemFooter.setLifecycleOwner(lifecycleOwner);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the latest values are used. With no handler set the
        // click does nothing; data and position are passed as they are and may be null.
        IThreadsActionHandler handler = this.mHandler;
        Integer position = this.mPosition;
        CircleArticle data = this.mData;
        if (handler != null) {
            handler.jumpToArticleDetailPage(data, position);
        }
    }
}
