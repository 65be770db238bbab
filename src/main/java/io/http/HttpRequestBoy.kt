/*
 * Reads form fields back out of the request that produced an OkHttp response, to recover the sent
 * biz_content or method value. The multipart body is written out as text once to collect field
 * names from its Content-Disposition lines. Each part's body is then written out separately and
 * paired with a name by position. getRequestMethod falls back to the URL path when no method field
 * is found.
 */
package io.http

import android.net.Uri
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer

object HttpRequestBoy {

    /**
     * 提取返回request body中 multipartBody的keys
     */
    private fun getPartBodyKeys(params: String): List<String> {
        // Every line of the serialized body is checked, but only Content-Disposition header lines
        // give a non-empty name.
        val keys = params.split("\n")
        val keyList = arrayListOf<String>()
        for(key in keys) {
            val result: String = replacePartBodyKey(key)
            if (result.isNotEmpty()) {
                keyList.add(result)
            }
        }
        return keyList
    }

    /**
     * 解析返回request body中的MultipartBody
     */
    private fun parseBodyToParams(body: MultipartBody): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        val buffer = Buffer().also {
            body.writeTo(it)
        }
        // This text holds boundaries, headers and values together; only the names are taken from
        // it.
        val keyString = buffer.readUtf8()
        val keys = getPartBodyKeys(params = keyString)
        body.parts.forEachIndexed { index, part ->
            part.body.let {
                val buffer = Buffer().also { buffer -> it.writeTo(buffer) }
                val result = buffer.readUtf8()
                // Parts beyond the number of names found are skipped. For example, with 3 parts
                // and 2 names, the third part is ignored.
                if (keys.size > index) {
                    // A repeated name keeps the value of its last part.
                    params[keys[index]] = result
                }
            }
        }
        return params
    }

    /**
     * 请求body key的格式是这样的：
     * Content-Disposition: form-data; name="token"
     * 此方法要从中取出 token
     */
    private fun replacePartBodyKey(param: String): String {
        return if (param.contains("Content-Disposition")) {
            // For example, `Content-Disposition: form-data; name="token"` becomes token.
            param.replace("Content-Disposition: form-data; name=", "").replace("\"", "").trim()
        } else {
            ""
        }
    }

    /**
     * 获取request body中的 biz_content
     */
    fun getRequestBizContent(response: Response): String {
        // A body that is not multipart, or has no biz_content field, gives an empty string.
        response.request.body.let {
            if (it is MultipartBody) {
                val params = parseBodyToParams(it)
                params.forEach { entry ->
                    if ("biz_content" == entry.key) {
                        return entry.value
                    }
                }
            }
        }
        return ""
    }

    /**
     * 获取request body中的 method
     */
    fun getRequestMethod(response: Response?, url: String?): String {
        // A null response leaves the body null, so the multipart branch is skipped.
        response?.request?.body.let {
            if (it is MultipartBody) {
                val params = parseBodyToParams(it)
                params.forEach { entry ->
                    if ("method" == entry.key) {
                        return entry.value
                    }
                }
            }
        }
        return Uri.parse(url?: "").path.orEmpty()
    }

}
