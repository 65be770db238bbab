/*
 * Declares the views and bindable state of the quote group layout. It holds four view references
 * passed in by a subclass constructor, five bindable fields that the subclass setters write, and
 * static factories that inflate or bind the layout through ViewDataBinding. The getters only read
 * the protected fields, so a value shows up here only after the matching abstract setter has
 * stored it. The factories without a component argument pass DataBindingUtil's default component
 * to the overloads that take one.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oplus.community.model.entity.IQuoteHandler;
import com.oplus.community.model.entity.Quotable;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.ui.dialog.CommentHandler;

@SuppressWarnings("unchecked")
public abstract class LayoutQuoteGroupPartBinding extends ViewDataBinding {
    @NonNull
    public final ImageFilterView authorAvatar;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView quote;

    @NonNull
    public final ImageButton removeQuote;

    /**
     * When true, the implementation hides the whole quote row; a null quotable is hidden the same
     * way.
     */
    @Bindable
    protected boolean mDeleted;

    /**
     * Whether this is null decides if the remove button is shown, and its removeQuote is what that
     * button calls.
     */
    @Bindable
    protected CommentHandler mCommentHandler;

    @Bindable
    protected Quotable mQuotable;

    /**
     * Receives the quotable through showQuoteDialog when the quote row is tapped.
     */
    @Bindable
    protected IQuoteHandler mQuoteHandler;

    @Bindable
    protected LifecycleOwner mOwner;

    /**
     * _localFieldCount is the number of observable fields the subclass registers; the
     * implementation passes 0 because none of its variables are observed.
     */
    protected LayoutQuoteGroupPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageFilterView authorAvatar, TextView authorName, TextView quote, ImageButton removeQuote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.quote = quote;
        this.removeQuote = removeQuote;
    }

    public abstract void setDeleted(boolean deleted);

    public boolean getDeleted() {
        return mDeleted;
    }

    public abstract void setCommentHandler(@Nullable CommentHandler commentHandler);

    @Nullable
    public CommentHandler getCommentHandler() {
        return mCommentHandler;
    }

    public abstract void setQuotable(@Nullable Quotable quotable);

    @Nullable
    public Quotable getQuotable() {
        return mQuotable;
    }

    public abstract void setQuoteHandler(@Nullable IQuoteHandler quoteHandler);

    @Nullable
    public IQuoteHandler getQuoteHandler() {
        return mQuoteHandler;
    }

    public abstract void setOwner(@Nullable LifecycleOwner owner);

    @Nullable
    public LifecycleOwner getOwner() {
        return mOwner;
    }

    @NonNull
    public static LayoutQuoteGroupPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; the layout_quote_group_part view is added to root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQuoteGroupPartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a layout_quote_group_part inflation, because the overload that
     * takes a component casts the lookup result to this type.
     */
    public static LayoutQuoteGroupPartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuoteGroupPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutQuoteGroupPartBinding>inflateInternal(inflater, R.layout.layout_quote_group_part, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutQuoteGroupPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view comes back detached and takes no layout params
        // from a parent.
        return ViewDataBinding.<LayoutQuoteGroupPartBinding>inflateInternal(inflater, R.layout.layout_quote_group_part, null, false, component);
    }

    @Deprecated
    public static LayoutQuoteGroupPartBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutQuoteGroupPartBinding)bind(component, view, R.layout.layout_quote_group_part);
    }
}
