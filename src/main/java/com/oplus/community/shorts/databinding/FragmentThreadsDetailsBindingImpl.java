/*
 * Binds the thread-details fragment layout to two variables, a user info and an error info, plus
 * one included reading-progress layout. Setters store the value, set a dirty bit under the
 * instance lock and ask for a rebind. executeBindings later takes a snapshot of the bits, clears
 * them and writes only the views whose bits are set. The error info decides which of two areas
 * shows: with no error the state layout is visible and the exception row is gone, and with an
 * error it is the other way round. The included binding is invalidated, given the lifecycle owner
 * and executed together with this one, and a whole-object change in it sets bit 0.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class FragmentThreadsDetailsBindingImpl extends FragmentThreadsDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 18 matches the slot count passed to mapBindings, and the constructor reads
        // slots 0 through 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Includes the reading-task-progress layout inside the view in slot 4 and puts its binding
        // in slot 9, which the constructor passes on as readingProgress.
        sIncludes.setIncludes(4, 
            new String[] {"layout_threads_details_reading_task_progress"},
            new int[] {9},
            new int[] {com.oplus.community.shorts.R.layout.layout_threads_details_reading_task_progress});
        // Views that are only looked up by id, mapped from resource id to slots 10 to 17; no
        // binding expression writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oplus.community.shorts.R.id.toolbar, 10);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.userGroup, 11);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.post, 12);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.top_divider, 13);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.refreshLayout, 14);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.article_recycler_view, 15);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.commentView, 16);
        sViewsWithIds.put(com.oplus.community.shorts.R.id.fab, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FragmentThreadsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an 18-entry array indexed by slot,
        // and the private constructor casts each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentThreadsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, local id 0, is the included
        // readingProgress binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.oplus.community.threads.details.ui.widget.CommentView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garberex.appcompat.button.COUIButton) bindings[12]
            , (com.oplus.community.shorts.databinding.LayoutThreadsDetailsReadingTaskProgressBinding) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (com.oplus.community.common.ui.widget.StateLayout) bindings[3]
            , (com.garberex.appcompat.toolbar.COUIToolbar) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.oplus.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the views that carry binding expressions.
        this.ivMergedFlag.setTag(null);
        this.llException.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the included binding as a child so that its pending work is tracked with this
        // binding's.
        setContainedBinding(this.readingProgress);
        this.stateLayout.setTag(null);
        this.tvMergedArrow.setTag(null);
        this.tvMergedContent.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit, and both masks 0xa and 0xc include it, so
                // the user block and the error block both run on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        readingProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or if the included binding still
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (readingProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Chooses the setter by BR id, and the cast throws if the value has the wrong type; an
        // unknown id returns false to show that this layout has no such variable.
        if (BR.userInfo == variableId) {
            setUserInfo((com.oplus.community.common.entity.UserInfo) variable);
        }
        else if (BR.threadsError == variableId) {
            setThreadsError((com.oplus.community.common.net.error.SpecialErrorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 under the lock. notifyPropertyChanged informs observers of this binding, and
     * requestRebind schedules executeBindings instead of running it now.
     */
    public void setUserInfo(@Nullable com.oplus.community.common.entity.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    /**
     * Same steps as setUserInfo, but with bit 0x4, which only the error mask 0xc tests.
     */
    public void setThreadsError(@Nullable com.oplus.community.common.net.error.SpecialErrorInfo ThreadsError) {
        this.mThreadsError = ThreadsError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.threadsError);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so it follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        readingProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included reading-progress binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReadingProgress((com.oplus.community.shorts.databinding.LayoutThreadsDetailsReadingTaskProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadingProgress(com.oplus.community.shorts.databinding.LayoutThreadsDetailsReadingTaskProgressBinding ReadingProgress, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind;
        // a change to a single property is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass uses one value even if a setter
        // runs in the meantime.
        com.oplus.community.common.entity.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoNickname = null;
        android.net.Uri threadsErrorImageUri = null;
        java.lang.String threadsErrorJumpText = null;
        int llExceptionVisibility = 0;
        com.oplus.community.common.net.error.SpecialErrorInfo threadsError = mThreadsError;
        int stateLayoutVisibility = 0;
        java.lang.String threadsErrorDescription = null;
        boolean booleanThreadsErrorNull = false;

        // 0xa is the user bit 0x2 plus the full-refresh bit 0x8. For example, after only
        // setThreadsError the flags are 0x4, and 0x4 & 0xa is 0, so the user views stay as they
        // are.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null user the nickname stays null and is written to the name view as
                // null.
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                }
        }
        // 0xc is the error bit 0x4 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no error the image uri, description and jump text all stay null and are
                // written to their views as null.
                if (threadsError != null) {
                    // read threadsError.imageUri
                    threadsErrorImageUri = threadsError.getImageUri();
                    // read threadsError.description
                    threadsErrorDescription = threadsError.getDescription();
                    // read threadsError.jumpText
                    threadsErrorJumpText = threadsError.getJumpText();
                }


                // read (threadsError == null)
                booleanThreadsErrorNull = (threadsError) == (null);
            // Bits 0x10 to 0x80 only record which branch of the visibility choice was taken, and
            // nothing later in this method reads them.
            if((dirtyFlags & 0xcL) != 0) {
                if(booleanThreadsErrorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read (threadsError == null) ? View.VISIBLE : View.GONE
                stateLayoutVisibility = ((booleanThreadsErrorNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (threadsError == null) ? View.GONE : View.VISIBLE
                llExceptionVisibility = ((booleanThreadsErrorNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.imageUri(this.ivMergedFlag, threadsErrorImageUri, null, null);
            this.llException.setVisibility(llExceptionVisibility);
            this.stateLayout.setVisibility(stateLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergedArrow, threadsErrorJumpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergedContent, threadsErrorDescription);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The user object is passed through even when it is null, and the trailing nulls leave
            // the adapter's other arguments unset.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, userInfo, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userInfoNickname);
            com.oplus.community.common.ui.DatabindingAdapterKt.onNameClick(this.userName, userInfo, null);
        }
        // Runs the included binding's pending work in the same pass, whatever bits this binding
        // has set.
        executeBindingsOn(readingProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readingProgress
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): threadsError
        flag 3 (0x8L): null
        flag 4 (0x10L): (threadsError == null) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (threadsError == null) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (threadsError == null) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (threadsError == null) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
