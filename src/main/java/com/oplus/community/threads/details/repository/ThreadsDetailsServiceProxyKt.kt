package com.oplus.community.threads.details.repository

import com.oplus.community.gateway.OrbitServer

// The class argument only selects this overload; a new proxy is returned each time
fun OrbitServer.use(cls: Class<out ThreadsDetailsService>): ThreadsDetailsServiceProxy = ThreadsDetailsServiceProxy()
