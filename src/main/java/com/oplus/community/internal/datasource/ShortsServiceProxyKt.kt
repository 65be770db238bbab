/*
 * Returns a new ShortsServiceProxy on each call; cls is never read and only selects this overload.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.gateway.OrbitServer

fun OrbitServer.use(cls: Class<out ShortsService>): ShortsServiceProxy {
    return ShortsServiceProxy()
}
