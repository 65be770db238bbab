package com.heytap.common.iinterface

import java.net.MalformedURLException

/**
 * For dispatching chain of response header.
 */
interface IRspHeaderChain {
    /**
     * The header name is passed to headerGet, which returns null when the response lacks that
     * header.
     */
    @Throws(MalformedURLException::class)
    fun handleRspHeader(url: String, headerGet: (headerName: String) -> String?)
}
