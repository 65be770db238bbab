/*
 * Reports invalid device and app properties as "app_platform_apm" events whose ids follow
 * system_property_error_<property>_error. Every payload carries error_message, phone_model and
 * property. The public reporters send fixed messages from inside doAsync. The internal
 * reportOtherPropertyError instead sends caller-supplied text directly on the calling thread. When
 * DataReportHelper.dataReporter is null, the safe call skips the send.
 */
package com.heytap.store.base.core.datareport.helper

import com.afollestad.assent.Permission
import com.google.gson.Gson
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.DeviceUtils

object ReportSystemPropertyHelper {


    /**
     * A null message or property becomes an empty string, so both keys are always present. This
     * method has no doAsync of its own, so it runs wherever it is called.
     */
    internal fun reportOtherPropertyError(
        errorMessage: String?,
        property: String?
    ) {
        DataReportHelper.dataReporter?.onEvent(
            "app_platform_apm",
            "system_property_error_other_property_error",
            mapOf(
                "error_message" to (errorMessage ?: ""),
                "phone_model" to DeviceUtils.getPhoneModel(),
                "property" to (property ?: ""),
            )
        )
    }

    /**
     * androidId错误
     */
    fun reportAndroidIdError(androidId: String?) {
        // Besides the fixed keys, this sends the androidId value it was given, with null mapped to
        // an empty string.
        doAsync {
            // mapOf builds a read-only map, and its values, including the phone_model lookup, are
            // taken when the block runs.
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_android_id_error",
                mapOf(
                    "error_message" to "androidId is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "androidId",
                    "androidId" to (androidId ?: ""),
                )
            )
        }
    }

    /**
     * DeviceUUID错误
     */
    fun reportDeviceUUIDError() {
        // Takes no argument, so only the fixed message and property name are sent. The imei,
        // osVersion, serialNumber, sn, versionCode and versionName reporters below have the same
        // shape.
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_device_uuid_error",
                mapOf(
                    "error_message" to "deviceUUID is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "deviceUUID",
                )
            )
        }
    }

    /**
     * Imei 错误
     */
    fun reportImeiError() {
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_imei_error",
                mapOf(
                    "error_message" to "imei is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "imei",
                )
            )
        }
    }

    /**
     * 系统版本错误
     */
    fun reportOsVersionError() {
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_os_version_error",
                mapOf(
                    "error_message" to "osVersion is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "osVersion",
                )
            )
        }
    }

    /**
     * 权限列表错误
     */
    fun reportPermissionsError(permission: List<Permission>) {
        // A new Gson instance turns the list into a JSON array string under permissionList, and an
        // empty list gives "[]". How each Permission entry looks in that string depends on how
        // Gson serializes that type.
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_permission_error",
                mapOf(
                    "error_message" to "permissions is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "permissions",
                    "permissionList" to Gson().toJson(permission),
                )
            )
        }
    }


    /**
     * 序列号错误
     */
    fun reportSerialNumberError() {
        // serialNumber and sn are reported as separate properties with separate event ids.
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_serial_number_error",
                mapOf(
                    "error_message" to "serialNumber is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "serialNumber",
                )
            )
        }
    }

    /**
     * SN错误
     */
    fun reportSnError() {
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_sn_error",
                mapOf(
                    "error_message" to "sn is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "sn",
                )
            )
        }
    }

    /**
     * 版本号错误
     */
    fun reportVersionCodeError() {
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_version_code_error",
                mapOf(
                    "error_message" to "versionCode is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "versionCode",
                )
            )
        }
    }

    /**
     * 版本名称错误
     */
    fun reportVersionNameError() {
        // versionName has its own event, separate from versionCode.
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "system_property_error_version_name_error",
                mapOf(
                    "error_message" to "versionName is error",
                    "phone_model" to DeviceUtils.getPhoneModel(),
                    "property" to "versionName",
                )
            )
        }
    }

}
