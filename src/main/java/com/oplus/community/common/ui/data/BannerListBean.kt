package com.oplus.community.common.ui.data

import com.oplus.community.model.entity.ExploreBannerData

/**
 * banner list bean
 * @property banners List<ExploreBannerData>?
 */
class BannerListBean(val banners: List<ExploreBannerData>?)
