/*
 * Serves the short-video arena screens with remote calls for page lists, page details, favorite
 * state, likes, follows and bookmarks, plus a locally stored guide flag. Each suspend method calls
 * through the shared shortsService proxy and accepts a response only when its code is 200. Any
 * other code becomes a ServerException, which the method's own catch block turns into
 * Result.Error, so callers get a Result and no exception. Every request except the page-list one
 * first switches to Dispatchers.IO. Failures other than ServerException are logged,
 * UnauthorizedException is passed to handle(), and five of the methods swap UnknownHostException
 * for a CommunityNetException that carries a localized network message.
 */
package com.oplus.community.shorts.datasource

import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.datastore.DataStore
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.internal.datasource.ShortsService
import com.oplus.community.internal.datasource.ShortsServiceProxy
import com.oplus.community.internal.datasource.use
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import com.oplus.community.shorts.model.FavoriteState
import com.oplus.community.shorts.model.ShortformPage
import dagger.hilt.android.scopes.ViewModelScoped
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Hilt gives each ViewModel scope its own instance, so the proxy field below is built once per
 * scope.
 */
@ViewModelScoped
class DefaultArenaRepository @Inject constructor() : ArenaRepository {
    /**
     * Two calling styles are used: list, detail and favorite requests go through the proxy's
     * service property with positional arguments, while the like, follow and bookmark requests use
     * builder lambdas that set named parameters.
     */
    private val shortsService: ShortsServiceProxy = OrbitServer.use(ShortsService::class.java)
    /**
     * Sends direction as its value field and passes limit through unchanged; the caller supplies
     * the paging anchor through videoId.
     */
    override suspend fun getShortformPageList(
        contentPoolId: Long,
        videoId: Long,
        direction: ArenaRepository.Direction,
        limit: Int
    ): Result<List<ShortformPage>> {
        // Runs in the caller's context, unlike the other requests
        return try {
            val response = shortsService.service.getShortformPageList(
                contentPoolId,
                videoId,
                direction.value,
                limit
            )
            if (response.code == 200) {
                // A 200 response with null data throws NullPointerException here. The catch below
                // logs it, because it is not a ServerException, and returns it as Result.Error.
                Result.Success(response.data!!)
            } else {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                // Throwing sends the non-200 case through the same catch as transport errors. For
                // example, code 500 with a null errMsg becomes ServerException(500, "Server
                // error") and is returned as Result.Error.
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            // ServerException is skipped here because the error line just before the throw has
            // already logged it.
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            // After handle() runs, the method still returns the same exception as Result.Error, so
            // the caller sees the failure as well.
            if (e is UnauthorizedException) {
                e.handle()
            }
            // Only host-lookup failures get the localized message. Other I/O errors, such as
            // timeouts, are returned as they are.
            if (e is UnknownHostException) {
                Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
            } else {
                Result.Error(e)
            }
        }
    }

    override suspend fun getShortformPageDetail(
        contentPoolId: Long,
        videoId: Long
    ): Result<ShortformPage> {
        // The try/catch sits inside withContext, so the block's value is the Result itself, and
        // that value is what withContext returns.
        return withContext(Dispatchers.IO) {
            try {
                val response = shortsService.service.getShortformPageDetail(contentPoolId, videoId)
                if (response.code == 200) {
                    Result.Success(response.data!!)
                } else {
                    LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                    throw ServerException(response.code, response.errMsg ?: "Server error")
                }
            } catch (e: Exception) {
                if (e !is ServerException) {
                    LogUtils.e("CallServer", null, e)
                }
                if (e is UnauthorizedException) {
                    e.handle()
                }
                if (e is UnknownHostException) {
                    Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
                } else {
                    Result.Error(e)
                }
            }
        }
    }

    /**
     * Uses the same status check, logging and error mapping as the detail request, but for a
     * single threadId.
     */
    override suspend fun getFavoriteStatus(threadId: Long): Result<FavoriteState> {
        return withContext(Dispatchers.IO) {
            try {
                val response = shortsService.service.getFavoriteStatus(threadId)
                if (response.code == 200) {
                    Result.Success(response.data!!)
                } else {
                    LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                    throw ServerException(response.code, response.errMsg ?: "Server error")
                }
            } catch (e: Exception) {
                if (e !is ServerException) {
                    LogUtils.e("CallServer", null, e)
                }
                if (e is UnauthorizedException) {
                    e.handle()
                }
                if (e is UnknownHostException) {
                    Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
                } else {
                    Result.Error(e)
                }
            }
        }
    }

    override suspend fun likeOrUnlikeArticle(articleId: Long, isLike: Boolean): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // isLike picks the like or unlike endpoint. Both send articleId under the "id"
                // parameter, and the Boolean data from the response becomes the success value.
                val response =
                    if (isLike) shortsService.likeArticle { param("id", articleId) } else shortsService.unlikeArticle { param("id", articleId) }
                if (response.code == 200) {
                    Result.Success(response.data!!)
                } else {
                    LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                    throw ServerException(response.code, response.errMsg ?: "Server error")
                }
            } catch (e: Exception) {
                if (e !is ServerException) {
                    LogUtils.e("CallServer", null, e)
                }
                if (e is UnauthorizedException) {
                    e.handle()
                }
                // This method has no UnknownHostException mapping, so a lookup failure reaches the
                // caller as the raw exception and not as the localized CommunityNetException.
                Result.Error(e)
            }
        }
    }

    override suspend fun followSb(userId: Long): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // The user id is sent under "uid", unlike the article calls, which use "id".
                val response = shortsService.followSb { param("uid", userId) }
                if (response.code == 200) {
                    Result.Success(response.data!!)
                } else {
                    LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                    throw ServerException(response.code, response.errMsg ?: "Server error")
                }
            } catch (e: Exception) {
                if (e !is ServerException) {
                    LogUtils.e("CallServer", null, e)
                }
                if (e is UnauthorizedException) {
                    e.handle()
                }
                if (e is UnknownHostException) {
                    Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
                } else {
                    Result.Error(e)
                }
            }
        }
    }

    override suspend fun unfollowSb(userId: Long): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // Works the same way as followSb, with the same "uid" parameter and error mapping,
                // but on the unfollow endpoint.
                val response = shortsService.unfollowSb { param("uid", userId) }
                if (response.code == 200) {
                    Result.Success(response.data!!)
                } else {
                    LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                    throw ServerException(response.code, response.errMsg ?: "Server error")
                }
            } catch (e: Exception) {
                if (e !is ServerException) {
                    LogUtils.e("CallServer", null, e)
                }
                if (e is UnauthorizedException) {
                    e.handle()
                }
                if (e is UnknownHostException) {
                    Result.Error(CommunityNetException(BaseApp.instance.getNormalString(R.string.error_network_connection_failed)))
                } else {
                    Result.Error(e)
                }
            }
        }
    }

    override suspend fun setInBookmark(articleId: Long, willIn: Boolean): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // willIn true adds the article to bookmarks and false removes it. Both send
                // articleId as "id".
                val response =
                    if (willIn) shortsService.addIntoBookmark { param("id", articleId) } else shortsService.removeOutBookmark {
                        param("id", articleId)
                    }
                if (response.code == 200) {
                    Result.Success(response.data!!)
                } else {
                    LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                    throw ServerException(response.code, response.errMsg ?: "Server error")
                }
            } catch (e: Exception) {
                if (e !is ServerException) {
                    LogUtils.e("CallServer", null, e)
                }
                if (e is UnauthorizedException) {
                    e.handle()
                }
                // Like the like/unlike method, this returns every caught exception unchanged, with
                // no network-message mapping.
                Result.Error(e)
            }
        }
    }

    override fun getShowGuideFlow(): Flow<Boolean> {
        // Reads the flag straight from DataStore under this key, with true as the second argument.
        // No request is made and no dispatcher switch happens here.
        return DataStore.getFlow("key_display_guide_page", true)
    }
}
