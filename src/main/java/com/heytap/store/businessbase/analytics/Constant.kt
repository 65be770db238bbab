/*
 * Holds one compile-time Long constant, TRACK_APP_ID, in a companion object.
 */
package com.heytap.store.businessbase.analytics

class Constant {
    companion object {
        const val TRACK_APP_ID = 20330L
    }
}
