/*
 * Keys for the Dispatcher qualifier; DispatchersModule maps Default and IO.
 */
package com.oplus.community.data.di

internal enum class CommunityDispatchers {
    Default, IO
}
