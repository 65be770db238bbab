/*
 * Binds a comment input bar whose root is a FrameLayout: a tap on the text view calls the view
 * model's openCommentPanel(false), and a tap on the sticker button calls openCommentPanel(true).
 * Click listeners are attached in the first executeBindings after invalidateAll. Each click reads
 * the view model held at that moment, so swapping the view model needs no rebind. Setters and
 * invalidateAll mark bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings takes those bits and clears them.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;

public class LayoutCommentBindingImpl extends LayoutCommentBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 holds the view with id button_image, which has no expressions and so is found by
        // its id rather than by a binding tag. It fills the last of the four slots that
        // mapBindings allocates.
        sViewsWithIds.put(R.id.button_image, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used frees each view's tag. setRootTag then stores
        // this binding on the root so it can be found again from that view.
        this.buttonSticker.setTag(null);
        this.inputText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        // The second constructor argument is the source id that _internalCallbackOnClick switches
        // on: 1 for the text view, 2 for the sticker button.
        mCallback40 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // An unknown id returns false, so the caller can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so this rebind changes no
            // view; clicks pick up the new model themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock means a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.buttonSticker.setOnClickListener(mCallback40);
                this.inputText.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // inputText
                com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null view model the tap does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCommentPanel(false);
                }
                break;
            }
            case 2: {
                // buttonSticker
                com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCommentPanel(true);
                }
                break;
            }
        }
    }
    // Listeners
    // LISTENER 1
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    // LISTENER 2
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
