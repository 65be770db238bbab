/*
 * Lets OrbitServer hand out a new recommend list service proxy on every call.
 */
@file:JvmName("RecommendListServiceProxyKt")

package com.oplus.community.threads.recommends.repository

import com.oplus.community.gateway.OrbitServer

fun OrbitServer.use(cls: Class<out RecommendListService>): RecommendListServiceProxy {
    return RecommendListServiceProxy()
}
