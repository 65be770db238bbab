/*
 * getBaseUrl returns null for an unknown name; HttpMultiUrlInterceptor then keeps the request's
 * URL and only strips the header.
 */
package io.http.retrofit

/**
 * Settings per host when the app talks to more than one base URL: a request names its base URL
 * by the header [HttpMultiUrlAdapter.DOMAIN_HEADER].
 */
interface HttpMultiUrlAdapter {
    fun getBaseUrl(domainName: String): String?
    fun getGlobalHeaders(host: String): Map<String, Any>
    fun getGlobalParameters(host: String): Map<String, Any>

    companion object {
        const val DOMAIN_HEADER = "Domain-Name"
    }
}
