/*
 * Holds the header name carrying the cloud config version.
 */
package com.heytap.common

interface HttpHeaderField {
    companion object {
        public const val CLOUD_CONFIG_VER: String = "TAP-APP-CONF-VER"
    }
}
