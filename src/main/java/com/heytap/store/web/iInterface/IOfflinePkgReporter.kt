package com.heytap.store.web.iInterface

import com.braratra.offlinepkg.service.report.IReporter

/**
 * 数据上报接口
 */
interface IOfflinePkgReporter : IReporter {

}
