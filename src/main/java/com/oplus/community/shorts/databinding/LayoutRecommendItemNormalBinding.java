/*
 * Declares the view references and the three bindable variables (data, handler, position) for the
 * normal recommend item layout, plus static factories that inflate or bind that layout resource.
 * The setters are abstract: the subclass stores the value, marks it dirty and requests a rebind.
 * Each getter just returns the stored field.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.threads.recommends.entity.IRecommendHandler;
import com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel;

public abstract class LayoutRecommendItemNormalBinding extends ViewDataBinding {

    // Nullable
    @Bindable
    protected RecommendItemNormalUiModel mData;
    // Nullable
    @Bindable
    protected IRecommendHandler mHandler;
    // Nullable
    @Bindable
    protected Integer mPosition;

    /**
     * The nine views are handed in once when the binding is built and never change; the subclass
     * attaches click listeners to tvTitle and btnLike.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageButton btnLike;
    @NonNull
    public final ConstraintLayout clEntrance;
    @NonNull
    public final ImageView ifvCover;
    @NonNull
    public final AvatarLayout ifvUserAvatar;
    @NonNull
    public final ImageView ivVideoFlag;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the normal
     * implementation passes 2.
     */
    protected LayoutRecommendItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , ImageButton btnLike
        , ConstraintLayout clEntrance
        , ImageView ifvCover
        , AvatarLayout ifvUserAvatar
        , ImageView ivVideoFlag
        , TextView tvCount
        , TextView tvTitle
        , TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnLike = btnLike;
        this.clEntrance = clEntrance;
        this.ifvCover = ifvCover;
        this.ifvUserAvatar = ifvUserAvatar;
        this.ivVideoFlag = ivVideoFlag;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    /**
     * getData returns the last value set, even if the views have not yet been rebound from it.
     */
    public abstract void setData(@Nullable RecommendItemNormalUiModel data);
    @Nullable
    public RecommendItemNormalUiModel getData() {
        return mData;
    }
    public abstract void setHandler(@Nullable IRecommendHandler handler);
    @Nullable
    public IRecommendHandler getHandler() {
        return mHandler;
    }
    /**
     * Position is nullable and is passed unchanged to the handler on a card or title click.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Overloads without a component argument use DataBindingUtil's default component and end in
     * the four-argument form.
     */
    @NonNull
    public static LayoutRecommendItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecommendItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return (LayoutRecommendItemNormalBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_item_normal, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutRecommendItemNormalBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_item_normal, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from this layout; the cast assumes the view really came from
     * layout_recommend_item_normal.
     */
    public static LayoutRecommendItemNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRecommendItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutRecommendItemNormalBinding)bind(component, view, com.oplus.community.shorts.R.layout.layout_recommend_item_normal);
    }
}
