/*
 * Runs one request on a worker thread and passes its outcome to the callback.
 */
package com.braratra.offlinepkg.service.http

import androidx.annotation.WorkerThread
import java.io.IOException

/**
 * http引擎
 */
interface IHttpEngine {

    @WorkerThread
    @Throws(IOException::class)
    fun execute(request: IHttpRequest, responseCallback: IHttpCallback)

}
