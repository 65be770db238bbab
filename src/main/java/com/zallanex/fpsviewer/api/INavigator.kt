/*
 * Opens screens from a given Context; toJankDetailsActivity also needs the jankId of the entry to
 * show.
 */
package com.zallanex.fpsviewer.api

import android.content.Context
import com.zallanex.fpsviewer.transfer.ITransfer

interface INavigator : ITransfer {
    fun toFpsChatActivity(context: Context)
    fun toJankInfosActivity(context: Context)
    fun toJankDetailsActivity(context: Context,jankId:Long)
}
