/*
 * Reports UTM source, medium and campaign to the server when a push payload is marked with isMars.
 * A payload arrives as JSON or as a PushEntity; its fields can be copied onto an Intent as extras
 * and read back later by the opened Activity. Every entry point ends in doReport. doReport sends
 * only when the flag equals "1" and all three values are non-blank. Requests run on the IO
 * scheduler, and their subscriptions are collected in one shared CompositeDisposable.
 */
package com.heytap.store.helper

import android.content.Intent
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.entity.PushEntity
import com.heytap.store.http.api.service.UtmReportService
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * UTM 上报 Helper
 * 当 isMars=1 时，上报 utmSource/utmMedium/utmCampaign
 */
object UtmReportHelper {

    private const val TAG = "UtmReportHelper"
    /**
     * The match is exact, so values such as "true" or " 1" do not enable reporting.
     */
    private const val MARS_FLAG = "1"

    /** 用于 Activity 传参的 utm 字段 key */
    const val EXTRA_IS_MARS = "utm_report_is_mars"
    const val EXTRA_UTM_SOURCE = "utm_report_source"
    const val EXTRA_UTM_MEDIUM = "utm_report_medium"
    const val EXTRA_UTM_CAMPAIGN = "utm_report_campaign"

    const val EXTRA_UTM_CLICK_ALREADY_REPORTED = "utm_click_already_reported"

    /**
     * This is shared by every report sent from anywhere in the process.
     */
    private val disposables = CompositeDisposable()

    /**
     * 从 Activity 的 Intent 中读取 utm 字段并上报
     */
    fun reportIfMars(intent: android.content.Intent?) {
        if (intent == null) return
        val isMars = intent.getStringExtra(EXTRA_IS_MARS)
        // A missing extra yields null, which also fails this check.
        if (isMars != MARS_FLAG) return
        // Missing extras become "", so doReport rejects them instead of sending nulls.
        doReport(
            utmSource = intent.getStringExtra(EXTRA_UTM_SOURCE) ?: "",
            utmMedium = intent.getStringExtra(EXTRA_UTM_MEDIUM) ?: "",
            utmCampaign = intent.getStringExtra(EXTRA_UTM_CAMPAIGN) ?: "",
        )
    }

    /**
     * 从 PushEntity 中读取 utm 字段并上报
     */
    fun reportIfMars(pushEntity: PushEntity?) {
        if (pushEntity == null) return
        // This applies the same exact "1" gate as the Intent overload.
        if (pushEntity.isMars != MARS_FLAG) return
        doReport(
            utmSource = pushEntity.utmSource ?: "",
            utmMedium = pushEntity.utmMedium ?: "",
            utmCampaign = pushEntity.utmCampaign ?: "",
        )
    }

    private fun doReport(utmSource: String, utmMedium: String, utmCampaign: String) {
        // 三个参数有一个为空则不上报
        if (utmSource.isBlank() || utmMedium.isBlank() || utmCampaign.isBlank()) {
            LogUtils.w("$TAG doReport skipped: one or more UTM params are blank")
            return
        }
        LogUtils.d("$TAG doReport: source=$utmSource, medium=$utmMedium, campaign=$utmCampaign")
        // The three values are wrapped into the request parameter map expected by reportUtm.
        val params = HttpParameterHelper.createParameters(
            "utmSource" to utmSource,
            "utmMedium" to utmMedium,
            "utmCampaign" to utmCampaign,
        )
        // There is no observeOn, so both callbacks run on an IO thread, and they only log. A
        // failure is logged once and not retried.
        val disposable = RetrofitManager.getApiService(UtmReportService::class.java)
            .reportUtm(params)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { LogUtils.d("$TAG reportUtm success") },
                { t -> LogUtils.e("$TAG reportUtm failed: ${t.message}") }
            )
        // This keeps the subscription referenced until the request completes.
        disposables.add(disposable)
    }

    /**
     * 将 PushEntity 中的 utm 字段写入 Intent extras
     */
    fun putUtmExtras(intent: android.content.Intent, pushEntity: PushEntity) {
        // Every field is written regardless of isMars, with nulls turned into "", so the reading
        // side applies the gate later.
        intent.putExtra(EXTRA_IS_MARS, pushEntity.isMars ?: "")
        intent.putExtra(EXTRA_UTM_SOURCE, pushEntity.utmSource ?: "")
        intent.putExtra(EXTRA_UTM_MEDIUM, pushEntity.utmMedium ?: "")
        intent.putExtra(EXTRA_UTM_CAMPAIGN, pushEntity.utmCampaign ?: "")
    }

    /**
     * 将完整的 dataJson 字符串解析为 PushEntity 后写入 Intent extras
     * 该字符串包含 isMars、utmSource、utmMedium、utmCampaign 字段
     */
    fun putUtmExtrasFromJson(intent: android.content.Intent, dataJson: String?) {
        // A null or blank payload leaves the intent untouched.
        if (dataJson.isNullOrBlank()) return
        try {
            // Malformed JSON is caught below and logged, and the intent is left without UTM
            // extras.
            val pushEntity = com.heytap.store.base.core.util.json.Gsons.fromJson(dataJson, PushEntity::class.java)
            putUtmExtras(intent, pushEntity)
        } catch (e: Exception) {
            LogUtils.e("$TAG putUtmExtrasFromJson parse failed: ${e.message}")
        }
    }

    /**
     * 将完整的 dataJson 字符串解析为 PushEntity 后判断 isMars 并上报
     */
    fun reportIfMarsFromJson(dataJson: String?) {
        if (dataJson.isNullOrBlank()) return
        try {
            // A parse failure is caught and logged, and no report is sent.
            val pushEntity = com.heytap.store.base.core.util.json.Gsons.fromJson(dataJson, PushEntity::class.java)
            reportIfMars(pushEntity)
        } catch (e: Exception) {
            LogUtils.e("$TAG reportIfMarsFromJson parse failed: ${e.message}")
        }
    }
}
