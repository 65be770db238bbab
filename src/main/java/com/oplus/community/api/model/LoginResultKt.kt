@file:JvmName("LoginResultKt")

package com.oplus.community.api.model

/**
 * Handles a [LoginResult] by calling the function that matches the result type.
 *
 * This provides a functional way to handle login results with guaranteed exhaustiveness.
 *
 * ## Usage
 * ```kotlin
 * result
 *     .fold(
 *         onSuccess = { token ->
 *             // Handle successful login
 *         },
 *         onCancel = {
 *             // Handle user cancellation
 *         },
 *         onFailure = { error ->
 *             // Handle error
 *         }
 *     )
 * ```
 *
 * @param onSuccess Function to call with the access token if login succeeded
 * @param onCancel Function to call if the login was cancelled
 * @param onFailure Function to call with the exception if login failed
 *
 * @see LoginResult
 */
fun LoginResult.fold(
    onSuccess: (accessToken: String) -> Unit,
    onCancel: () -> Unit,
    onFailure: (Throwable) -> Unit,
) {
    // The when has no else branch, so adding a new LoginResult subclass fails compilation here
    // until fold gains a matching callback. Exactly one callback runs per call.
    when (this) {
        is LoginResult.Success -> onSuccess(accessToken)
        is LoginResult.Cancel -> onCancel()
        is LoginResult.Failure -> onFailure(exception)
    }
}
