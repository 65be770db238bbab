/*
 * Maps the SIM operator code from TelephonyManager to a short label: CT, CM, CU, or UN when the
 * code is unknown. getSimOperator returns a code or the DEFAULT fallback, and getOperatorType then
 * checks that code against three fixed arrays in order, CT first.
 */
package com.platform.usercenter.account.third.utils

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.platform.usercenter.tools.log.UCLogUtil

object SimUtils {
    /**
     * Fallback code; getOperatorType skips all array checks for it and answers UN.
     */
    private val DEFAULT = "00000"
    private val CT_ARR = arrayOf("46003", "46005", "46011")
    private val CM_ARR = arrayOf("46000", "46002", "46004", "46007", "46008")
    private val CU_ARR = arrayOf("46001", "46006", "46009")

    private fun getSimOperator(context: Context): String {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simOperator = telephonyManager.getSimOperator()
            // An empty or null result is replaced by DEFAULT.
            if (!TextUtils.isEmpty(simOperator)) {
                return simOperator
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }

        return DEFAULT
    }

    fun getOperatorType(context: Context): String {
        val operator = getSimOperator(context)
        // Example: "46001" matches nothing in CT_ARR or CM_ARR, then matches CU_ARR, giving "CU";
        // a code found in no array falls through to "UN".
        if (!TextUtils.equals(DEFAULT, operator)) {
            for (sim in CT_ARR) {
                if (operator == sim) {
                    return "CT"
                }
            }
            for (sim in CM_ARR) {
                if (operator == sim) {
                    return "CM"
                }
            }
            for (sim in CU_ARR) {
                if (operator == sim) {
                    return "CU"
                }
            }
        }
        return "UN"
    }
}
