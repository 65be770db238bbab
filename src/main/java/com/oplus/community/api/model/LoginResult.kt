package com.oplus.community.api.model

/**
 * Represents the result of a login operation.
 *
 * This sealed class provides a type-safe way to handle different login outcomes:
 * - [Success]: Login completed successfully with an access token
 * - [Cancel]: User cancelled the login operation
 * - [Failure]: Login failed due to an error
 *
 * ## Usage
 * ```kotlin
 * when (result) {
 *     is LoginResult.Success -> {
 *         val token = result.accessToken
 *     }
 *     is LoginResult.Cancel -> {
 *         // User cancelled login
 *     }
 *     is LoginResult.Failure -> {
 *         val error = result.exception
 *     }
 * }
 * ```
 */
sealed class LoginResult {
    /**
     * Indicates whether this result represents a successful login.
     */
    val isSuccess get() = this is Success

    /**
     * Indicates whether this result represents a cancelled login.
     */
    val isCancel get() = this is Cancel

    /**
     * Indicates whether this result represents a failed login.
     */
    val isFailure get() = this is Failure

    /**
     * Represents a successful login result.
     *
     * @property accessToken The access token returned by the login.
     */
    data class Success(val accessToken: String) : LoginResult()

    /** Represents a cancelled login operation. */
    data object Cancel : LoginResult()

    /**
     * Represents a failed login operation.
     *
     * @property exception The error that caused the login to fail.
     */
    data class Failure(val exception: Throwable) : LoginResult()
}
