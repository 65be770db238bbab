/*
 * Adds signing parameters to POST requests that carry a multipart form body and rebuilds the body
 * from the result. getParameters reads each form field's name and value out of the outgoing
 * multipart body, adds the access token, client id, sign type and charset, and builds one sign
 * string from them with AlitaSignature. It signs that string with RSA2 using the app's private key
 * and adds the result as "sign". parseMultipartBodyRequest turns a parameter map into a new form
 * body for the same request.
 */
package com.heytap.store.http.interceptor

import com.google.gson.reflect.TypeToken
import com.ixlalor.alita.sdk.sign.AlitaSignature
import io.http.retrofit.interceptor.HttpPostMethodParameterInterceptor
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.IOException

class SignParameterInterceptor : HttpPostMethodParameterInterceptor() {

    @Throws(IOException::class)
    override fun getParameters(chain: Interceptor.Chain): HashMap<String, String> {
        // Locks on the class object, so signing is serialized across every instance of this
        // interceptor.
        synchronized((SignParameterInterceptor::class).java) {
            val paramsMap = parseParams(chain)
            val extraParams = HashMap<String, String>()
            extraParams["access_token"] =
                com.heytap.store.http.helper.AccessTokenHelper.getAccessToken()
            extraParams["client_id"] = com.heytap.store.AppEnvironment.CLIENT_ID
            extraParams["sign_type"] = "RSA2"
            extraParams["charset"] = Charsets.UTF_8.name()
            // Body fields go in first and the extra fields after them, so an extra field with the
            // same name as a body field replaces that field's value.
            val defaultParams = LinkedHashMap<String, String>()
            defaultParams.putAll(paramsMap)
            defaultParams.putAll(extraParams)
            defaultParams["sign_type"] = "RSA2"
            // The !! throws a NullPointerException if no sign content is returned.
            val signContent = AlitaSignature.getSignContent(defaultParams)!!
            defaultParams["sign"] = rsa256Sign(signContent)
            return defaultParams
        }
    }

    private fun rsa256Sign(params: LinkedHashMap<String, String>): String {
        val signContent = AlitaSignature.getSignContent(params)!!
        return rsa256Sign(signContent)
    }

    private fun rsa256Sign(signContent: String): String {
        return AlitaSignature.rsa256Sign(
            signContent,
            com.heytap.store.AppEnvironment.ALITA_PRIVATE_KEY,
            "UTF-8"
        )
    }

    /**
     * Only a MultipartBody yields fields; any other body, or no body, gives an empty map and only
     * the extra fields get signed.
     */
    private fun parseParams(chain: Interceptor.Chain): LinkedHashMap<String, String> {
        val requestBody = chain.request().body
        if (requestBody !is MultipartBody) {
            return LinkedHashMap()
        }
        return parseBodyToParams(requestBody)
    }

    private fun parseBodyToParams(body: MultipartBody): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        val partBuffer = okio.Buffer()
        // Writes the whole body to a buffer to read the part headers, because field names are
        // matched to parts by position.
        body.writeTo(partBuffer)
        val bodyKeys = getPartBodyKeys(partBuffer.readUtf8())
        body.parts.forEachIndexed { index, part ->
            val value = part.body.let {
                val buffer = okio.Buffer()
                it.writeTo(buffer)
                buffer.readUtf8()
            }
            // Keys and parts are paired by index, and a part with no matching key is dropped.
            if (bodyKeys.size > index) {
                params[bodyKeys[index]] = value
            }
        }
        return params
    }

    private fun getPartBodyKeys(params: String): List<String> {
        val paramsArray = params.split("\n".toRegex()).toTypedArray()
        val keys = ArrayList<String>()
        for (param in paramsArray) {
            val key = replacePartBodyKey(param)
            if (key.isNotEmpty()) {
                keys.add(key)
            }
        }
        return keys
    }

    /**
     * A header line such as Content-Disposition: form-data; name="page" becomes page; trim also
     * removes the \r left over from splitting on \n.
     */
    private fun replacePartBodyKey(param: String): String {
        return if (param.contains("Content-Disposition")) {
            val temp = param.replace("Content-Disposition: form-data; name=", "")
            temp.replace("\"", "").trim()
        } else ""
    }

    private fun json2Map(parameterJson: String): LinkedHashMap<String, String> {
        return com.heytap.store.base.core.util.json.Gsons.fromJson<LinkedHashMap<String, String>>(
            parameterJson,
            object : TypeToken<LinkedHashMap<String, String>>() {}.type
        )
    }

    private fun rsa256SignFromJson(parameterJson: String): String {
        return rsa256Sign(json2Map(parameterJson))
    }

    override fun parseMultipartBodyRequest(
        parameter: Map<String, *>,
        request: Request,
        body: MultipartBody
    ): Request {
        // Values are turned into strings with toString, so a null value becomes the text "null".
        val newBody = MultipartBody.Builder()
        newBody.setType(MultipartBody.FORM)
        parameter.forEach {
            newBody.addFormDataPart(it.key, it.value.toString())
        }
        // Keeps the original method, URL and headers and replaces only the body.
        return request.newBuilder().method(request.method, newBody.build()).build()
    }
}
