/*
 * Wraps a BannerListBean as the Banner row type. Two banner models are equal only when their
 * banner lists match id by id, in the same order.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.common.ui.data.BannerListBean

class BannerUiModel(data: BannerListBean) : HomeThreadsPageUiModel<BannerListBean>(HomeItemUiType.Banner, data) {
    /**
     * Returns true only when both lists are non-null and non-empty, have the same size and hold
     * the same ids at each index. For example, ids [1,2] against [1,2] give true, and [1,2]
     * against [2,1] give false.
     */
    private fun isSameContent(banner: BannerListBean): Boolean {
        val lastBannerData = data.banners
        val newBannerData = banner.banners
        lastBannerData?.let {
            if (!it.isNullOrEmpty() && newBannerData?.isNotEmpty() == true && it.size == newBannerData.size) {
                it.forEachIndexed { i, data ->
                    if (data.id != newBannerData[i].id) {
                        return false
                    }
                }
                return true
            }
        }

        // A null or empty list on either side ends here, so two empty banner models never compare
        // equal.
        return false
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other is BannerUiModel -> isSameContent(other.data)
            else -> false
        }
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
