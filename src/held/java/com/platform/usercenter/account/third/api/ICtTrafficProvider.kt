/*
 * Provider contract for a pre-login request; ThirdClient passes CT or CM as the type.
 */
package com.platform.usercenter.account.third.api

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

interface ICtTrafficProvider : IProvider {
    fun requestPreLogin(type: String): LiveData<Resource<String>>
}
