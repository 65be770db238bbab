/*
 * Binds the image row: it shows or hides the motion-photo marker based on the item model, and
 * passes taps on the image to RichArticleItemHandler.viewLargerImage together with the current
 * model. Each setter sets its own dirty bit and requests a rebind. executeBindings then clears the
 * bits under a lock and touches only the views whose inputs changed. The click listener is created
 * once in the constructor and attached in the first full pass, so later handler or data changes
 * need no rewiring.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.ArticleImageItem;
import com.oplus.community.common.ui.widget.LiSymbolView;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.generated.callback.OnClickListener;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.ui.utils.ExtensionsKt;

public class ThreadsDetailsItemImageBindingImpl extends ThreadsDetailsItemImageBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a handler change, bit 2 a data change and bit 4 a full invalidate.
     */
    private long mDirtyFlags;
    /**
     * Built once with this binding and source id 1, so every click on image reaches
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback41;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.liSymbol, 3);
    }

    @Override // com.oplus.community.shorts.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RichArticleItemHandler richArticleItemHandler = this.mHandler;
        ThreadDetailsItemUiModel threadDetailsItemUiModel = this.mData;
        if (richArticleItemHandler != null) {
            richArticleItemHandler.viewLargerImage(callbackArg_0, threadDetailsItemUiModel);
        }
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemImageBinding
    public void setHandler(@Nullable RichArticleItemHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 1 matches neither mask in executeBindings, so this rebind changes no view; the
            // listener picks up the new handler on the next click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemImageBinding
    public void setData(@Nullable ThreadDetailsItemUiModel data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int i;
        long j;
        long j2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThreadDetailsItemUiModel threadDetailsItemUiModel = this.mData;
        int i2 = 0;
        // Mask 6 matches a data change (2) or a full invalidate (4); for example, after setData
        // alone j is 2, so the visibility is recomputed but the listener below is not set again.
        if ((j & 6) != 0) {
            boolean isMotionPhoto = ExtensionsKt.isMotionPhoto(threadDetailsItemUiModel);
            if ((j & 6) != 0) {
                if (isMotionPhoto) {
                    j2 = j | 16;
                } else {
                    j2 = j | 8;
                }
                j = j2;
            }
            // The marker is 0 (VISIBLE) for a motion photo and 8 (GONE) otherwise.
            if (!isMotionPhoto) {
                i2 = 8;
            }
            i = i2;
        } else {
            i = 0;
        }
        if ((j & 6) != 0) {
            this.flagMotionPhoto.setVisibility(i);
        }
        // Only invalidateAll sets bit 4, and the constructor calls it, so the listener is attached
        // during the first rebind.
        if ((j & 4) != 0) {
            this.image.setOnClickListener(this.mCallback41);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the handler or data ids; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.handler == variableId) {
            setHandler((RichArticleItemHandler) variable);
        } else {
            if (BR.data != variableId) {
                return false;
            }
            setData((ThreadDetailsItemUiModel) variable);
        }
        return true;
    }

    public ThreadsDetailsItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 4 slots; liSymbol at index 3 is found through the id table and the rest
        // through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the marker, 1 the image and 0 the root, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ArticleImageItem) bindings[1], (LiSymbolView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.flagMotionPhoto.setTag(null);
        this.image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so it exists when the first pass attaches
        // it.
        this.mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }
}
