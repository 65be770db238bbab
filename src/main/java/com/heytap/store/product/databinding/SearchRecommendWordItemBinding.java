/*
 * Binds the search_recommend_word_item layout to an object that exposes a ConstraintLayout root
 * named clMain, a content text view, an image view, a tag text view and a CardView named tvTagBg.
 * Callers get instances only through the static bind and inflate overloads. The overloads without
 * a component read DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call into ViewDataBinding with this layout's ID and cast the result.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

public abstract class SearchRecommendWordItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatImageView tvImage;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final CardView tvTagBg;

  /**
   * The concrete subclass passes the layout root itself as clMain, so the binding's root view and
   * this field are the same object.
   */
  protected SearchRecommendWordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, AppCompatTextView tvContent,
      AppCompatImageView tvImage, AppCompatTextView tvTag, CardView tvTagBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tvContent = tvContent;
    this.tvImage = tvImage;
    this.tvTag = tvTag;
    this.tvTagBg = tvTagBg;
  }

  public static SearchRecommendWordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchRecommendWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRecommendWordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchRecommendWordItemBinding) bind(component, view, R.layout.search_recommend_word_item);
  }

  @Deprecated
  @NonNull
  public static SearchRecommendWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating with a parent lets the layout take its params from that container; attachToRoot
    // decides whether the layout is also added to it.
    return (SearchRecommendWordItemBinding) inflateInternal(inflater, R.layout.search_recommend_word_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchRecommendWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchRecommendWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root has no layout params until a caller
    // adds it somewhere.
    return (SearchRecommendWordItemBinding) inflateInternal(inflater, R.layout.search_recommend_word_item, null, false, component);
  }
}
