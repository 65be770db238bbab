/*
 * Holds the views of the slide_notice_item layout plus one bindable SlideNoticeModule, and offers
 * inflate and bind factories that all go through ViewDataBinding with R.layout.slide_notice_item.
 * The view fields are filled once by the constructor from the mapped view array and never change
 * afterwards. The module is read through getData, while writing it is left to the concrete
 * subclass's setData, which also schedules the rebind that puts its text into tvContent. Overloads
 * without a component argument pass DataBindingUtil's default component to the ones that take it.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class SlideNoticeItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRightArrow;

  @NonNull
  public final android.widget.RelativeLayout rlMain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  /**
   * Read by getData; only setData in the subclass writes it, so assigning it directly would skip
   * the dirty flag and the rebind.
   */
  @Bindable
  protected com.heytap.store.home.component.slideNotice.SlideNoticeModule mData;

  protected SlideNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivIcon, androidx.appcompat.widget.AppCompatImageView ivRightArrow, android.widget.RelativeLayout rlMain, androidx.appcompat.widget.AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.rlMain = rlMain;
    this.tvContent = tvContent;
  }

  public abstract void setData(@Nullable com.heytap.store.home.component.slideNotice.SlideNoticeModule data);

  @Nullable
  public com.heytap.store.home.component.slideNotice.SlideNoticeModule getData() {
    return mData;
  }

  @NonNull
  public static SlideNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideNoticeItemBinding>inflateInternal(inflater, R.layout.slide_notice_item, root, attachToRoot, component);
  }

  @NonNull
  public static SlideNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root itself.
    return ViewDataBinding.<SlideNoticeItemBinding>inflateInternal(inflater, R.layout.slide_notice_item, null, false, component);
  }

  public static SlideNoticeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideNoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from slide_notice_item.
    return (SlideNoticeItemBinding)bind(component, view, R.layout.slide_notice_item);
  }
}
