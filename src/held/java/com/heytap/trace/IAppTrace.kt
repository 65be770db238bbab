/*
 * Declares tracing hooks: uploading a segment, wrapping a request around a supplied processing
 * chain, and reporting a sampling ratio.
 */
package com.heytap.trace

import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse

interface IAppTrace {
    @Throws(Exception::class)
    fun uploadTrace(segment: TraceSegment)

    fun interceptor(request: IRequest, method: String, processChain: (IRequest) -> IResponse): IResponse

    fun getSamplingRatio(): Int
}
