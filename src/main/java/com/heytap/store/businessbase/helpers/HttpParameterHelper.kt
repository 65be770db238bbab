/*
 * Builds request bodies in a method plus biz_content form. Business pairs are serialized by the
 * router-provided AppService when one is found, otherwise by Gson into a JSON body.
 * createRequestBody pairs that body with the method name under the ParameterKey keys, and the
 * default variants pass no business pairs.
 */
package com.heytap.store.businessbase.helpers

import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import java.util.LinkedHashMap
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HttpParameterHelper private constructor(){
    companion object{
        private val instance: HttpParameterHelper by lazy {
            HttpParameterHelper()
        }
        /**
         * Looked up once on first access and cached, so a null result stays null for the life of
         * the process, even if the service is registered later.
         */
        val appService: AppService? by lazy {
            HTAliasRouter.instance.getService(AppService::class.java)
        }

        @JvmStatic
        fun createParameters(vararg businessPair: Pair<String, Any?>):RequestBody{
            appService?.let {
                return it.createRequestParameters(*businessPair)
            }?:kotlin.run {
                // Insertion order is kept; a repeated key keeps its first position but takes the
                // last value, e.g. ("a",1),("a",2) gives {"a":2}.
                val businessParameter=LinkedHashMap<String,Any?>()
                businessPair.forEach {
                    businessParameter[it.first]=it.second
                }
                // No media type is passed, so the body is UTF-8 JSON text without a Content-Type
                // of its own.
                return Gsons.toJson(businessParameter).toRequestBody()
            }

        }

        fun createRequestBody(
            method: String,
            vararg businessPair: Pair<String, Any?>
        ):LinkedHashMap<String, RequestBody>{
            return LinkedHashMap<String, RequestBody>().apply {
                put(ParameterKey.METHOD, method.toRequestBody())
                put(
                    ParameterKey.BIZ_CONTENT,
                    createParameters(*businessPair)
                )
            }
        }

        @JvmStatic
        fun createDefaultParameters():RequestBody{
            return createParameters()
        }

        fun createDefaultRequestBody(method: String):LinkedHashMap<String, RequestBody>{
            return createRequestBody(method)
        }
    }
}
