package com.oplus.community.common.ui.data

import com.oplus.community.common.entity.ExploreSmallBannerDTO

/**
 * explore small banner
 * @property smallBannerList List<ExploreSmallBannerDTO>?
 */
class ExploreSmallBannerSet(var smallBannerList: List<ExploreSmallBannerDTO>?)
