package com.heytap.store.platform.tools

/**
 * The kind of network a [SimpleNetworkInfo] describes. Nothing sets one yet, so it names no kind.
 */
enum class NetworkType
