/*
 * Each call builds a TwitterShareProvider for the activity and entity, takes a new service from it
 * and returns that service's startService result.
 */
package com.heytap.store.platform.share.channel.twitter.share

import android.app.Activity
import com.heytap.store.platform.share.channel.twitter.TwitterEntity

/** Shares a TwitterEntity through a new TwitterShareService. */
class TwitterShareMethod {
    fun share(activity: Activity, entity: TwitterEntity) = TwitterShareProvider(activity, entity).newService().startService()
}
