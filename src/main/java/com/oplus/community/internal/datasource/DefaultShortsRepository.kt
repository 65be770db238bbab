/*
 * Fetches recommended contents for a product id as raw JSON and returns only the data part as
 * text, wrapped in Kotlin's standard Result.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.common.net.error.ServerException
import com.oplus.community.gateway.OrbitServer
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import org.json.JSONObject

@ViewModelScoped
class DefaultShortsRepository @Inject constructor() : ShortsRepository {
    private val shortsService = OrbitServer.use(ShortsService::class.java)
    /**
     * A missing code, msg or data key, or a body that is not JSON, throws JSONException, which
     * becomes Result.failure; for example, {"code":200,"data":[1]} yields "[1]".
     */
    override suspend fun getRecommendedContents(spuId: String): Result<String> {
        return try {
            val responseString = shortsService.service.getRecommendedContents(spuId)
            val responseJson = JSONObject(responseString)
            val code = responseJson.getInt("code")
            if (code != 200){
                return Result.failure(ServerException(code, responseJson.getString("msg")) )
            }
            val dataJson = responseJson.get("data").toString()
            Result.success(dataJson)
        }catch (e : Exception){
            Result.failure(e)
        }
    }


}
