/*
 * Contract VerifyImpl fulfils for VerifyAgent. init prepares shared SDK state, and the two start
 * methods launch the teen and general verification screens, each taking a Handler for results.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.content.Context
import android.os.Handler

import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig

interface VerifyAgentInterface {

    fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        processToken: String = "",
        handler: Handler
    )

    fun startVerifyForResult(activity: Context, param: VerifyBusinessParamConfig,
                             handler: Handler, isPanel: Boolean? = false,
                             extraParams: VerifyBusinessExtraParams? = null)

    fun init(context: Context)

}
