/*
 * Declares the views and bindable fields for a two-image layout, together with the static entry
 * points that create or attach a binding for it. A subclass supplies the views through the
 * constructor and implements the three setters, which must store into the protected fields because
 * the getters read those fields directly. inflate builds the views from the layout resource, and
 * bind attaches to a view that is already inflated. Both cast the result, so the view must come
 * from the layout tied to this type.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCommonCircleThreadMomentImagesTwoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flagMotionPhoto1;
    @NonNull
    public final ImageView flagMotionPhoto2;
    @NonNull
    public final ConstraintLayout imageContainer;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    /**
     * This may be null, and the Impl in this package always passes null.
     */
    @Nullable
    public final View placeholder;

    /**
     * These fields back the getters and are written only by the subclass setters.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected CircleArticle mData;
    @Bindable
    protected IThreadsActionHandler mHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and the Impl
     * passes 0.
     */
    protected LayoutCommonCircleThreadMomentImagesTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView flagMotionPhoto1
            , ImageView flagMotionPhoto2
            , ConstraintLayout imageContainer
            , ImageView imageOne
            , ImageView imageTwo
            , View placeholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagMotionPhoto1 = flagMotionPhoto1;
        this.flagMotionPhoto2 = flagMotionPhoto2;
        this.imageContainer = imageContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.placeholder = placeholder;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setData(@Nullable CircleArticle data);

    @Nullable
    public CircleArticle getData() {
        return mData;
    }

    public abstract void setHandler(@Nullable IThreadsActionHandler handler);

    @Nullable
    public IThreadsActionHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static LayoutCommonCircleThreadMomentImagesTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommonCircleThreadMomentImagesTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutCommonCircleThreadMomentImagesTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_images_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCommonCircleThreadMomentImagesTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommonCircleThreadMomentImagesTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no container layout parameters apply until the view is added
        // to a parent.
        return (LayoutCommonCircleThreadMomentImagesTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_circle_thread_moment_images_two, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from the two-image layout, and a view from any other layout makes
     * the cast fail.
     */
    public static LayoutCommonCircleThreadMomentImagesTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommonCircleThreadMomentImagesTwoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutCommonCircleThreadMomentImagesTwoBinding)bind(bindingComponent, view, R.layout.layout_common_circle_thread_moment_images_two);
    }
}
