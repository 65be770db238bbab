/*
 * HttpUse forwards every createApiService call to the one creator it was given.
 */
package io.http.use.creator

/** Makes the implementation of an API interface. */
interface ApiServiceCreator {
    fun <S : Any> createApiService(clazz: Class<S>): S
}
