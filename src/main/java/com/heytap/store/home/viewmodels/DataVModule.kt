/*
 * Plain mutable holder for one homepage module, pairing its raw data and request response with a
 * list position, support flag and activity time window.
 */
package com.heytap.store.home.viewmodels

import com.heytap.store.home.http.response.HomepageModuleResponse

class DataVModule {
    var showNewVersionApp: Boolean? = true
    var moduleId: String = "";  
    //模块的原始数据
    var data: Any? = null
    /**
     * Starts at -1 until a position is assigned.
     */
    var position: Int = -1
    //模块的请求返回
    var responseData: HomepageModuleResponse? = null;
    var activityCodeList: ArrayList<String>? = null;
    //是否展示
    var support: Boolean? = false
    
    var currentTimeStamp : Long? = 0
    var activityStartTime: Long = 0
    var activityEndTime: Long = 0
    var activityCode: String? = ""

}
