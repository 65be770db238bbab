/*
 * Lets OrbitServer.use pick this proxy by class; cls goes unused.
 */
@file:JvmName("CommonServiceProxyKt")

package com.oplus.community.data.retrofit

import com.oplus.community.gateway.OrbitServer

fun OrbitServer.use(cls: Class<out CommonService>) = CommonServiceProxy()
