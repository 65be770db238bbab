/*
 * Maps each navigation page to the activity that shows it, and fills a DestinationBuilder's extras
 * from string parameters for the same pages. Both use exhaustive when blocks over Destination.Page
 * with no else branch, so any new page value must be handled in both places.
 */
package com.oplus.community.internal.util

import com.oplus.community.api.navigation.Destination
import com.oplus.community.api.navigation.DestinationBuilder
import com.oplus.community.shorts.ArenaFullscreenActivity
import com.oplus.community.threads.RecommendListActivity
import com.oplus.community.threads.ThreadsDetailsActivity

val Destination.targetClass: Class<*>
    get() = when (page) {
        Destination.Page.VIDEO_FEED -> ArenaFullscreenActivity::class.java
        Destination.Page.RECOMMENDS -> RecommendListActivity::class.java
        Destination.Page.THREADS_DETAILS -> ThreadsDetailsActivity::class.java
    }

/**
 * Each key is optional: a missing key is skipped, and so is a numeric one whose value fails
 * toLongOrNull (for example "tid" = "abc"), while "12" becomes 12L. Only "spu" is passed through
 * as a string.
 */
fun DestinationBuilder.putExtras(page: Destination.Page, params: Map<String, String>) {
    when (page) {
        Destination.Page.VIDEO_FEED -> {
            extras {
                params["videoId"]?.toLongOrNull()?.let {
                    param("com.oplus.community.shorts.Extras.KEY_VIDEO_ID", it)
                }
                params["contentPoolId"]?.toLongOrNull()?.let {
                    param("com.oplus.community.shorts.Extras.KEY_CONTENT_POOL_ID", it)
                }
                params["spu"]?.let {
                    param("com.oplus.community.shorts.Extras.KEY_SPU_ID", it)
                }
                params["tid"]?.toLongOrNull()?.let {
                    param("com.oplus.community.shorts.Extras.KEY_THREAD_ID", it)
                }
                // Each branch adds the entry-name extra unconditionally, even when no other
                // parameter was present.
                param("com.oplus.community.shorts.Extras.KEY_Entry_Name", "StoreSDK")
            }
        }

        // This page only takes spu, so videoId, contentPoolId and tid are ignored even if
        // supplied.
        Destination.Page.RECOMMENDS -> {
            extras {
                params["spu"]?.let {
                    param("com.oplus.community.shorts.Extras.KEY_SPU_ID", it)
                }
                param("com.oplus.community.shorts.Extras.KEY_Entry_Name", "StoreSDK")
            }
        }

        Destination.Page.THREADS_DETAILS -> {
            extras {
                params["spu"]?.let {
                    param("com.oplus.community.shorts.Extras.KEY_SPU_ID", it)
                }
                params["tid"]?.toLongOrNull()?.let {
                    param("com.oplus.community.shorts.Extras.KEY_THREAD_ID", it)
                }
                param("com.oplus.community.shorts.Extras.KEY_Entry_Name", "StoreSDK")
            }
        }
    }
}
