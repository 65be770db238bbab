/*
 * Binds the home skeleton layout, a ConstraintLayout root holding thirteen placeholder views, each
 * exposed as a field of the parent class. The public constructor asks mapBindings to fill a
 * 14-slot array, where slot 0 is the root and slots 1 to 13 come from the id table. The private
 * constructor hands those slots to the parent in its parameter order. With no variables or
 * observed fields, the dirty flag only records whether a pass is pending: invalidateAll sets it
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

/**
 * The type Fragment home skeleton binding impl.
 */
public class FragmentHomeSkeletonBindingImpl extends FragmentHomeSkeletonBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        @NonNull
        private final ConstraintLayout rootView;
        /**
         * Starts with all bits set, so the binding counts as pending even before the constructor's
         * invalidateAll runs.
         */
        private long mDirtyFlags = -1L;

        static {
            sIncludes = null;
            // Maps each view id to its slot in the bindings array; these slot numbers must match
            // the indices read in the private constructor.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_tab, 1);
            sViewsWithIds.put(R.id.view_banner_left, 2);
            sViewsWithIds.put(R.id.view_banner_center, 3);
            sViewsWithIds.put(R.id.view_banner_right, 4);
            sViewsWithIds.put(R.id.view_lantern, 5);
            sViewsWithIds.put(R.id.view_operate, 6);
            sViewsWithIds.put(R.id.view_grid_title, 7);
            sViewsWithIds.put(R.id.view_grid_one, 8);
            sViewsWithIds.put(R.id.view_grid_two, 9);
            sViewsWithIds.put(R.id.view_grid_three, 10);
            sViewsWithIds.put(R.id.view_grid_four, 11);
            sViewsWithIds.put(R.id.view_title, 12);
            sViewsWithIds.put(R.id.view_surprise_operate, 13);
        }

        /**
         * Instantiates a new Fragment home skeleton binding impl.
         *
         * @param component the component
         * @param view      the view
         */
        public FragmentHomeSkeletonBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
            this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
        }

        private FragmentHomeSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slots are reordered to match the parent's alphabetical parameter list. For example,
            // view_banner_center is stored at slot 3, so bindings[3] is passed first, as
            // viewBannerCenter.
            super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[2], (View) bindings[4], (View) bindings[11], (View) bindings[8], (View) bindings[10], (View) bindings[7], (View) bindings[9], (View) bindings[5], (View) bindings[6], (View) bindings[13], (View) bindings[1], (View) bindings[12]);
            this.rootView = (ConstraintLayout) bindings[0];
            this.rootView.setTag((Object) null);
            setRootTag(root);
            // Marks everything dirty and schedules the first pass, so hasPendingBindings reports
            // true until executeBindings has run.
            invalidateAll();
        }

        /**
         * Invalidate all.
         */
        public void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 1;
            }
            requestRebind();
        }

        /**
         * Has pending bindings boolean.
         *
         * @return the boolean
         */
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags == 0) {
                    return false;
                }
                return true;
            }
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }

        /**
         * Execute bindings.
         */
        protected void executeBindings() {
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        }
    }
