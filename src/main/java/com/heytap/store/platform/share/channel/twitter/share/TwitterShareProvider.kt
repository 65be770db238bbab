/*
 * Factory that builds a TwitterShareService from the activity and entity it holds. Both properties
 * are mutable, so each newService call creates a new service from their current values.
 */
package com.heytap.store.platform.share.channel.twitter.share

import android.app.Activity

import com.heytap.store.platform.share.channel.twitter.TwitterEntity
import com.heytap.store.platform.share.sdk.share.ShareProvider

class TwitterShareProvider(
    var activity: Activity,
    var shareEntity: TwitterEntity
) : ShareProvider<TwitterShareService> {

    override fun newService(): TwitterShareService {
        return TwitterShareService(activity, shareEntity)
    }

}
