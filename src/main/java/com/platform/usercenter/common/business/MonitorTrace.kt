/*
 * Builds a flat string map for a page-load monitoring event: fixed routing keys plus the six
 * values from the caller. Each call returns a new map.
 */
package com.platform.usercenter.common.business

/**
 * 监控模块-log服务上传
 *
 */
object MonitorTrace {

    @JvmStatic
    fun pageLoad(
        pageId: String?,
        dpt: String?,
        fcp: String?,
        totalTime: String?,
        netType: String?,
        operateId: String?
    ): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()

        // 固定参数
        map["method_id"] = "page_load" // 埋点使用id
        map["obus_id"] = "127900"
        map["log_tag"] = "tech" // 日志类型
        map["event_id"] = "monitor" // 日志code
        map["type"] = "page_load" // Map key

        // 本次埋点 具体参数
        map["page_id"] = pageId.toString()
        // toString turns a null argument into the text "null", so the key is still present and
        // never dropped.
        map["dpt"] = dpt.toString()
        map["fcp"] = fcp.toString()
        map["total_time"] = totalTime.toString()
        map["net_type"] = netType.toString()
        map["operate_id"] = operateId.toString()

        return map
    }
}
