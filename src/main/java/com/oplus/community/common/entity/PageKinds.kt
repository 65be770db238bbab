package com.oplus.community.common.entity

/**
 * 页面类型
 */
sealed class PageKinds {
    /**
     * circle normal
     */
    data object CircleNormal : PageKinds()

    /**
     * circle myjoin
     */
    data object CircleMine : PageKinds()

    /**
     * circle plaza all
     */
    data object CirclePlazaAll : PageKinds()

    /**
     * circle plaza normal
     */
    data object CirclePlazaNormal : PageKinds()

    /**
     * circle local
     */
    data object CircleLocal : PageKinds()

    /**
     * topic center
     */
    data object TopicCenter : PageKinds()

    /**
     * topic details
     */
    data object TopicDetails : PageKinds()

    /**
     * explore page
     */
    data object Explore : PageKinds()
}
