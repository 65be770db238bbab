/*
 * Gives typed access to the comment headline row: a sort button, the headline container, the
 * comments label and the sort text, plus one handler variable. The static inflate and bind methods
 * build an instance from the headline layout, either by inflating it or by wrapping a view that
 * already holds it. The concrete subclass supplies setHandler and the binding of handler values to
 * the two text views.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.ICommentsHeadLineHandler;

public abstract class ThreadsDetailsItemCommentsHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonSort;

  @NonNull
  public final ConstraintLayout commentHeadline;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final TextView textSort;

  @Bindable
  protected ICommentsHeadLineHandler mHandler;

  /**
   * Receives the four views already located in the layout and keeps them in final fields. The
   * local field count passed up tells the base class how many observable values the subclass may
   * register.
   */
  protected ThreadsDetailsItemCommentsHeadlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonSort, ConstraintLayout commentHeadline,
      TextView commentsLabel, TextView textSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSort = buttonSort;
    this.commentHeadline = commentHeadline;
    this.commentsLabel = commentsLabel;
    this.textSort = textSort;
  }

  /**
   * The subclass stores the handler, marks it dirty and requests a rebind, so both texts are
   * recomputed from the new handler.
   */
  public abstract void setHandler(@Nullable ICommentsHeadLineHandler handler);

  @Nullable
  public ICommentsHeadLineHandler getHandler() {
    // Returns the last handler passed to setHandler, or null before any is set.
    return mHandler;
  }

  @NonNull
  public static ThreadsDetailsItemCommentsHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a non-null root and attachToRoot false, the root
    // supplies layout parameters but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreadsDetailsItemCommentsHeadlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemCommentsHeadlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ThreadsDetailsItemCommentsHeadlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_comments_headline, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemCommentsHeadlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here or in the variant above, and both read the headline layout
    // resource through the given component.
    return (ThreadsDetailsItemCommentsHeadlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_comments_headline, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds the headline layout instead of inflating a new one.
   */
  public static ThreadsDetailsItemCommentsHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemCommentsHeadlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThreadsDetailsItemCommentsHeadlineBinding)ViewDataBinding.bind(component, view, R.layout.threads_details_item_comments_headline);
  }
}
