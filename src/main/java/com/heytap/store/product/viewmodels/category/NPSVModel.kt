/*
 * Decides whether an NPS survey prompt of a given type (home, category or search) should be shown,
 * and records when one was last finished, both locally and on the server. Callers first pass the
 * type to setNpsTypeAndData, which picks the interval in days and copies the old shared end time
 * into the per-type key. Category callers may also set a suppression code and a visibility rule.
 * The show checks compare the stored or server end time with that interval, and
 * updateNpsFinishCache stores the current time and posts it for a logged-in user.
 */
package com.heytap.store.product.viewmodels.category

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.http.api.CategoryService
import com.heytap.store.product.http.response.category.VisibilityRule
import com.heytap.user.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.Date

class NPSVModel : BaseViewModel() {
    var closeCallback: (() -> Unit)? = null
    var showCallback: (() -> Unit)? = null
    val title = ObservableField<String>()
    val desc = ObservableField<String>()
    val uriText = ObservableField<String>()
    private val describe = ObservableField<String>()

    private val nextButtonText = ObservableField<String>()

    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    private val userService by lazy { HTAliasRouter.getInstance().getService(UserService::class.java) }

    /**
     * Interval between prompts, in days; 0 means no waiting period.
     */
    private var intervalTime = DEFAULT_INTERVAL_TIME
    private var categorySurveySuppression: Int? = null
    private var categoryVisibilityRule: VisibilityRule? = null
    var npsType = ""

    /**
     * Held only as long as this view model lives; filled only under ONCE_PER_SESSION.
     */
    private val sessionShownNpsTypes = mutableSetOf<String>()

    fun setNpsTypeAndData(type: String) {
        npsType = type
        // Must run after npsType is assigned. A suppression code set earlier takes priority here
        // for the category type.
        getIntervalTime(npsType = npsType)
        oldToNewData()
    }

    init {
        title.set(appService?.getGeneral()?.categoryNpsTitle)
        describe.set(appService?.getGeneral()?.categoryNpsDescribe)
        nextButtonText.set(appService?.getGeneral()?.categoryNpsNext)
        uriText.set(appService?.getGeneral()?.npsRateNow)
        desc.set(appService?.getGeneral()?.npsDesc)
    }

    /*
    获取弹窗间隔时长
     */
    private fun getIntervalTime(npsType: String) {
        // A type matching none of the three branches keeps the interval it already had.
        if (npsType == NpsType.HOME.type) {
            val serviceIntervalTime = appService?.getGeneral()?.homeIntervalTime?.let {
                it
            } ?: DEFAULT_INTERVAL_TIME
            intervalTime = serviceIntervalTime
        } else if (npsType == NpsType.CATEGORY.type) {
            val suppression = categorySurveySuppression
            // Example: suppression 2 gives 7 days, ignoring categoryIntervalTime from the general
            // settings.
            intervalTime = if (suppression != null) {
                surveySuppressionToDays(suppression)
            } else {
                appService?.getGeneral()?.categoryIntervalTime?.let {
                    it
                } ?: DEFAULT_INTERVAL_TIME
            }
        } else if (npsType == NpsType.SEARCH.type) {
            val serviceIntervalTime = appService?.getGeneral()?.searchIntervalTime?.let {
                it
            } ?: DEFAULT_INTERVAL_TIME
            intervalTime = serviceIntervalTime
        }
    }

    /*
    旧的数据转化为新的
     */
    private fun oldToNewData() {
        //获取到老的数据
        val lastData = EasyDataStore.getLongData(NPS_END_TIME, 0)
        //是否需要转化
        if (lastData > 0) {
            //判断新的数据
            val newData = EasyDataStore.getLongData(NPS_END_TIME + npsType, 0)
            // Copies only into an empty per-type key, so an existing per-type time is never
            // overwritten. The old key is kept, so each other type can copy it once.
            if (newData <= 0) {
                //需要转化
                EasyDataStore.putLongData(NPS_END_TIME + npsType, lastData)
            }
        }
    }

    /*
    判断是否已过期：对比上次更新结束时间是否大于间隔时长：true 已过期
     */
    fun isNpsExpiryDate(): Boolean {
        //获取到结束时间
        val lastTime = EasyDataStore.getLongData(NPS_END_TIME + npsType, 0)
        // No stored finish time counts as expired, so the prompt may show.
        if (lastTime <= 0) return true
        // intervalTime is a Long, so the product is computed as a Long: 7 days gives 604,800,000
        // ms. An interval of 0 (suppression 4) is always expired.
        val interval = intervalTime * 24 * 60 * 60 * 1000
        if (interval <= 0) return true
        val expiryData = System.currentTimeMillis() - lastTime
        return expiryData > interval
    }

    //根据接口返回的更新日期判断是否已过期：true 已过期
    fun isNpsExpiryFromNet(endData: Long): Boolean {
        // Unlike the local check, an interval of 0 does not return early here. Any end time in the
        // past then counts as expired, because expiryData > 0.
        if (endData <= 0) return true
        val expiryData = System.currentTimeMillis() - endData
        val interval = intervalTime * 24 * 60 * 60 * 1000
        return expiryData > interval
    }

    // 1 -> 30d, 2 -> 7d, 3 -> 1d, 4 -> no interval (always show), otherwise default
    private fun surveySuppressionToDays(surveySuppression: Int?): Long {
        // Null and unknown codes fall back to the 30-day default.
        return when (surveySuppression) {
            1 -> 30L
            2 -> 7L
            3 -> 1L
            4 -> 0L
            else -> DEFAULT_INTERVAL_TIME
        }
    }

    fun setCategorySurveySuppression(surveySuppression: Int?) {
        categorySurveySuppression = surveySuppression
        // Overwrites the interval at once, whatever npsType is. A later call to setNpsTypeAndData
        // with the category type keeps this value.
        intervalTime = surveySuppressionToDays(surveySuppression)
        LogUtils.i("intervalTime=$intervalTime")
    }

    fun setCategoryVisibilityRule(rule: VisibilityRule?) {
        categoryVisibilityRule = rule
    }

    /*
    判断是否展示弹框
     */
    fun shouldShowSurvey(type: String): Boolean {
        // With no rule set, the survey behaves as UNTIL_SUBMIT and is gated by the locally stored
        // finish time.
        return when (categoryVisibilityRule ?: VisibilityRule.UNTIL_SUBMIT) {
            VisibilityRule.ONCE_PER_SESSION -> !sessionShownNpsTypes.contains(type)
            VisibilityRule.UNTIL_SUBMIT -> isNpsExpiryDate()
            VisibilityRule.ALWAYS -> true
        }
    }

    // Remembers the types shown in this session when the rule is once per session.
    fun markSurveyShown(type: String) {
        // Under the other rules nothing is recorded, so the session set stays empty.
        if (categoryVisibilityRule == VisibilityRule.ONCE_PER_SESSION) {
            sessionShownNpsTypes.add(type)
        }
    }

    fun shouldShowAfterFetchNpsSetting(serverEndTime: Long): Boolean {
        // A null rule falls to the server-time check, the same default as shouldShowSurvey.
        return when (categoryVisibilityRule) {
            VisibilityRule.ONCE_PER_SESSION -> true
            VisibilityRule.ALWAYS -> true
            else -> isNpsExpiryFromNet(serverEndTime)
        }
    }

    fun shouldKeepEntryVisibleAfterSubmit(): Boolean {
        return categoryVisibilityRule == VisibilityRule.ALWAYS
    }

    /*
    修改更新结束时间
     */
    private fun updateNpsEndData() {
        //获取当前时间
        val nowTime = Date().time

        //保存时间
        EasyDataStore.putLongData(NPS_END_TIME + npsType, nowTime)
        //保存数据到服务器
        if (nowTime - requestTime > 1000) {
            // Skips the server save when the previous save started less than 1000 ms ago; the
            // local time above is still stored.
            saveSetting(nowTime)
        }
    }

    fun updateNpsFinishCache() {
        updateNpsEndData()
    }

    @SuppressLint("CheckResult")
    private fun saveSetting(endData: Long) {
        // Set before the login check, so the one-second window starts even when no user is logged
        // in.
        requestTime = endData
        userService?.isLoginAsync {
            if (it) {
                // npsType is sent as bizScene. Network failures arrive as a code-1 response and
                // are not reported.
                saveNpsSetting(npsType, endData.toString()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {

                    }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--saveNpsSetting--"))
            }
        }
    }

    fun fetchNpsSetting(
        bizScene: String
    ): Observable<HttpMallResponse<String>> {
        // Runs the request on the io scheduler. On failure it emits a response with code 1 and
        // null data instead of an error, so subscribers must check the code.
        return RetrofitManager.getApiService(CategoryService::class.java).fetchNpsSetting(
            requestBody = HttpParameterHelper.createParameters(
                "bizScene" to bizScene
            )
        )
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(HttpMallResponse(1, null, "", "", ""))

    }

    private fun saveNpsSetting(
        bizScene: String, content: String
    ): Observable<HttpMallResponse<Any>> {
        return RetrofitManager.getApiService(CategoryService::class.java).saveNpsSetting(
            requestBody = HttpParameterHelper.createParameters(
                "bizScene" to bizScene,
                "content" to content,
                "userId" to userService?.getSsoid().toString()
            )
        )
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(HttpMallResponse(1, null, "", "", ""))

    }

    fun closeClick() {
        // Does nothing when no callback has been assigned.
        closeCallback?.invoke()
    }

    fun showClick() {
        showCallback?.invoke()
    }

    companion object {
        const val NPS_END_TIME = "nps_end_time"
        const val DEFAULT_INTERVAL_TIME = 30L
        /**
         * Shared by every instance: the time, in ms, of the last save attempt, used to throttle
         * saves.
         */
        var requestTime: Long = 0
    }
}
