package com.oplus.community.common.ui.data

import com.oplus.community.common.ui.umviewholder.HomeThreadsPageUiModel

/**
 * explore tab ui model list bean
 */
class ExploreTabUiModelSet(var exploreTabInfoList: List<HomeThreadsPageUiModel<*>>?)
