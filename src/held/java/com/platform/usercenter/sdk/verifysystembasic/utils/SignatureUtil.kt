/*
 * Appends the key=Constant.APPCET pair to a parameter string, adding a joining "&" when one is
 * needed.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.text.TextUtils

object SignatureUtil {

    /**
     * 签名方法
     */
    fun sign(signParams: String): String? {
        var signParams = signParams
        // Input "a=1" becomes "a=1&key=" plus APPCET. Empty input gets no "&" and yields just
        // "key=" plus APPCET.
        if (!TextUtils.isEmpty(signParams) && !signParams.endsWith("&")) {
            signParams = "$signParams&"
        }
        return signParams + "key=" + Constant.APPCET
    }

}
