/*
 * Reports a verify or complete result back to the caller through a Messenger.
 * sendVerifyResultMessage picks one of two mappers based on operateType. The chosen mapper
 * normalizes the mutable code on InnerVerifyResultData and builds a VerifyResultData. That result
 * is serialized with JsonUtils.toJson into a Bundle under a fixed key and sent in a pooled
 * Message.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils

import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.tools.log.UCLogUtil

object SendMsgUtil {
    fun sendVerifyResultMessage(
        messenger: Messenger?,
        verifyResultData: InnerVerifyResultData?,
        businessId: String? = null,
        requestCode: String? = null,
        operateType: String? = null
    ) {
        // Without a messenger nothing is sent, and no Message is taken from the pool.
        if (messenger == null) return
        val message = Message.obtain()
        // A null result still sends a Message, but with no data bundle.
        if (verifyResultData != null) {
            // operateType is matched case-insensitively. VERIFY_TYPE and TEENAGE_TYPE share the
            // same mapping. Any other value, including null, gives null, which toJson turns into
            // an empty string in the bundle.
            val vData =
                if ("VERIFY_TYPE".equals(
                        operateType,
                        true
                    )
                ) createVerifyResultData(
                    verifyResultData,
                    businessId,
                    requestCode
                ) else if ("COMPLETE_TYPE".equals(
                        operateType,
                        true
                    )
                ) createCompleteResultData(
                    verifyResultData,
                    businessId,
                    requestCode
                ) else if ("TEENAGE_TYPE".equals(
                        operateType,
                        true
                    )
                ) createVerifyResultData(
                    verifyResultData,
                    businessId,
                    requestCode
                ) else null
            val bundle = Bundle()
            bundle.putString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT", JsonUtils.toJson(vData))
            message.data = bundle
        }
        try {
            UCLogUtil.i(WebViewObserver.TAG, "send verify result msg")
            messenger.send(message)
        } catch (e: RemoteException) {
            UCLogUtil.e(WebViewObserver.TAG, e)
        }
    }

    /**
     * Overwrites resultData.code as a side effect. A non-empty ticket wins over cancel, so data
     * with ticket "t" and cancel true maps to SUCCESS.
     */
    private fun createVerifyResultData(
        resultData: InnerVerifyResultData,
        businessId: String?,
        requestCode: String?
    ): VerifyResultData {
        if (!TextUtils.isEmpty(resultData.data?.ticket)) {
            resultData.code = "VERIFY_RESULT_CODE_SUCCESS"
        } else if (true == resultData.data?.cancel) {
            resultData.code = "VERIFY_RESULT_CODE_CANCEL"
        } else {
            resultData.code = "VERIFY_RESULT_CODE_FAILED"
        }
        return VerifyResultData(resultData.code, resultData.msg, resultData.data?.ticket, businessId, requestCode)
    }

    private fun createCompleteResultData(
        resultData: InnerVerifyResultData,
        businessId: String?,
        requestCode: String?
    ): VerifyResultData {
        // "200" and the existing success code both become COMPLETE_RESULT_CODE_SUCCESS. Any code
        // other than the success and exist codes, including null, becomes CANCEL or FAILED
        // depending on data.cancel.
        when (resultData.code) {
            "COMPLETE_RESULT_CODE_SUCCESS",
            "200" -> {
                resultData.code = "COMPLETE_RESULT_CODE_SUCCESS"
            }
            "COMPLETE_RESULT_CODE_EXIST" -> {
                resultData.code = "COMPLETE_RESULT_CODE_EXIST"
            }
            else -> {
                if (true == resultData.data?.cancel) {
                    resultData.code = "COMPLETE_RESULT_CODE_CANCEL"
                } else {
                    resultData.code = "COMPLETE_RESULT_CODE_FAILED"
                }
            }
        }
        // Complete results never carry a ticket.
        return VerifyResultData(resultData.code, resultData.msg, null, businessId, requestCode)
    }
}
