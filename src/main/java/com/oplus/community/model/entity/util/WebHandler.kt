/*
 * Resolves a link to a navigator: the home tab of main/activity, or the result of openUrl for a
 * given url.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import android.net.Uri
import com.oplus.community.common.net.util.OPRequestUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

object WebHandler : PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator {
        // This check comes before the url is read, so in this case a url parameter is ignored.
        if (OPRequestUtils.isFromStore()) return TheRouter.build("main/activity").withString("key_tab_name", "home")
        val url = params["url"]
        if (url != null) {
            val uri = Uri.parse(url)
            return openUrl(url, uri)
        }
        return TheRouter.build("main/activity").withString("key_tab_name", "home")
    }
}
