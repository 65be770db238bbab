/*
 * Provider contract for fetching a token early; ThirdClient calls it when the SIM operator is CU.
 */
package com.platform.usercenter.account.third.api

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

interface ICuTrafficProvider : IProvider {
    fun preGetToken(): LiveData<Resource<String>>
}
