/*
 * Holds the application context and sets up BigImageViewer with a Glide-based loader. Reading
 * applicationContext before initialize throws, because it is lateinit.
 */
package com.oplus.microfiche.internal

import android.content.Context
import com.github.piasy.biv.BigImageViewer
import com.oplus.community.common.net.OkHttpClientInstance
import com.oplus.community.common.net.ServiceCreator
import com.oplus.microfiche.internal.glide.GlideImageLoader

object MicroficheApp {

    lateinit var applicationContext: Context

    fun initialize(context: Context) {
        applicationContext = context.applicationContext
        BigImageViewer.initialize(
            GlideImageLoader.with(
                applicationContext,
                ServiceCreator.getOkhttpClient() ?: OkHttpClientInstance.okHttpClient
            )
        )
    }

}
