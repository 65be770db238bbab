package com.oplus.community.screens.repository

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Service definition of the splash service.
 */
interface SplashService {

    /**
     * Execute the download file request to download the file from [fileUrl].
     * The [Streaming] annotation is about stopping the program from loading large size files into memory.
     *
     * @param fileUrl The URL of the file.
     */
    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
