/*
 * Wraps one CloudConfigCtrl to fetch area host lists for a config code and report them through a
 * CallBack. Construction registers a network gate that reads AreaManager.isNetRequestEnable
 * whenever it is invoked, so later toggles take effect without rebuilding the context.
 * hostObservable builds one Response per call, fills it from the observable's data or error
 * message, and passes it to the caller.
 */
package com.oplus.nearx.globalurl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.globalurl.entity.Response
import com.oplus.nearx.net.INetworkCallback

class AreaContext constructor(cloudConfig: CloudConfigCtrl) {
    @Volatile
    private var cloudConfigCtrl: CloudConfigCtrl

    init {
        cloudConfigCtrl = cloudConfig
        cloudConfigCtrl.regComponent(
            INetworkCallback::class.java,
            INetworkCallback { AreaManager.isNetRequestEnable })
    }


    fun checkUpdate() {
        cloudConfigCtrl.checkUpdate()
    }

    fun hostObservable(
        configCode: String,
        countryCode: String? = "",
        isLongLink: Boolean,
        callBack: CallBack
    ) {
        synchronized(AreaContext::class.java) {
            val response = Response()
            var cc = countryCode
            // A null or empty country code falls back to the controller's region code, so the
            // query carries a region even when the caller gives none.
            if (cc == null || cc.isEmpty()) {
                cc = cloudConfigCtrl.regionCode()
            }
            val areaHostService = cloudConfigCtrl.create(
                AreaHostService::class.java,
                configCode,
                1
            )
            val observable = areaHostService.observeHost(
                mapOf(
                    "countryCode" to cc
                )
            )
                .subscribeOn(Scheduler.io())
            // Long links use subscribe, so the callback may fire on each emission with the same
            // Response object mutated in place; other links use subscribeOnce. An error only
            // overwrites errorMessage and leaves any earlier areaEntity in place.
            if (isLongLink) {
                observable.subscribe({
                    with(response) {
                        areaEntity = it
                        errorMessage = "配置项数据读取成功"
                    }

                    callBack.invoke(response)

                }, {
                    with(response) {
                        errorMessage = it.message.toString()
                    }
                    callBack.invoke(response)
                })
            } else {
                observable.subscribeOnce({
                    with(response) {
                        areaEntity = it
                        errorMessage = "配置项数据读取成功"
                    }
                    callBack.invoke(response)
                }, {
                    with(response) {
                        errorMessage = it.message.toString()
                    }
                    callBack.invoke(response)
                })
            }


        }
    }

}
