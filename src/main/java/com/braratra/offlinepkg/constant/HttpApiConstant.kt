/*
 * Holds four host string constants, one per named environment, and the relative path of the API
 * that returns active offline package configuration.
 */
package com.braratra.offlinepkg.constant

/**
 * 接口常量
 */
internal class HttpApiConstant {

    companion object {

        const val HOST_DEV = "`||x{2''}xozilm%lm~&\u007fifqgd&kge"

        const val HOST_TEST = "`||x{2''}xozilm%|m{|&\u007fifqgd&kge"

        const val HOST_RELEASE_CHINA = "`||x{2''elx%}xozilm%kf&`mq|ixegja&kge"

        const val HOST_RELEASE_OVERSEA = "`||x{2''elx%}xozilm%od&`mq|ixegjadm&kge"

        const val API_PATH_OFFLINE_PKG_CONFIG = "/api/v1/offline-packages/active"
    }

}
