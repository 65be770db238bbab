/*
 * Reports failures of third-party SDKs (account, guid, obus, opush and risk control) as
 * "app_platform_apm" events through DataReportHelper.dataReporter. Each public method fixes an
 * event id and an sdk_name, then hands off to one of two private senders: reportSDKInitError for
 * init failures, or reportSDKInterfaceError for failures of a named interface. Both senders build
 * the payload with getReportParams and send it on the caller's thread. When dataReporter is null,
 * the safe call drops the event silently.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.platform.tools.DeviceUtils

object ReportSDKHelper {

    /**
     * Builds a new map for each report and replaces null error text, code or SDK name with an
     * empty string, so the four base keys are always present. For example, errorMsg null,
     * errorCode "500" and sdkName "guid" give error_message "", err_code "500" and sdk_name
     * "guid", plus phone_model.
     */
    private fun getReportParams(
        errorMsg: String?,
        errorCode: String?,
        sdkName: String?,
        sdkInterface: String? = "",
    ): MutableMap<String, Any> {
        val paramsMap = HashMap<String, Any>()
        paramsMap["error_message"] = errorMsg ?: ""
        paramsMap["err_code"] = errorCode ?: ""
        paramsMap["sdk_name"] = sdkName ?: ""
        paramsMap["phone_model"] = DeviceUtils.getPhoneModel()
        // The interface key is added only for non-blank text: null, "" and "   " all leave it out,
        // and because the default is "", init reports never carry it. The check also smart-casts
        // sdkInterface to non-null for the put.
        if (!sdkInterface.isNullOrBlank())
            paramsMap["interface"] = sdkInterface
        return paramsMap
    }

    /**
     * Passes no sdkInterface, so the default "" applies and the payload holds only the four base
     * keys.
     */
    private fun reportSDKInitError(
        eventId: String,
        sdkName: String,
        errorMsg: String?,
        errorCode: String?
    ) {
        DataReportHelper.dataReporter?.onEvent(
            "app_platform_apm",
            eventId,
            getReportParams(
                errorCode = errorCode,
                errorMsg = errorMsg,
                sdkName = sdkName
            )
        )
    }

    /**
     * Sends the same way as reportSDKInitError but forwards sdkInterface; for example, "getToken"
     * arrives as interface "getToken" in the map.
     */
    private fun reportSDKInterfaceError(
        eventId: String,
        sdkName: String,
        sdkInterface: String?,
        errorMsg: String?,
        errorCode: String?
    ) {
        DataReportHelper.dataReporter?.onEvent(
            "app_platform_apm",
            eventId,
            getReportParams(
                errorCode = errorCode,
                errorMsg = errorMsg,
                sdkName = sdkName,
                sdkInterface = sdkInterface
            )
        )
    }

    /**
     * 账号SDK初始化错误
     */
    fun reportAccountInitError(errorCode: String? = "", errorMsg: String? = "") {
        // Event ids follow third_party_sdk_error_sdk_<sdk>_init_error, and sdk_name repeats the
        // <sdk> part; every init reporter below keeps this pattern. A default "" and a passed null
        // both end up as empty strings.
        reportSDKInitError(
            eventId = "third_party_sdk_error_sdk_account_init_error",
            sdkName = "account",
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    /**
     * 账号SDK接口错误
     */
    fun reportAccountInterfaceError(
        sdkInterface: String?,
        errorCode: String? = "",
        errorMsg: String? = ""
    ) {
        // Interface reporters take sdkInterface first and without a default, so every call must
        // pass it, though a null is accepted and then left out of the payload.
        reportSDKInterfaceError(
            eventId = "third_party_sdk_error_sdk_account_interface_error",
            sdkName = "account",
            errorCode = errorCode,
            errorMsg = errorMsg,
            sdkInterface = sdkInterface
        )
    }

    /**
     * Guid初始化错误
     */
    fun reportGuidInitError(errorCode: String? = "", errorMsg: String? = "") {
        reportSDKInitError(
            eventId = "third_party_sdk_error_sdk_guid_init_error",
            sdkName = "guid",
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    /**
     * Guid接口错误
     */
    fun reportGuidInterfaceError(
        sdkInterface: String?,
        errorCode: String? = "",
        errorMsg: String? = ""
    ) {
        reportSDKInterfaceError(
            eventId = "third_party_sdk_error_sdk_guid_interface_error",
            sdkName = "guid",
            errorCode = errorCode,
            errorMsg = errorMsg,
            sdkInterface = sdkInterface
        )
    }

    /**
     * OBus初始化错误
     */
    fun reportOBusInitError(errorCode: String? = "", errorMsg: String? = "") {
        reportSDKInitError(
            eventId = "third_party_sdk_error_sdk_obus_init_error",
            sdkName = "obus",
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    /**
     * OBus接口错误
     */
    fun reportOBusInterfaceError(
        sdkInterface: String?,
        errorCode: String? = "",
        errorMsg: String? = ""
    ) {
        reportSDKInterfaceError(
            eventId = "third_party_sdk_error_sdk_obus_interface_error",
            sdkName = "obus",
            errorCode = errorCode,
            errorMsg = errorMsg,
            sdkInterface = sdkInterface
        )
    }

    /**
     * OPush初始化错误
     */
    fun reportOPushInitError(errorCode: String? = "", errorMsg: String? = "") {
        reportSDKInitError(
            eventId = "third_party_sdk_error_sdk_opush_init_error",
            sdkName = "opush",
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    /**
     * OPush接口错误
     */
    fun reportOPushInterfaceError(
        sdkInterface: String?,
        errorCode: String? = "",
        errorMsg: String? = ""
    ) {
        reportSDKInterfaceError(
            eventId = "third_party_sdk_error_sdk_opush_interface_error",
            sdkName = "opush",
            errorCode = errorCode,
            errorMsg = errorMsg,
            sdkInterface = sdkInterface
        )
    }

    /**
     * 风控初始化错误
     */
    fun reportRiskControlInitError(errorCode: String? = "", errorMsg: String? = "") {
        // risk_control keeps its underscore in both the event id and sdk_name.
        reportSDKInitError(
            eventId = "third_party_sdk_error_sdk_risk_control_init_error",
            sdkName = "risk_control",
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    /**
     * 风控接口错误
     */
    fun reportRiskControlInterfaceError(
        sdkInterface: String?,
        errorCode: String? = "",
        errorMsg: String? = ""
    ) {
        reportSDKInterfaceError(
            eventId = "third_party_sdk_error_sdk_risk_control_interface_error",
            sdkName = "risk_control",
            errorCode = errorCode,
            errorMsg = errorMsg,
            sdkInterface = sdkInterface
        )
    }

}
