/*
 * Single process-wide entry point for verification flows. Each start method first calls init, then
 * hands the request to the lazily created VerifyImpl delegate. init may fetch a DUID on a disk
 * thread and initializes the delegate once per process. The stored DUID comes from that fetch or
 * from setVerifySensitiveInfoInterface, whichever writes last.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.sdk.verifysystembasic.api.VerifySensitiveInfoInterface
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.VerifyImpl
import com.platform.usercenter.sdk.verifysystembasic.utils.AcOpenIdHelper
import com.platform.usercenter.tools.log.UCLogUtil

object VerifyAgent {
    /**
     * Guards the delegate's init so it runs only once; later init calls just log.
     */
    private var hasInit = false

    @JvmStatic
    private val mAgentDelegate: VerifyImpl by lazy { VerifyImpl() }

    @JvmStatic
    fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        handler: Handler
    ) {
        UCLogUtil.i("VerifyAgent", "startTeenageVerify")
        startTeenageVerifyForResult(
            activity,
            app,
            scene,
            "",
            handler
        )
    }

    /**
     * @param param 传递相关的验证业务参数信息
     * @param handler 传递事件信息
     * @param isPanel 是否以面板形式展示
     */
    @JvmStatic
    @JvmOverloads
    fun startVerifyForResult(activity: Context, param: VerifyBusinessParamConfig,
                             handler: Handler, isPanel: Boolean? = false,
                             extraParams: VerifyBusinessExtraParams? = null) {
        // Open-mode requests pass true here, so they skip the background DUID fetch in init.
        init(activity, param.isOpen())
        mAgentDelegate.startVerifyForResult(activity, param, handler, isPanel, extraParams)
    }

    @JvmStatic
    fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        processToken: String = "",
        handler: Handler
    ) {
        // The teen flow always calls init as not open, so the DUID fetch can run here.
        init(activity, false)
        mAgentDelegate.startTeenageVerifyForResult(
            activity,
            app,
            scene,
            processToken,
            handler
        )
    }

    @JvmStatic
    fun init(context: Context, isOpen: Boolean) {
        // TextUtils.isEmpty also treats a null interface result as empty, so the fetch runs before
        // any interface is set. It is asynchronous, so getDUID may still return the earlier value
        // right after init returns.
        if (TextUtils.isEmpty(mVerifySensitiveInfoInterface?.getDUID()) && !isOpen) {
            AppExecutors.getInstance().diskIO().execute {
                duid = AcOpenIdHelper.getInstance(context).duid
            }
        }
        if (!hasInit) {
            mAgentDelegate.init(context)
            UCLogUtil.i("VerifyAgent", "init () ")
            hasInit = true
        } else {
            UCLogUtil.i("VerifyAgent", "not init () ")
        }
    }

    private var duid: String = ""

    fun getDUID(): String? = duid

    var mVerifySensitiveInfoInterface: VerifySensitiveInfoInterface? = null

    /**
     * Copies the interface's DUID at once, so getDUID reflects it without waiting for init.
     */
    fun setVerifySensitiveInfoInterface(verifySensitiveInfoInterface: VerifySensitiveInfoInterface) {
        mVerifySensitiveInfoInterface = verifySensitiveInfoInterface
        duid = verifySensitiveInfoInterface.duid
    }
}
