/*
 * Declares how link and image sharing are launched, alongside initialize and clean calls; each
 * launch takes an optional OptionItem callback that defaults to null.
 */
package com.oplus.community.common.service

import android.content.Context

interface IShareService {
    fun initialize()

    fun clean()

    /**
     * 用于调起链接分享
     */
    fun launchShare(context: Context, shareParams: LinkShareParams, handleCallbacks: ((OptionItem) -> Unit)? = null)

    /**
     *  用于调起图片分享
     */
    fun launchImageShare(context: Context, shareParams: ImageShareParams, handleCallbacks: ((OptionItem) -> Unit)? = null)
}
