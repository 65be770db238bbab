/*
 * Ties each constant to one host string, for Google Maps short links or Google Play.
 */
package com.heytap.store.impl.bean

enum class NewDeepLinkUrlHost(val host:String) {

    GOOGLE_MAPS(host = "maps.app.goo.gl"),
    GOOGLE_PLAY(host = "play.google.com")
}
