package com.oplus.community.common.result

/**
 * `true` if [Result] is of type [Success] and its value is not null.
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null

/**
 * Returns the encapsulated value if this instance represents [Success] or throws encapsulated exception if it is [Error].
 *
 * Throws an exception if this instance represents [Loading] or [NETWORK].
 */
fun <T> Result<T>.data(): T {
    // Loading and NETWORK both end in NoSuchElementException, so only Success returns.
    when (this) {
        is Result.Error -> throw exception
        is Result.Success -> return this.data
        else -> throw NoSuchElementException("Not success.")
    }
}

/**
 * Returns the encapsulated value if this instance represents [Success] or null if not.
 */
fun <T> Result<T>.dataOrNull(): T? {
    // Error, Loading and NETWORK all give null, as does Success holding null.
    return if (this is Result.Success) {
        this.data
    } else {
        null
    }
}

/**
 * Applies [onSuccess] if this instance represents [Result.Success], or [onFailure] if this instance represents [Result.Error].
 */
inline fun <T> Result<T>.fold(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) {
    when (this) {
        is Result.Error -> onFailure(exception)
        is Result.Success -> onSuccess(this.data)
        // Loading and NETWORK invoke neither callback, so a caller waiting on fold may see nothing
        // happen.
        Result.Loading -> {}
        Result.NETWORK -> {}
    }
}
