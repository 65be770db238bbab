/*
 * Downloads a splash file by taking a new SplashServiceProxy from OrbitServer.use when the
 * repository is built, then running its Retrofit call on the calling thread.
 */
package com.oplus.community.screens.repository

import androidx.annotation.WorkerThread

import com.oplus.community.gateway.OrbitServer

import dagger.hilt.android.scopes.ViewModelScoped

import java.io.IOException

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

@ViewModelScoped
class DefaultSplashRepository @Inject constructor() : SplashRepository {

    private val splashService = OrbitServer.use(SplashService::class.java)

    /**
     * Execute the download file request.
     *
     * @param url The URL of the file.
     */
    @WorkerThread
    @Throws(IOException::class)
    override suspend fun downloadFile(url: String): Response<ResponseBody> {
        // execute() blocks until the response headers arrive and throws IOException on network
        // failure; the streamed body is not read here, so the caller must read and close it.
        return splashService.getService().downloadFile(url).execute()
    }
}
