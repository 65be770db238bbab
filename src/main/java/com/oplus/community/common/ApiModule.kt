/*
 * Hilt module in the singleton component that supplies one ConnectivityManager for the whole app.
 */
package com.oplus.community.common

import android.content.Context
import android.net.ConnectivityManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager {
        // Looked up through the application context, so the service is not tied to any Activity.
        return context.applicationContext.getSystemService(ConnectivityManager::class.java)
    }
}
