package com.heytap.store.web.iInterface

import com.braratra.offlinepkg.api.IParamProvider

/**
 * 参数注入提供器，需要的话添加
 */
interface IOfflinePkgParamProvider : IParamProvider {

}
