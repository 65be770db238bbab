/*
 * Merges parameters supplied by a subclass into the body of requests whose method requires one.
 * Form bodies are rebuilt with the original fields followed by the new ones. Multipart bodies keep
 * their parts and get each new value as an extra form-data part. Other methods, and bodies of any
 * other type, go on unchanged.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor.Chain
import java.io.IOException
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.HttpMethod

abstract class HttpPostMethodParameterInterceptor : HttpInterceptor {
    /**
     * Existing fields are copied with addEncoded so they are not encoded a second time, while new
     * entries go through add, which encodes them. For example, body a=1 with parameter b=2 becomes
     * a=1&b=2.
     */
    private fun parseFormBodyRequest(parameter: Map<String, *>, request: Request, body: FormBody): Request {
        val builder = FormBody.Builder()
        val len = body.size
        for (i in 0 until len) {
            builder.addEncoded(body.encodedName(i), body.encodedValue(i))
        }
        for ((key, value) in parameter) {
            builder.add(key, value.toString())
        }
        return request.newBuilder()
            .method(request.method, builder.build())
            .build()
    }

    @Throws(IOException::class)
    abstract fun getParameters(chain: Chain): Map<String, Any>

    override fun intercept(chain: Chain): Response {
        try {
            val parameters = getParameters(chain)
            if (parameters.isNotEmpty()) {
                var request = chain.request()
                // Only methods that must carry a body, such as POST, PUT and PATCH, are touched; a
                // GET passes straight through.
                if (!HttpMethod.requiresRequestBody(request.method))  return chain.proceed(chain.request())
                val body = request.body
                if (body is FormBody) {
                    request = parseFormBodyRequest(parameters, request, body)
                } else if (body is MultipartBody) {
                    request = parseMultipartBodyRequest(parameters, request, body)
                }
                return chain.proceed(request)
            }
            return chain.proceed(chain.request())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * The rebuilt body is always of FORM type with a fresh boundary, whatever type the original
     * had. The method is open so subclasses can change how parts are merged.
     */
    protected open fun parseMultipartBodyRequest(parameter: Map<String, *>, request: Request, body: MultipartBody): Request {
        val list = body.parts
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        for (part in list) {
            builder.addPart(part)
        }
        for ((key, value) in parameter) {
            builder.addFormDataPart(key, value.toString())
        }
        return request.newBuilder()
            .method(request.method, builder.build())
            .build()
    }
}
