/*
 * Decides whether a page is served by React Native, using per-flag page settings from
 * ConfigManagerDataHelper.
 */
package com.heytap.store.businessbase.helper

object ReactNativeConfigUtils {
    const val HOME_PAGE = "homePage"

    fun supportRN(appFlag: AppFlag?, page: String): Boolean {
        return appFlag?.run {
            var ret = false
            // The first entry whose page matches wins; a null flag, config, entry or support value
            // yields false.
            ConfigManagerDataHelper.rnPageConfig?.get(value)?.find { config ->
                config.page == page
            }?.run {
                if (support != null) {
                    ret = support
                }
            }
            ret
        } ?: false
    }
}
