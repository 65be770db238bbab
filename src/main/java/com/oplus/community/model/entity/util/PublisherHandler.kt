/*
 * Base for link handlers that open the article publisher, where each subclass supplies its own
 * thread type.
 */
package com.oplus.community.model.entity.util

import com.oplus.community.model.entity.ThreadLoadParams
import com.therouter.TheRouter
import com.therouter.router.Navigator

abstract class PublisherHandler:PathHandler {
    /**
     * A numeric templateId builds prefill parameters for that template; a missing or non-numeric
     * one falls back to default parameters for the thread type.
     */
    fun handleWithThreadType(threadType:Int, params: Map<String, String>): Navigator {
        val transferParams = params["templateId"]?.toLongOrNull()?.let {
            ThreadLoadParams.generateParamsForPrefill(it, threadType)
        }?:ThreadLoadParams.generateDefaultParams(threadType)
        return TheRouter.build("publish/article").withParcelable("articleTransferParams", transferParams)
    }
}
