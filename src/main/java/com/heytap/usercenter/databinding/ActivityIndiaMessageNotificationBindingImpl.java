/*
 * Connects the India message-notification screen's views to fields and applies one font to its
 * eight text views. The constructor gathers the views into a 22-slot array and passes them to the
 * superclass. It then clears their tags, registers itself on the root and marks everything dirty.
 * Each later pass reads and clears the dirty bits under a lock, and applies the font when bit 0x2
 * is set. The activity variable is stored by setVariable or setView, but executeBindings never
 * reads it.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ActivityIndiaMessageNotificationBindingImpl extends ActivityIndiaMessageNotificationBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Maps each id-only view to its slot in the bindings array, filling slots 9 to 21. Slots 0 to
     * 8 hold the root and the text views, whose tags are cleared below.
     */
    static
    {
        sViewsWithIds.put(R.id.fl_back, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.cl_notification_push, 11);
        sViewsWithIds.put(R.id.iv_notification_push, 12);
        sViewsWithIds.put(R.id.sw_push, 13);
        sViewsWithIds.put(R.id.push_dividing_line, 14);
        sViewsWithIds.put(R.id.cl_email_option, 15);
        sViewsWithIds.put(R.id.iv_email, 16);
        sViewsWithIds.put(R.id.sw_email, 17);
        sViewsWithIds.put(R.id.email_dividing_line, 18);
        sViewsWithIds.put(R.id.cl_whatsapp_option, 19);
        sViewsWithIds.put(R.id.iv_whatsapp, 20);
        sViewsWithIds.put(R.id.sw_whatsapp, 21);
    }
    /**
     * Starts with every bit set (-1), so bit 0x2 is already on. The constructor's invalidateAll
     * then narrows the flags to exactly 0x2, the only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    public ActivityIndiaMessageNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 22 is the highest slot index (21) plus one, so slot 21 (sw_whatsapp)
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityIndiaMessageNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first argument is slot 15 (cl_email_option), and slot 0, the root
        // LinearLayout, arrives tenth as llMain. A local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags by which these views were located during mapping.
        this.llMain.setTag(null);
        this.tvEmailDesc.setTag(null);
        this.tvEmailSubDesc.setTag(null);
        this.tvEmailTitle.setTag(null);
        this.tvPush.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWhatsappDesc.setTag(null);
        this.tvWhatsappSubDesc.setTag(null);
        this.tvWhatsappTitle.setTag(null);
        // Records this binding on the root view so later lookups from that view return it.
        // invalidateAll then schedules the first pass, which applies the fonts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags together under the lock means an invalidation that
        // arrives while fonts are being applied sets bits for the next pass instead of being
        // erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll or the initial -1 sets bit 0x2, so the fonts are reapplied only after
        // a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
                    FontBindingAdapter.bindOppoFont(this.tvEmailDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                    FontBindingAdapter.bindOppoFont(this.tvEmailSubDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                    FontBindingAdapter.bindOppoFont(this.tvEmailTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                    FontBindingAdapter.bindOppoFont(this.tvPush, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                    FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                    FontBindingAdapter.bindOppoFont(this.tvWhatsappDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                    FontBindingAdapter.bindOppoFont(this.tvWhatsappSubDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                    FontBindingAdapter.bindOppoFont(this.tvWhatsappTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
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
        // Only the view variable id is accepted, and the method returns false for any other id.
        // Null is stored as is, while a non-null value of another type throws ClassCastException
        // at the cast.
        if (BR.view == variableId) {
            setView((com.heytap.usercenter.message.IndiaMessageNotificationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them; since 0x2 is the only bit tested, no
                // pending work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setView(@Nullable com.heytap.usercenter.message.IndiaMessageNotificationActivity view) {
        // Only stores the activity: no dirty bit is set and no rebind is requested, so changing it
        // alone triggers no binding pass.
        this.mView = view;
    }

}
