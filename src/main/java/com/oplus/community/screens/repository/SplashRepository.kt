package com.oplus.community.screens.repository

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Source of splash file downloads.
 */
interface SplashRepository {

    /**
     * Execute the download file request.
     *
     * @param url The URL of the file.
     */
    @Throws(IOException::class)
    suspend fun downloadFile(url: String): Response<ResponseBody>
}
