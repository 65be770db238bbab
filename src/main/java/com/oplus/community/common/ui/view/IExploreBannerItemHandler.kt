/*
 * Callbacks for taps on explore items. Every method has an empty default body, so implementers
 * override only the events they handle, each receiving the tapped item and usually its list
 * position.
 */
package com.oplus.community.common.ui.view

import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.ExplorePopularDTO
import com.oplus.community.common.entity.ExploreSmallBannerDTO
import com.oplus.community.model.entity.ExploreBannerData

interface IExploreBannerItemHandler {

    fun handleBanner(explorePieceDTO: ExploreBannerData, position: Int){}

    fun handlePopular(explorePopularDTO: ExplorePopularDTO, position: Int){}

    fun handleSmallBanner(exploreSmallBannerDTO: ExploreSmallBannerDTO, position: Int) {}

    fun jumpToProfile(userId: Long){}

    fun jumpToCirclePlaza(circle: CircleInfoDTO?, position: Int){}
}
