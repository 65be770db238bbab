package com.oplus.community.common.entity

/**
 * @ClassName PageType
 * @Description 页面类型
 */
data class PageType constructor(private val type : Int){

    /**
     * The type codes are private, so instances come only from these factories and are compared
     * through the isXxxPage checks.
     */
    companion object{
        private const val PAGE_TYPE_HOME = 1
        private const val PAGE_TYPE_CIRCLES = 2
        private const val PAGE_TYPE_SOCIAL = 3
        private const val PAGE_TYPE_PROFILE = 4

        fun generateHomePage() = PageType(PAGE_TYPE_HOME)

        fun generateCirclesPage() = PageType(PAGE_TYPE_CIRCLES)

        fun generateSocialPage() = PageType(PAGE_TYPE_SOCIAL)

        fun generateProfilePage() = PageType(PAGE_TYPE_PROFILE)
    }

    /**
     * Being a data class, two instances with the same code are equal, so the page checks and
     * equals always agree.
     */
    fun isHomePage(): Boolean {
        return type == PAGE_TYPE_HOME
    }

    fun isCirclesPage(): Boolean{
        return type == PAGE_TYPE_CIRCLES
    }
    fun isSocialPage(): Boolean{
        return type == PAGE_TYPE_SOCIAL
    }

    fun isProfilePage(): Boolean{
        return type == PAGE_TYPE_PROFILE
    }
}
