package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.router.Navigator

/**
 * A fun interface, so a handler can also be given as a lambda.
 */
fun interface PathHandler {
    /*
     * handles a special path of a visited url
     * returns null when the path can't be handled
     */
    fun handle(context: Context, params: Map<String, String>):Navigator?
}
