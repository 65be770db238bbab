package com.oplus.community.common.ui.data

import com.oplus.community.common.entity.ExplorePopularDTO

/**
 * explore popular entity
 * @property topCreatorList List<ExplorePopularDTO>?    top creator list
 * @property activeRankingList List<ExplorePopularDTO>?  active ranking list
 */
class ExplorePopularSet(val topCreatorList: List<ExplorePopularDTO>?, val activeRankingList: List<ExplorePopularDTO>?)
