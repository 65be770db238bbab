package com.oplus.community.common.ui.data

import com.oplus.community.common.entity.CircleJoinedData

/**
 * my joined circle list bean
 */
class CircleMyListBean(var circleList: List<CircleJoinedData>? = null)
