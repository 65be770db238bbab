/*
 * Shared constants: three base URL strings that differ only in one two-character segment, a
 * storage key name for package history, and a root name for package files.
 */
package com.heytap.store.web.contants

class Constants {

    companion object {
        /** 范围URL  */
        const val OFFLINE_PKG_BASE_URL_ALL = "`||x{2''elx%}xozilm%{o&`mq|ixegjadm&kge"
        const val OFFLINE_PKG_BASE_URL_IN = "`||x{2''elx%}xozilm%af&`mq|ixegjadm&kge"
        const val OFFLINE_PKG_BASE_URL_FR = "`||x{2''elx%}xozilm%nz&`mq|ixegjadm&kge"

        const val HISTORY_PACKAGE_INFO_LISTS = "history_package_info_lists"
        const val PACKAGE_FILE_ROOT_PATH = "offlinepacakge"
    }
}
