/*
 * Fills the abstract binding's view fields for fragment_add_link and sets the one bound value the
 * layout has, the video overflow hint text. The constructor has mapBindings walk the view tree
 * into a 13-slot array, placing views by the ids in sViewsWithIds, then casts each slot into the
 * parent constructor. invalidateAll sets mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those flags under the instance lock and, when bit 0 is set, writes the plural
 * hint into textVideoOverflow.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garberex.appcompat.edittext.COUIEditText;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.oplus.community.shorts.R;

public class FragmentAddLinkBindingImpl extends FragmentAddLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1, the hint
        // text view, has no entry, so mapBindings finds it by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewFlipper, 3);
        sViewsWithIds.put(R.id.addLinkGroup, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.url_layout, 7);
        sViewsWithIds.put(R.id.url, 8);
        sViewsWithIds.put(R.id.youtube_layout, 9);
        sViewsWithIds.put(R.id.youtube_address, 10);
        sViewsWithIds.put(R.id.youTubeOverflow, 11);
        sViewsWithIds.put(R.id.ic_video_overflow, 12);
    }
    @NonNull
    private final LinearLayout rootView;

    public FragmentAddLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot used, 12, so every entry in the table fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[12]
            , (COUITabLayout) bindings[2]
            , (TextView) bindings[1]
            , (COUIEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (COUIEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (ViewFlipper) bindings[3]
            , (LinearLayout) bindings[11]
            , (COUIEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            );
        this.rootView = (LinearLayout) bindings[0];
        // The root and the hint view carry tags only for the mapping step, and these are cleared
        // once the views are resolved.
        this.rootView.setTag(null);
        this.textVideoOverflow.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty so the hint text is written on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; it stands for the single expression this layout binds.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so an invalidateAll from another thread is
        // either handled in this pass or left set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: with mDirtyFlags at 0x1, the mask test passes and the text becomes the
            // plural form for quantity 1, with 1 as its format argument. A second call without
            // invalidateAll finds 0 and leaves the text unchanged.
            TextViewBindingAdapter.setText(this.textVideoOverflow,
                this.textVideoOverflow.getResources().getQuantityString(
                        com.oplus.community.resources.R.plurals.nova_community_publisher_select_video_hints, 1,
                        1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
