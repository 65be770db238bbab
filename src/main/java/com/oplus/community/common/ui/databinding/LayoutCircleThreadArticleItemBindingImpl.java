/*
 * Binds the article item. The root ConstraintLayout contains three included layouts, and this
 * class feeds them its variables. Each setter ORs a dirty bit and requests a rebind.
 * executeBindings copies data, handler and position to all three children and dateFormats to the
 * header only. It then runs the children's bindings in the same pass. Invalidation, pending checks
 * and the lifecycle owner are passed down to the children. A tap on the root calls
 * handler.jumpToArticleDetailPage with the current data and position.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutCircleThreadArticleItemBindingImpl extends LayoutCircleThreadArticleItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. setIncludes(0, …) places the includes inside the root at index 0 and
        // puts their bindings at indexes 1 (header), 2 (content) and 3 (comment and like),
        // matching the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_circle_thread_header", "layout_common_circle_thread_article_content", "layout_common_circle_thread_comment_and_like"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_common_circle_thread_header, R.layout.layout_common_circle_thread_article_content, R.layout.layout_common_circle_thread_comment_and_like});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public LayoutCircleThreadArticleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCircleThreadArticleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields. Ids 0, 1 and 2 map to summary, footer and header in onFieldChange.
        super(bindingComponent, root, 3
            , (com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadCommentAndLikeBinding) bindings[3]
            , (com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadHeaderBinding) bindings[1]
            , (com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadArticleContentBinding) bindings[2]
            );
        // Registers each child with this binding, so a child's rebind requests go through the
        // parent instead of scheduling on their own.
        setContainedBinding(this.itemFooter);
        setContainedBinding(this.itemHeader);
        setContainedBinding(this.itemSummary);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root carries no variable-driven value; only the click listener is set on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 intersects every mask in executeBindings (0xc0, 0x88, 0xa0, 0x90 and 0x80).
                // A full invalidation therefore re-sends every variable and re-attaches the click
                // listener.
                mDirtyFlags = 0x80L;
        }
        itemHeader.invalidateAll();
        itemSummary.invalidateAll();
        itemFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in any child, because executeBindings flushes the children
        // too.
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        if (itemSummary.hasPendingBindings()) {
            return true;
        }
        if (itemFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.dateFormats == variableId) {
            setDateFormats((com.oplus.community.common.localization.DateFormats) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Handler bit. Only the 0x88 mask in executeBindings tests it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setDateFormats(@Nullable com.oplus.community.common.localization.DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to each child explicitly so every included binding uses the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemHeader.setLifecycleOwner(lifecycleOwner);
        itemSummary.setLifecycleOwner(lifecycleOwner);
        itemFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the order of the constructor's local fields: 0 is summary, 1
        // is footer and 2 is header.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSummary((com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadArticleContentBinding) object, fieldId);
            case 1 :
                return onChangeItemFooter((com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadCommentAndLikeBinding) object, fieldId);
            case 2 :
                return onChangeItemHeader((com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSummary(com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadArticleContentBinding ItemSummary, int fieldId) {
        // Only whole-binding notifications (BR._all) count. Returning true makes the base class
        // request a rebind, which re-runs executeBindingsOn for the children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFooter(com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadCommentAndLikeBinding ItemFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeader(com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadHeaderBinding ItemHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        // data
        com.oplus.community.model.entity.CircleArticle data = mData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With a null handler the tap is ignored. A null position or data is still forwarded when
        // a handler exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.jumpToArticleDetailPage(data, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so setters that run mid-pass mark bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        // dateFormats
        com.oplus.community.common.localization.DateFormats dateFormats = mDateFormats;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.oplus.community.model.entity.CircleArticle data = mData;

        // Example: after only setData, the flags are 0x40. 0x40 & 0xc0 is nonzero, so data goes to
        // all three children. The 0x88, 0xa0, 0x90 and 0x80 tests all give zero, so nothing else
        // is re-sent.
        if ((dirtyFlags & 0xc0L) != 0) {

                itemFooter.setData(data);
                itemHeader.setData(data);
                itemSummary.setData(data);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                itemFooter.setHandler(handler);
                itemHeader.setHandler(handler);
                itemSummary.setHandler(handler);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                itemFooter.setPosition(position);
                itemHeader.setPosition(position);
                itemSummary.setPosition(position);
        }
        // Only the header receives dateFormats.
        if ((dirtyFlags & 0x90L) != 0) {

                itemHeader.setDateFormats(dateFormats);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Set only on full invalidation, because the callback reads handler, data and position
            // when clicked.
            this.mboundView0.setOnClickListener(mCallback48);
        }
        // Runs the children's pending bindings synchronously, in the order header, summary,
        // footer, so they reflect the values just passed in.
        executeBindingsOn(itemHeader);
        executeBindingsOn(itemSummary);
        executeBindingsOn(itemFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSummary
        flag 1 (0x2L): itemFooter
        flag 2 (0x4L): itemHeader
        flag 3 (0x8L): handler
        flag 4 (0x10L): dateFormats
        flag 5 (0x20L): position
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
