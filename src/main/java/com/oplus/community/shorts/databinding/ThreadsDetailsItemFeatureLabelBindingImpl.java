/*
 * Binds the feature-label row of a thread from a single data variable. Campaign and poll flag
 * icons are delegated to binding adapters, and the view-count icon and text share one visibility
 * taken from isShowFeatureLabel. setData sets bit 0x1 and invalidateAll sets 0x2, each scheduling
 * a rebind. executeBindings applies all four views whenever either bit is set, so every change
 * refreshes the whole row.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.model.entity.CircleArticle;
import com.oplus.community.shorts.BR;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.utils.ViewBindingAdaptersKt;

public class ThreadsDetailsItemFeatureLabelBindingImpl extends ThreadsDetailsItemFeatureLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means data changed and 0x2 full invalidation. Access is guarded by synchronizing on
     * this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Every view is found by tag, so no id map is needed.
        sViewsWithIds = null;
    }

    public ThreadsDetailsItemFeatureLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout plus four bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemFeatureLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: 3 is the campaign flag, 4 the thread flag, 1
        // the view-count icon and 2 the view-count text.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.ivCampaignFlag.setTag(null);
        this.ivThreadFlag.setTag(null);
        this.ivViewCount.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewCount.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that sets all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation; the 0x3 masks below include it, so all views refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false.
        if (BR.data == variableId) {
            setData((ThreadDetailsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ThreadDetailsItemUiModel Data) {
        // The field is assigned before the flag, so the next pass reads the new model.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleArticle dataThreadDetails = null;
        int dataThreadDetailsShowFeatureLabelViewVISIBLEViewGONE= 0;
        ThreadDetailsItemUiModel data = mData;

        // Data changes and invalidation need the same work here, so one 0x3 mask covers both.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.threadDetails
                    dataThreadDetails = data.getThreadDetails();
                }

                boolean dataThreadDetailsShowFeatureLabel = false;
                // If data or its thread details is null, the label flag stays false and the icon
                // and count become GONE.
                if (dataThreadDetails != null) {
                    // read data.threadDetails.showFeatureLabel
                    dataThreadDetailsShowFeatureLabel = dataThreadDetails.isShowFeatureLabel();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(dataThreadDetailsShowFeatureLabel) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // One value drives both the icon and the text, so they always show or hide
                // together.
                dataThreadDetailsShowFeatureLabelViewVISIBLEViewGONE = dataThreadDetailsShowFeatureLabel ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters receive the article even when it is null.
            ViewBindingAdaptersKt.handleCampaignFlag(this.ivCampaignFlag, dataThreadDetails);
            ViewBindingAdaptersKt.handlePollFlag(this.ivThreadFlag, dataThreadDetails);

            this.ivViewCount.setVisibility(dataThreadDetailsShowFeatureLabelViewVISIBLEViewGONE);

            this.viewCount.setVisibility(dataThreadDetailsShowFeatureLabelViewVISIBLEViewGONE);
        }
    }
}
