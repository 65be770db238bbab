/*
 * Contract for listing third-party login channels and running login or logout on one, fetched
 * through ARouter; ThirdClient implements it.
 */
package com.platform.usercenter.account.third.api

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.basic.core.mvvm.Resource
import java.lang.reflect.InvocationTargetException

/**
 * Description：三方渠道登录提供者
 *
 */
interface IThirdPartyLoginProvider : IProvider {
    /**
     * ThirdClient lists only registered types whose app is installed.
     */
    fun supportType(): List<ThirdType>

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * activity defaults to null so callers may omit it; the checked exceptions arise when the
     * channel implementation is built reflectively.
     */
    fun login(activity: FragmentActivity? = null, type: ThirdType): LiveData<Resource<ThirdPartyBean>>?

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Unlike login, the activity is required here; the result is nullable.
     */
    fun logout(activity: FragmentActivity, type: ThirdType): LiveData<Resource<ThirdPartyBean>>?
}
