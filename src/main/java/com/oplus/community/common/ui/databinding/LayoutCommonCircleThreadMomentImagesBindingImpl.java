/*
 * Binds one article's image area by wrapping two included child bindings, one for the more-images
 * layout and one for the two-images layout, inside a ConstraintLayout root. The setters store
 * handler, position and data, mark a bit in a shared dirty mask and request a rebind.
 * executeBindings then snapshots that mask, forwards only the changed values to both children and
 * runs their pending bindings. The container is shown only when the article reports images. Reads
 * and writes of the mask after construction happen under the instance lock, because setters can
 * race with a binding pass.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

public class LayoutCommonCircleThreadMomentImagesBindingImpl extends LayoutCommonCircleThreadMomentImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at index 0 and the two included bindings at 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at index 0 holds both included layouts; the tags, slot indexes and layout ids
        // are matched by position, so reordering one array alone would put a binding in the wrong
        // slot.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_circle_thread_moment_images_more", "layout_common_circle_thread_moment_images_two"},
            new int[] {1, 2},
            new int[] {R.layout.layout_common_circle_thread_moment_images_more,
                R.layout.layout_common_circle_thread_moment_images_two});
        sViewsWithIds = null;
    }

    public LayoutCommonCircleThreadMomentImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCommonCircleThreadMomentImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, the two included bindings, which
        // onFieldChange addresses as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesMoreBinding) bindings[1]
            , (com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesTwoBinding) bindings[2]
            );
        this.imageContainer.setTag(null);
        // Registers each included binding as contained by this one, so its binding pass is driven
        // from here.
        setContainedBinding(this.vImagesMore);
        setContainedBinding(this.vImagesTwo);
        setRootTag(root);
        // The mask starts with every bit set; invalidateAll narrows it to the full-rebind bit, so
        // the first pass pushes every variable to the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough because bit 0x20 alone satisfies every mask tested in
                // executeBindings: 0x30, 0x24 and 0x28.
                mDirtyFlags = 0x20L;
        }
        vImagesMore.invalidateAll();
        vImagesTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own mask
        // is clear.
        if (vImagesMore.hasPendingBindings()) {
            return true;
        }
        if (vImagesTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false; a value of the wrong type for a known id fails the
        // cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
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
            // Bit 0x4 makes the next pass hand the handler to both children under mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 marks position, forwarded under mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 marks data, which drives both container visibility and the children's data
            // under mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vImagesMore.setLifecycleOwner(lifecycleOwner);
        vImagesTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVImagesTwo((com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesTwoBinding) object, fieldId);
            case 1 :
                return onChangeVImagesMore((com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVImagesTwo(com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesTwoBinding VImagesTwo, int fieldId) {
        // Only a whole-binding change marks the child's bit; returning true reports that this
        // binding became dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVImagesMore(com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesMoreBinding VImagesMore, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing together under the lock makes a setter that runs during this
            // pass set bits for the next pass rather than lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        java.lang.Integer position = mPosition;
        com.oplus.community.model.entity.CircleArticle data = mData;
        int imageContainerVisibility = 0;
        boolean dataHasImages = false;

        // Data or a full rebind recomputes visibility, and null data counts as no images; for
        // example, setData with an article whose hasImages is false sets 0x10, so the container
        // goes GONE and both children still receive the article.
        if ((dirtyFlags & 0x30L) != 0) {

                // read data.hasImages()
                dataHasImages = (data != null) ? data.hasImages() : false;
            if((dirtyFlags & 0x30L) != 0) {
                if(dataHasImages) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                imageContainerVisibility = ((dataHasImages) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.imageContainer.setVisibility(imageContainerVisibility);
            this.vImagesMore.setData(data);
            this.vImagesTwo.setData(data);
        }
        // A handler-only change (0x4) updates just the handlers and leaves data and visibility
        // alone.
        if ((dirtyFlags & 0x24L) != 0) {

            this.vImagesMore.setHandler(handler);
            this.vImagesTwo.setHandler(handler);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.vImagesMore.setPosition(position);
            this.vImagesTwo.setPosition(position);
        }
        // Both children flush their own pending bindings on every pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(vImagesMore);
        executeBindingsOn(vImagesTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vImagesTwo
        flag 1 (0x2L): vImagesMore
        flag 2 (0x4L): handler
        flag 3 (0x8L): position
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): data.hasImages() ? visible : gone
        flag 7 (0x80L): data.hasImages() ? visible : gone
    flag mapping end*/
}
