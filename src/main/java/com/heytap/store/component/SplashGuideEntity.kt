/*
 * Holds one guide page's data; a null backgroundId means no background image is set.
 */
package com.heytap.store.component

data class SplashGuideEntity(var isShowNext: Boolean = false, var title: String? = "",var des: String? = "", var backgroundId: Int? = null)
