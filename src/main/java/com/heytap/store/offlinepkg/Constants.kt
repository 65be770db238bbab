/*
 * Holds the encoded offline-package base URLs for each region; OfflinePkgHelper picks one by app
 * type and decodes it with XORUtils.getTextXor8.
 */
package com.heytap.store.offlinepkg

class Constants {

    companion object {

        const val OFFLINE_PKG_BASE_URL_ALL = "`||x{2''elx%}xozilm%od&`mq|ixegjadm&kge"

        const val OFFLINE_PKG_BASE_URL_SG = "`||x{2''elx%}xozilm%{o&`mq|ixegjadm&kge"

        const val OFFLINE_PKG_BASE_URL_IN = "`||x{2''elx%}xozilm%af&`mq|ixegjadm&kge"

        const val OFFLINE_PKG_BASE_URL_FR = "`||x{2''elx%}xozilm%nz&`mq|ixegjadm&kge"
    }
}
