/*
 * Declares the query used to observe area host entities filtered by a map.
 */
package com.oplus.nearx.globalurl

import com.oplus.nearx.cloudconfig.anotation.QueryLike
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.globalurl.entity.AreaHostEntity

internal interface AreaHostService {
    fun observeHost(@QueryLike map: Map<String, String>): Observable<List<AreaHostEntity>>

}
