/*
 * Share contract: send an entity from an Activity and report to an optional listener.
 */
package com.heytap.store.platform.share

import android.app.Activity

// 普通的分享处理接口
interface IShare {
    fun share(
        activity: Activity,
        entity: ShareEntity,
        listener: IShareListener?
    )
}
