/*
 * Base binding for the feature-label layout. It holds final references to the campaign flag,
 * thread flag, view-count icon and view-count text, plus the bindable data model. Static bind and
 * inflate methods resolve the layout threads_details_item_feature_label through ViewDataBinding,
 * falling back to DataBindingUtil's default component. The implementing subclass supplies setData
 * and the view updates.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;

public abstract class ThreadsDetailsItemFeatureLabelBinding extends ViewDataBinding {

    /**
     * Written by the implementation's setData and returned unchanged by getData.
     */
    @Bindable
    protected ThreadDetailsItemUiModel mData;
    @NonNull
    public final ImageView ivCampaignFlag;
    @NonNull
    public final ImageView ivThreadFlag;
    @NonNull
    public final ImageView ivViewCount;
    @NonNull
    public final TextView viewCount;

    /**
     * The views arrive already located by the subclass and are stored once in final fields.
     */
    protected ThreadsDetailsItemFeatureLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCampaignFlag,
                                                    ImageView ivThreadFlag, ImageView ivViewCount, TextView viewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCampaignFlag = ivCampaignFlag;
        this.ivThreadFlag = ivThreadFlag;
        this.ivViewCount = ivViewCount;
        this.viewCount = viewCount;
    }

    /**
     * Delegates with the default binding component.
     */
    public static ThreadsDetailsItemFeatureLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreadsDetailsItemFeatureLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must be the root of this layout and casts the result to this
        // type.
        return (ThreadsDetailsItemFeatureLabelBinding)ViewDataBinding.bind(component, view, R.layout.threads_details_item_feature_label);
    }

    @NonNull
    public static ThreadsDetailsItemFeatureLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThreadsDetailsItemFeatureLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemFeatureLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root view is detached.
        return (ThreadsDetailsItemFeatureLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_feature_label, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemFeatureLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        return (ThreadsDetailsItemFeatureLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_feature_label, root, attachToRoot, component);
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

    @Nullable
    public ThreadDetailsItemUiModel getData() {
        return this.mData;
    }
}
