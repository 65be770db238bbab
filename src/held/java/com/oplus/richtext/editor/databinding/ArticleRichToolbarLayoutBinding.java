/*
 * Gives typed access to the views of the article_rich_toolbar_layout layout, which holds the rich
 * toolbar, the style, font and paragraph panels, a sticker panel, a feature list and an included
 * topic selector. The abstract class holds one final field per view. A subclass locates those
 * views and passes them up through the constructor. The static bind and inflate methods hand the
 * layout id to ViewDataBinding's bind or inflateInternal and cast the result to this type. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.oplus.richtext.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.common.ui.databinding.LayoutEditorTopicSelectorBinding;
import com.oplus.community.sticker.ui.widget.StickerPanelView;
import com.oplus.richtext.editor.R;
import com.oplus.richtext.editor.view.ArticleRichToolBar;

public abstract class ArticleRichToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View articleRichNavigationToolBar;

  @NonNull
  public final ScrollView articleRichNavigationToolLayout;

  @NonNull
  public final View fontColorLayout;

  @NonNull
  public final View fontSizeLayout;

  @NonNull
  public final View fontStyleLayout;

  /**
   * A nested binding for the included topic selector layout, not a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final LayoutEditorTopicSelectorBinding layoutTopicSelector;

  @NonNull
  public final View paragraphListStyleLayout;

  @NonNull
  public final View paragraphStyleLayout;

  @NonNull
  public final ArticleRichToolBar richToolBar;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final StickerPanelView stickerPanelView;

  /**
   * The subclass finds each view and passes it in here. _localFieldCount tells ViewDataBinding how
   * many observable fields to track; the implementation passes 1, for the included topic selector.
   */
  protected ArticleRichToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View articleRichNavigationToolBar, ScrollView articleRichNavigationToolLayout,
      View fontColorLayout, View fontSizeLayout, View fontStyleLayout,
      LayoutEditorTopicSelectorBinding layoutTopicSelector, View paragraphListStyleLayout,
      View paragraphStyleLayout, ArticleRichToolBar richToolBar, RecyclerView rvFeature,
      StickerPanelView stickerPanelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleRichNavigationToolBar = articleRichNavigationToolBar;
    this.articleRichNavigationToolLayout = articleRichNavigationToolLayout;
    this.fontColorLayout = fontColorLayout;
    this.fontSizeLayout = fontSizeLayout;
    this.fontStyleLayout = fontStyleLayout;
    this.layoutTopicSelector = layoutTopicSelector;
    this.paragraphListStyleLayout = paragraphListStyleLayout;
    this.paragraphStyleLayout = paragraphStyleLayout;
    this.richToolBar = richToolBar;
    this.rvFeature = rvFeature;
    this.stickerPanelView = stickerPanelView;
  }

  /**
   * Binds a view that is already inflated from this layout, using the default binding component.
   */
  public static ArticleRichToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ArticleRichToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleRichToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast; the layout id
    // picks which binding is built.
    return (ArticleRichToolbarLayoutBinding)bind(bindingComponent, view, R.layout.article_rich_toolbar_layout);
  }

  @Deprecated
  @NonNull
  public static ArticleRichToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ArticleRichToolbarLayoutBinding)inflateInternal(inflater, R.layout.article_rich_toolbar_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout_ attributes are not
   * applied until a caller adds it somewhere.
   */
  @NonNull
  public static ArticleRichToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleRichToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ArticleRichToolbarLayoutBinding)inflateInternal(inflater, R.layout.article_rich_toolbar_layout, null, false, bindingComponent);
  }
}
