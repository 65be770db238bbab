/*
 * Takes a request and returns a request, which may be a different object.
 */
package com.braratra.offlinepkg.service.http

/**
 * http拦截器
 */
interface IHttpInterceptor {

    fun intercept(request: IHttpRequest): IHttpRequest

}
