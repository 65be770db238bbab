/*
 * Retrofit endpoint that fetches the raw remote config from a caller-supplied absolute URL.
 */
package com.heytap.store.businessbase.config

import com.heytap.store.businessbase.config.model.AppRemoteConfig
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface AppRemoteConfigService {
    @GET
    fun fetchAppRemoteConfig(@Url url: String): Observable<AppRemoteConfig>
}
