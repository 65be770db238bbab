/*
 * Fills the message-notification binding from an inflated view tree and applies fonts to its six
 * text views. The title gets SANS_TEXT_MEDIUM_500, and the other five get
 * SANS_TEXT_REGULAR_NORMAL. The constructor maps 14 slots, passes the named views to the
 * superclass, keeps the root privately, clears tags, registers on the root and invalidates. Each
 * later pass reads and clears the dirty bits under a lock and reapplies the fonts when bit 0x2 is
 * set. The activity variable is stored, but nothing here reads it.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;
import com.heytap.usercenter.message.SaasNotificationActivity;

public class ActivityMessageNotificationBindingImpl extends ActivityMessageNotificationBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slots 7 to 13 are resolved by view id. Slots 0 to 6 are the root and the text views, whose
     * tags are cleared in the constructor.
     */
    static
    {
        sViewsWithIds.put(R.id.fl_back, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.cl_message_channel, 9);
        sViewsWithIds.put(R.id.sw_push, 10);
        sViewsWithIds.put(R.id.cl_message_type, 11);
        sViewsWithIds.put(R.id.iv_message, 12);
        sViewsWithIds.put(R.id.sw_message_type, 13);
    }
    /**
     * The superclass has no field for the root LinearLayout, so this class keeps it privately in
     * order to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set (-1); the constructor's invalidateAll immediately replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityMessageNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the highest slot index (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 9 becomes clMessageChannel first,
        // and slot 1 becomes tvTitle last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is the root, which is cast to LinearLayout here; this succeeds only if the
        // layout's root is one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvMessageChannelTitle.setTag(null);
        this.tvMessageTypeDesc.setTag(null);
        this.tvMessageTypeTitle.setTag(null);
        this.tvPush.setTag(null);
        this.tvTitle.setTag(null);
        // Registers this binding on the root, then requests the first pass, which sets the fonts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps any invalidation that arrives
        // during the font calls for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after each invalidateAll. The title alone gets medium weight;
        // the other five text views get the regular face.
        if ((dirtyFlags & 0x2L) != 0) {
                    FontBindingAdapter.bindOppoFont(this.tvDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                    FontBindingAdapter.bindOppoFont(this.tvMessageChannelTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                    FontBindingAdapter.bindOppoFont(this.tvMessageTypeDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                    FontBindingAdapter.bindOppoFont(this.tvMessageTypeTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                    FontBindingAdapter.bindOppoFont(this.tvPush, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                    FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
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
        // Accepts only the view variable id and returns false for any other. Null is stored, and a
        // value of the wrong type throws ClassCastException.
        if (BR.view == variableId) {
            setView((SaasNotificationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; as it is the only bit tested, overwriting loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this always declines a
        // rebind.
        return false;
    }

    @Override
    public void setView(@Nullable SaasNotificationActivity view) {
        // Stores the activity without marking anything dirty, so setting it does not trigger a
        // binding pass.
        this.mView = view;
    }

}
