/*
 * Sealed, so a when over Errors covers exactly these three cases. code holds the HTTP status, or
 * -1 for ConnectFailedException, which also keeps the underlying cause.
 */
package io.http2.error

/**
 * HTTP-level failures: a 4xx answer ([ClientRequestException]), a 5xx answer
 * ([ServerResponseException]) or no answer at all ([ConnectFailedException]).
 */
sealed class Errors(val code: Int, message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {

    class ClientRequestException(code: Int, message: String?) : Errors(code, message)

    class ServerResponseException(code: Int, message: String?) : Errors(code, message)

    class ConnectFailedException(message: String, cause: Throwable?) : Errors(-1, message, cause)

    override fun toString(): String = "${javaClass.simpleName}(code=$code, message=$message)"
}
