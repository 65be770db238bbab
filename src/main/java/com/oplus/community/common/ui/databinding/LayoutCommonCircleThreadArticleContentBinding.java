/*
 * Declares the typed view fields and bindable variables for the circle-thread article content
 * layout. It also offers static factories that inflate that layout, or bind an existing view of
 * it, through ViewDataBinding. The generated subclass supplies the setters and all binding logic;
 * the getters here return the last value a setter stored.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.widget.TopicTextView;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCommonCircleThreadArticleContentBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView content;
    /**
     * A binding for the included thread-state layout, not a view; the subclass forwards data,
     * handler and position to it.
     */
    @NonNull
    public final LayoutCommonCircleThreadStateBinding itemThreadState;
    @NonNull
    public final ImageFilterView threadImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TopicTextView topicTags;
    @Bindable
    protected CircleArticle mData;
    @Bindable
    protected IThreadsActionHandler mHandler;
    @Bindable
    protected Integer mPosition;

    /**
     * Receives views already located by the subclass's view mapping. _localFieldCount sizes the
     * change observers, and the subclass passes 1 for itemThreadState.
     */
    protected LayoutCommonCircleThreadArticleContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier2, TextView content2, LayoutCommonCircleThreadStateBinding itemThreadState2, ImageFilterView threadImage2, TextView title2, TopicTextView topicTags2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier2;
        this.content = content2;
        this.itemThreadState = itemThreadState2;
        this.threadImage = threadImage2;
        this.title = title2;
        this.topicTags = topicTags2;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot keeps LayoutInflater's meaning, so the
     * new view is added to root only when it is true.
     */
    public static LayoutCommonCircleThreadArticleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonCircleThreadArticleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutCommonCircleThreadArticleContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_circle_thread_article_content, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    public static LayoutCommonCircleThreadArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonCircleThreadArticleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutCommonCircleThreadArticleContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_circle_thread_article_content, (ViewGroup) null, false, component);
    }

    /**
     * Binds a view already inflated from layout_common_circle_thread_article_content; the layout
     * id passed to ViewDataBinding.bind identifies which binding to create.
     */
    public static LayoutCommonCircleThreadArticleContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonCircleThreadArticleContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCommonCircleThreadArticleContentBinding) ViewDataBinding.bind(component, view, R.layout.layout_common_circle_thread_article_content);
    }

    /**
     * Setters are left to the subclass, which also sets its dirty bits and requests a rebind.
     */
    public abstract void setData(@Nullable CircleArticle circleArticle);

    public abstract void setHandler(@Nullable IThreadsActionHandler iThreadsActionHandler);

    public abstract void setPosition(@Nullable Integer num);

    /**
     * Returns the stored value without starting any binding.
     */
    @Nullable
    public CircleArticle getData() {
        return this.mData;
    }

    @Nullable
    public IThreadsActionHandler getHandler() {
        return this.mHandler;
    }

    @Nullable
    public Integer getPosition() {
        return this.mPosition;
    }
}
