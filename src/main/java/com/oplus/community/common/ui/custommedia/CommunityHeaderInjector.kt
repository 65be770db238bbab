/*
 * A header hook for the video cache proxy that adds the community's common headers to each video
 * request.
 */
package com.oplus.community.common.ui.custommedia

import com.danikula.videocache.headers.HeaderInjector
import com.oplus.community.common.net.util.OPRequestUtils

/**
 * Gives each video request of the cache proxy the community's common request headers.
 */
object CommunityHeaderInjector : HeaderInjector {
    /**
     * The url is ignored: every request gets the same map, built fresh on each call.
     */
    override fun addHeaders(url: String?): Map<String, String> = OPRequestUtils.getCommonHeaders()
}
