/*
 * Holds the one ApiServiceCreator. createApiService throws IllegalStateException until initialize
 * has run, and a second initialize replaces the creator.
 */
package io.http.use

import io.http.use.creator.ApiServiceCreator

/**
 * Where the app's API interfaces are made: set once with [initialize].
 */
object HttpUse {
    class HttpUseConfigBuilder(val apiServiceCreator: ApiServiceCreator)

    private var creator: ApiServiceCreator? = null

    fun initialize(builder: HttpUseConfigBuilder) {
        creator = builder.apiServiceCreator
    }

    fun <S : Any> createApiService(clazz: Class<S>): S =
        (creator ?: throw IllegalStateException("HttpUse.initialize() must be called first")).createApiService(clazz)
}
