package com.oplus.community.common.result

/**
 * A generic class that holds a value with its loading status.
 *
 */
sealed class Result<out R> {
    /**
     * Success may hold null data; succeeded treats that as failure.
     */
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * Loading and NETWORK carry no data and no exception.
     */
    data object Loading : Result<Nothing>()

    /**
     * No network
     */
    data object NETWORK : Result<Nothing>()

    /**
     * The when needs no else because Result is sealed, so adding a subtype forces a new branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
            NETWORK -> "No Network"
        }
    }
}
