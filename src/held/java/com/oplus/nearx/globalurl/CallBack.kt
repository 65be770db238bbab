/*
 * Receives each Response produced by AreaContext.hostObservable.
 */
package com.oplus.nearx.globalurl

import com.oplus.nearx.globalurl.entity.Response

interface CallBack {
    fun invoke(
        response: Response
    )
}
