/*
 * Wraps the GlobalService interface with suspend methods for global settings, user agreements,
 * notices, message counts, credit tasks, check-in reminders, push settings and the user index.
 * Each method forwards straight to the service. Methods that take an optional ParametersBuilder
 * block pass it through ParametersBuilder.buildToHashMap and send the resulting map as the call's
 * parameters. The service is built once for each proxy instance, when the proxy is constructed.
 */
package com.oplus.community.data.retrofit

import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.entity.UserAgreementInfo
import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.ktx.ParametersBuilder
import com.oplus.community.gateway.services.OrbitServiceProxy

class GlobalServiceProxy : OrbitServiceProxy {

    /**
     * Created eagerly when the proxy is constructed; each proxy instance calls createService
     * exactly once.
     */
    val service: GlobalService = ServiceCreatorHelper.serviceCreator
        .createService(GlobalService::class.java)

    suspend fun getGlobalSetting(): Response<GlobalSettingInfo> = service.getGlobalSetting()

    suspend fun logout(block: (ParametersBuilder.() -> Unit)? = null) =
        service.logout(ParametersBuilder.buildToHashMap(block))

    suspend fun queryUserCountryCode() =
        service.queryUserCountryCode()

    suspend fun agreeBasicUserAgreement() = service.agreeBasicUserAgreement()

    suspend fun undoAgreeUserAgreement() = service.undoAgreeUserAgreement()

    suspend fun agreeUserAgreement() = service.agreeUserAgreement()

    suspend fun getGlobalNotices() = service.getGlobalNotices()

    suspend fun getNewMessageCount() = service.getNewMessageCount()

    /**
     * Overload that takes a parameter block. A bare getNewMessageCount() call binds to the
     * parameterless version above, because Kotlin prefers the overload that needs no default
     * arguments.
     */
    suspend fun getNewMessageCount(block: (ParametersBuilder.() -> Unit)? = null) =
        service.getNewMessageCount(ParametersBuilder.buildToHashMap(block))

    suspend fun getUserCreditConfig() = service.getUserCreditConfig()

    suspend fun getUserTaskList() = service.getUserTaskList()

    suspend fun reminderForCheckIn() = service.reminderForCheckIn()

    suspend fun cancelReminderForCheckIn() = service.cancelReminderForCheckIn()

    suspend fun getLatestUserAgreement(): Response<UserAgreementInfo> =
        service.getLatestUserAgreement()

    suspend fun openPush(block: (ParametersBuilder.() -> Unit)? = null) =
        service.openPush(ParametersBuilder.buildToHashMap(block))

    suspend fun setAcceptedRedCoinsTerms() =
        service.setAcceptedRedCoinsTerms()

    suspend fun userIndex(block: (ParametersBuilder.() -> Unit)? = null) =
        service.userIndex(ParametersBuilder.buildToHashMap(block))
}
