/*
 * Extension on OrbitServer that returns a new GlobalServiceProxy on every call.
 */
@file:JvmName("GlobalServiceProxyKt")

package com.oplus.community.data.retrofit

import com.oplus.community.gateway.OrbitServer

fun OrbitServer.use(cls: Class<out GlobalService>): GlobalServiceProxy {
    return GlobalServiceProxy()
}
