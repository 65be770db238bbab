/*
 * Declares the entry points of an offline package manager: setting it up with a context and
 * config, requesting package info, and answering WebView resource requests.
 */
package com.braratra.offlinepkg.api

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.braratra.offlinepkg.OfflinePkgManager

    interface IOfflinePkgManager{
        fun init(context: Context, config: OfflinePkgManager.Config)
        fun reqOfflinePkgInfo()
        fun getOfflineResponse(request: WebResourceRequest): WebResourceResponse?
    }
