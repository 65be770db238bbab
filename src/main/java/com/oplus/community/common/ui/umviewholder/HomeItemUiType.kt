/*
 * Lists every kind of home or explore list item, each tied to the layout resource used to show it.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.R

/**
 * layoutId lets an adapter map an item kind straight to the layout it inflates.
 */
enum class HomeItemUiType(val layoutId: Int) {
    Banner(R.layout.layout_home_banner_item),
    Circle(R.layout.layout_circle_joined_item),
    CircleSort(R.layout.layout_circle_sort_label_item),
    Comment(R.layout.layout_user_comment_item),
    Article(R.layout.layout_circle_thread_article_item),
    Moment(R.layout.layout_circle_thread_moment_item),
    MomentWithYoutube(R.layout.layout_circle_thread_moment_item_with_youtube),
    SmallBanner(R.layout.layout_home_small_banner_item),
    Koc(R.layout.layout_explore_koc),
    Empty(R.layout.layout_empty_view),
    EmptyCircles(R.layout.layout_empty_circles_view),
    /**
     * DELETE stands for a deleted article, which is shown with its own placeholder layout instead
     * of the article body.
     */
    DELETE(R.layout.layout_delete_article_item),
    ExploreTabList(R.layout.layout_home_tab_list_item),
    ExploreTabVertical(R.layout.layout_explore_item_tab_vertical),
    ExploreTabHorizontal(R.layout.layout_explore_item_tab_horizontal),
    ExploreTabDivider(R.layout.layout_explore_item_tab_divider),
    TrendingTopic(R.layout.layout_explore_trending_topic),
}
