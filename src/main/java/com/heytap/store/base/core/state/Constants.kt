/*
 * Names four view states as string keys.
 */
package com.heytap.store.base.core.state

class Constants {
    companion object {
        const val LOADING = "loading"
        const val ERROR = "error"
        const val EMPTY = "empty"
        const val NETWORK_ERROR = "network_error"
    }
}
