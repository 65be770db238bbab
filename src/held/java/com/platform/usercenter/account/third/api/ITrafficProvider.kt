/*
 * Operator login contract whose codes are compared with the SIM operator; hasTrafficLogin defaults
 * to true, while EmptyTrafficProvider overrides it with false.
 */
package com.platform.usercenter.account.third.api

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

/**
 * Description：运营商登录提供者
 *
 */
interface ITrafficProvider : IProvider {
    companion object {
        const val UN = "UN"//不清楚
        const val CU = "CU" //联通
        const val CT = "CT" // 电信
        const val CM = "CM" // 移动
    }

    fun hasTrafficLogin() = true
    fun trafficLogin(): LiveData<Resource<String>>
}
