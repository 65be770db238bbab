/*
 * Binds one circle-thread "moment" list item: a root ConstraintLayout holding six included
 * sub-layouts (header, summary, images, YouTube video, thread state, footer) and a barrier. It
 * passes the item's five variables on to those children. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind; executeBindings then reads and clears the bits
 * under the object's lock and pushes only the changed values into the children before running
 * their bindings. Data and handler reach all six children, position reaches five (not the video),
 * date formats reach only the header and owner reaches only the video. A click on the root view
 * asks the handler to open the article detail page for the bound data and position.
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

/**
 * Implements OnClickListener.Listener so the generated listener held in mCallback19 can route root
 * clicks back into _internalCallbackOnClick.
 */
public class LayoutCircleThreadMomentItemWithYoutubeBindingImpl extends LayoutCircleThreadMomentItemWithYoutubeBinding implements OnClickListener.Listener {

    /**
     * Describes the six layouts included under the root (slot 0), mapped to binding-array slots 1
     * to 6; filled once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression but must still be located to their slot in
     * the binding array; here only the barrier, at slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root layout from slot 0; it is the view that receives the click listener.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener instance with source id 1, created in the constructor so executeBindings only
     * attaches it and never allocates a new one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Pending-work bit set: 1 to 32 mark changes reported by the included bindings (local fields 0
     * to 5), 64 handler, 128 dateFormats, 256 position, 512 owner, 1024 data, 2048 full rebind. It
     * starts as all ones and is replaced by 2048 when the constructor calls invalidateAll. Every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // The 8 covers every slot in the binding array: root 0, includes 1 to 6, barrier 7.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The three arrays are parallel: the i-th layout name goes to slot i+1 and is inflated
        // from the i-th layout resource.
        includedLayouts.setIncludes(0, new String[]{"layout_common_circle_thread_header", "layout_common_circle_thread_moment_content", "layout_common_circle_thread_moment_images", "layout_video_item_youtube", "layout_common_circle_thread_state", "layout_common_circle_thread_comment_and_like"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.layout_common_circle_thread_header, R.layout.layout_common_circle_thread_moment_content, R.layout.layout_common_circle_thread_moment_images, R.layout.layout_video_item_youtube, R.layout.layout_common_circle_thread_state, R.layout.layout_common_circle_thread_comment_and_like});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.media_content_bottom, 7);
    }

    public LayoutCircleThreadMomentItemWithYoutubeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 8-slot array of views and
        // included bindings, which the private constructor then casts slot by slot.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutCircleThreadMomentItemWithYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The 6 is the number of observed local fields, one per included binding, matching cases 0
        // to 5 in onFieldChange. Slots are passed in the superclass's parameter order, not array
        // order: the footer from slot 6 comes first.
        super(bindingComponent, root, 6, (LayoutCommonCircleThreadCommentAndLikeBinding) objArr[6], (LayoutCommonCircleThreadHeaderBinding) objArr[1], (LayoutCommonCircleThreadMomentImagesBinding) objArr[3], (LayoutCommonCircleThreadMomentContentBinding) objArr[2], (LayoutCommonCircleThreadStateBinding) objArr[5], (LayoutVideoItemYoutubeBinding) objArr[4], (Barrier) objArr[7]);
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.itemFooter);
        setContainedBinding(this.itemHeader);
        setContainedBinding(this.itemImages);
        setContainedBinding(this.itemSummary);
        setContainedBinding(this.itemThreadState);
        setContainedBinding(this.itemVideo);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's layout tag once the view has been mapped.
        constraintLayout.setTag((Object) null);
        // Stores this binding on the root view so it can later be looked up from the view through
        // DataBindingUtil.
        setRootTag(root);
        // Source id 1 is the only click source here, and _internalCallbackOnClick does not read
        // it.
        this.mCallback19 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pushes every variable and attaches
        // the click listener.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has dirty bits or any included binding has its own.
     * Only the own flags are read under the lock; the children are asked afterwards, so no child
     * is called while this lock is held.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemHeader.hasPendingBindings()) {
            return true;
        }
        if (this.itemSummary.hasPendingBindings()) {
            return true;
        }
        if (this.itemImages.hasPendingBindings()) {
            return true;
        }
        if (this.itemVideo.hasPendingBindings()) {
            return true;
        }
        if (this.itemThreadState.hasPendingBindings()) {
            return true;
        }
        if (this.itemFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are dropped because 2048 alone makes every mask in
            // executeBindings match, so every variable is treated as changed.
            this.mDirtyFlags = 2048;
        }
        // Children are invalidated too so their own views are rebuilt, then one rebind is
        // requested for the whole tree.
        this.itemHeader.invalidateAll();
        this.itemSummary.invalidateAll();
        this.itemImages.invalidateAll();
        this.itemVideo.invalidateAll();
        this.itemThreadState.invalidateAll();
        this.itemFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Generic setter keyed by BR variable ids. It returns true for the five known ids and false
     * for any other, leaving state untouched. A value of the wrong type fails its cast with
     * ClassCastException.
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

    /**
     * Forwards the lifecycle owner to every included binding so each child observes with the same
     * owner. This is separate from the owner variable set by setOwner, which only the video child
     * receives.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemHeader.setLifecycleOwner(lifecycleOwner);
        this.itemSummary.setLifecycleOwner(lifecycleOwner);
        this.itemImages.setLifecycleOwner(lifecycleOwner);
        this.itemVideo.setLifecycleOwner(lifecycleOwner);
        this.itemThreadState.setLifecycleOwner(lifecycleOwner);
        this.itemFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which included binding reported a change. Returning true tells
     * ViewDataBinding the change matters, so a rebind is scheduled.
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
                return onChangeItemVideo((LayoutVideoItemYoutubeBinding) object, fieldId);
            case 4:
                return onChangeItemFooter((LayoutCommonCircleThreadCommentAndLikeBinding) object, fieldId);
            case 5:
                return onChangeItemHeader((LayoutCommonCircleThreadHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) of the state child counts, setting bit 1; any other
     * field id returns false. The five methods below follow the same rule with bits 2, 4, 8, 16
     * and 32.
     */
    private boolean onChangeItemThreadState(LayoutCommonCircleThreadStateBinding layoutCommonCircleThreadStateBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemImages(LayoutCommonCircleThreadMomentImagesBinding layoutCommonCircleThreadMomentImagesBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSummary(LayoutCommonCircleThreadMomentContentBinding layoutCommonCircleThreadMomentContentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVideo(LayoutVideoItemYoutubeBinding layoutVideoItemYoutubeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFooter(LayoutCommonCircleThreadCommentAndLikeBinding layoutCommonCircleThreadCommentAndLikeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemHeader(LayoutCommonCircleThreadHeaderBinding layoutCommonCircleThreadHeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Each setter stores the field before setting its bit. executeBindings reads the fields only
     * after clearing the bits, so it sees the new value. The handler uses bit 64, tested in
     * executeBindings with mask 2112 (64 | 2048).
     */
    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Bit 128, tested with mask 2176 (128 | 2048); only the header child receives date formats.
     */
    public void setDateFormats(@Nullable DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }

    /**
     * Bit 256, tested with mask 2304 (256 | 2048); a null position is stored and forwarded as is.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * Bit 512, tested with mask 2560 (512 | 2048); only the video child receives this owner.
     */
    public void setOwner(@Nullable LifecycleOwner Owner) {
        this.mOwner = Owner;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }

    /**
     * Bit 1024, tested with mask 3072 (1024 | 2048); the article goes to all six children.
     */
    public void setData(@Nullable CircleArticle Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then copies the five fields into locals
     * so one pass uses one consistent set. A setter running meanwhile sets its bit again and
     * causes another pass. Each mask is one variable's bit OR 2048. For example, after only
     * setPosition the flags are 256: 256 & 2304 is non-zero, so the five position setters run,
     * while 256 & 2112, 2176, 2560 and 3072 are all zero and those blocks are skipped.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IThreadsActionHandler handler = this.mHandler;
        DateFormats dateFormats = this.mDateFormats;
        Integer num = this.mPosition;
        LifecycleOwner lifecycleOwner = this.mOwner;
        CircleArticle circleArticle = this.mData;
        long j3 = dirtyFlags & 2112;
        long j4 = dirtyFlags & 2176;
        long j5 = dirtyFlags & 2304;
        long j6 = dirtyFlags & 2560;
        // 3072 is 1024 | 2048: either new data or a full rebind pushes the article into all six
        // children.
        if ((dirtyFlags & 3072) != 0) {
            this.itemFooter.setData(circleArticle);
            this.itemHeader.setData(circleArticle);
            this.itemImages.setData(circleArticle);
            this.itemSummary.setData(circleArticle);
            this.itemThreadState.setData(circleArticle);
            this.itemVideo.setData(circleArticle);
        }
        if (j3 != 0) {
            LayoutCommonCircleThreadCommentAndLikeBinding layoutCommonCircleThreadCommentAndLikeBinding = this.itemFooter;
            layoutCommonCircleThreadCommentAndLikeBinding.setHandler(handler);
            LayoutCommonCircleThreadHeaderBinding layoutCommonCircleThreadHeaderBinding = this.itemHeader;
            layoutCommonCircleThreadHeaderBinding.setHandler(handler);
            LayoutCommonCircleThreadMomentImagesBinding layoutCommonCircleThreadMomentImagesBinding = this.itemImages;
            layoutCommonCircleThreadMomentImagesBinding.setHandler(handler);
            LayoutCommonCircleThreadMomentContentBinding layoutCommonCircleThreadMomentContentBinding = this.itemSummary;
            layoutCommonCircleThreadMomentContentBinding.setHandler(handler);
            LayoutCommonCircleThreadStateBinding layoutCommonCircleThreadStateBinding = this.itemThreadState;
            layoutCommonCircleThreadStateBinding.setHandler(handler);
            LayoutVideoItemYoutubeBinding layoutVideoItemYoutubeBinding = this.itemVideo;
            layoutVideoItemYoutubeBinding.setHandler(handler);
        }
        // Position goes to five children; the video binding is not given a position.
        if (j5 != 0) {
            LayoutCommonCircleThreadCommentAndLikeBinding layoutCommonCircleThreadCommentAndLikeBinding2 = this.itemFooter;
            layoutCommonCircleThreadCommentAndLikeBinding2.setPosition(num);
            LayoutCommonCircleThreadHeaderBinding layoutCommonCircleThreadHeaderBinding2 = this.itemHeader;
            layoutCommonCircleThreadHeaderBinding2.setPosition(num);
            LayoutCommonCircleThreadMomentImagesBinding layoutCommonCircleThreadMomentImagesBinding2 = this.itemImages;
            layoutCommonCircleThreadMomentImagesBinding2.setPosition(num);
            LayoutCommonCircleThreadMomentContentBinding layoutCommonCircleThreadMomentContentBinding2 = this.itemSummary;
            layoutCommonCircleThreadMomentContentBinding2.setPosition(num);
            LayoutCommonCircleThreadStateBinding layoutCommonCircleThreadStateBinding2 = this.itemThreadState;
            layoutCommonCircleThreadStateBinding2.setPosition(num);
        }
        if (j4 != 0) {
            this.itemHeader.setDateFormats(dateFormats);
        }
        if (j6 != 0) {
            this.itemVideo.setOwner(lifecycleOwner);
        }
        // The listener is attached only on a full rebind. It reads the current fields at click
        // time, so later setter calls need no reattaching.
        if ((dirtyFlags & 2048) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback19);
        }
        // Children run their pending bindings here, after receiving the new values above, so the
        // whole item is updated when this method returns.
        ViewDataBinding.executeBindingsOn(this.itemHeader);
        ViewDataBinding.executeBindingsOn(this.itemSummary);
        ViewDataBinding.executeBindingsOn(this.itemImages);
        ViewDataBinding.executeBindingsOn(this.itemVideo);
        ViewDataBinding.executeBindingsOn(this.itemThreadState);
        ViewDataBinding.executeBindingsOn(this.itemFooter);
    }

    /**
     * Reads handler, position and data at click time. With no handler nothing happens; a null
     * article or position is passed on unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        IThreadsActionHandler handler = this.mHandler;
        Integer num = this.mPosition;
        CircleArticle circleArticle = this.mData;
        if (handler != null) {
            handler.jumpToArticleDetailPage(circleArticle, num);
        }
    }
}
