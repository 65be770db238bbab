/*
 * Returns a new GlobalServiceProxy on each call; cls is never read and only selects this overload.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.gateway.OrbitServer

fun OrbitServer.use(cls: Class<out GlobalService>): GlobalServiceProxy {
    return GlobalServiceProxy()
}
