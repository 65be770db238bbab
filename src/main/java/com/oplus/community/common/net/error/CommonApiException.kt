/*
 * Exception that carries a numeric code and a message. build() maps a thrown Throwable to one of
 * four local codes and a localized message. toResponseException and toResultException repackage
 * the same code and message as a Response or as a Result.Error that wraps a ServerException.
 */
package com.oplus.community.common.net.error

import com.google.gson.JsonParseException
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.result.Result
import com.oplus.community.resources.R
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CommonApiException(
    val code: Int = -1,
    val errMsg: String? = null,
    override val cause: Throwable? = null
) : RuntimeException(errMsg, cause) {

    fun <T> toResponseException(): Response<T>{
        return Response(code, errMsg)
    }

    fun <T> toResultException(): Result<T>{
        // A null errMsg is replaced with fixed fallback text, because ServerException needs a
        // non-null message.
        return Result.Error(ServerException(code, errMsg ?: "app local responseToResult error"))
    }

    companion object{
        private const val CODE_JSON_PARSE_ERROR = 4010
        private const val CODE_NET_ERROR = 4000
        private const val CODE_TIMEOUT = 4080
        private const val CODE_SERVER_ERROR = 5000
        /**
         * These strings are read once, when the companion object is first initialized, so
         * BaseApp.getInstance() must already be available then, and the same values are kept
         * afterwards.
         */
        private val tipsNetworkAnomaly = getStringByResId(R.string.error_network_anomaly)
        private val tipsNetworkConnectionFailed = getStringByResId(R.string.error_network_connection_failed)
        private val tipsNetworkRequestTimedOut = getStringByResId(R.string.error_network_Request_timed_out)
        private val tipsDataParsingError = getStringByResId(R.string.error_data_parsing_error)

        private fun getStringByResId(resId: Int): String {
            return BaseApp.getInstance().getNormalString(resId)
        }

        /**
         * Example: a SocketTimeoutException gives 4080, and a FileNotFoundException reaches the
         * IOException branch and gives 4000. An HttpException for status 404 gives 4000 with the
         * message "<anomaly text>:404,<reason>". An unmatched NullPointerException gives 5000 with
         * its own message, which may be null.
         */
        fun build(e: Throwable): CommonApiException{
            // Timeout exceptions are IOExceptions, so they are matched first
            return when(e){
                is HttpException -> CommonApiException(CODE_NET_ERROR, "$tipsNetworkAnomaly:${e.code()},${e.message()}")
                is ConnectTimeoutException -> CommonApiException(CODE_TIMEOUT, tipsNetworkRequestTimedOut)
                is SocketTimeoutException -> CommonApiException(CODE_TIMEOUT, tipsNetworkRequestTimedOut)
                is UnknownHostException -> CommonApiException(CODE_NET_ERROR, tipsNetworkConnectionFailed)
                is IOException -> CommonApiException(CODE_NET_ERROR, tipsNetworkConnectionFailed)
                is JsonParseException -> CommonApiException(CODE_JSON_PARSE_ERROR, tipsDataParsingError)
                is JSONException -> CommonApiException(CODE_JSON_PARSE_ERROR, tipsDataParsingError)
                else -> CommonApiException(CODE_SERVER_ERROR, e.message)
            }
        }
    }
}
