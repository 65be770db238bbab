/*
 * Exposes credit-feature entry points as a singleton that forwards every call to one shared
 * CreditAgentInterface instance, plus a Builder that configures that instance. The Builder
 * collects an app code and six dispatcher callbacks through chained setters. Its build method then
 * initializes the wrapper with the host region reported by the base dispatcher, registers the
 * dispatchers with UcCreditDispatcherManager, and installs a router service. build reads the
 * builder's fields when it runs, so the setters must be called first. The router service turns
 * each routed URL into a credit market launch that carries the URL under EXTRA_URL.
 */
package com.platform.usercenter.credits

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.platform.usercenter.credits.sdk.CreditAgentInterface
import com.platform.usercenter.credits.sdk.CreditAgentWrapper
import com.platform.usercenter.credits.sdk.CreditConstant
import com.platform.usercenter.mcbasic.annotation.Keep
import com.platform.usercenter.ucrouter.UcRouterAgent
import kotlin.jvm.JvmStatic

@Keep
object UCCreditAgent {

    /**
     * The single wrapper behind every static entry point and the Builder, so the state set up in
     * build is the same state the start methods use.
     */
    private val mAgentWrapper: CreditAgentInterface = CreditAgentWrapper()
    /**
     * Bundle key under which the router callback stores the URL before it opens the credit market.
     */
    const val EXTRA_URL = "url"

    /**
     * JvmStatic lets Java callers write UCCreditAgent.method(...) instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun getCreditMarketFragment(context: Context?, exParam: Bundle?): Fragment? =
            mAgentWrapper.getCreditMarketFragment(context, exParam)

    @JvmStatic
    fun startCreditHistoryActivity(context: Context?, exParam: Bundle?) =
            mAgentWrapper.startCreditHistoryActivity(context, exParam)

    @JvmStatic
    fun startCreditInstructionsActivity(context: Context?, exParam: Bundle?) =
            mAgentWrapper.startCreditInstructionsActivity(context, exParam)

    @JvmStatic
    fun startCreditMarketActivity(context: Context?, exParam: Bundle?) =
            mAgentWrapper.startCreditMarketActivity(context, exParam)

    @JvmStatic
    fun startCreditSignActivity(context: Context?, exParam: Bundle?) =
            mAgentWrapper.startCreditSignActivity(context, exParam)

    @JvmStatic
    fun startTranslucentWebActivity(context: Context?, exParam: Bundle?) =
            mAgentWrapper.startTranslucentWebActivity(context, exParam)

    /**
     * 启动会员中心
     *
     * @param context Context
     * @param exParam Bundle
     */
    fun startMemberActivity(context: Context?, exParam: Bundle?) {
        mAgentWrapper.startMemberActivity(context, exParam)
    }

    @Keep
    class Builder(mContext: Application?) {
        private var mAppCode: String? = null
        private val mContext: Application? = mContext

        private var mAccountDispatcher: UcAccountDispatcher? = null
        private var mBaseDispatcher: UcBaseDispatcher? = null
        private var mMemberInfoDispatcher: UcMemberInfoDispatcher? = null
        private var mCrossUserDispatcher: UcCreditCrossUserDispatcher? = null
        private var mCtaDispatcher: UcCreditCtaDispatcher? = null
        private var mExternalInfoDispatcher: UcExternalInfoDispatcher? = null

        private fun initUcRouter() {
            // For each url the router hands over, builds a fresh Bundle holding that url under
            // EXTRA_URL and opens the credit market with the context the router supplied.
            UcRouterAgent.getInstance().setRouterService { context, url ->
                val exParam = Bundle()
                exParam.putString(EXTRA_URL, url)
                mAgentWrapper.startCreditMarketActivity(context, exParam)
            }
        }

        fun setAppCode(appCode: String?) = this.apply {
            mAppCode = appCode
        }

        /**
         * 设置基础信息接口
         */
        fun setBaseDispatcher(baseDispatcher: UcBaseDispatcher?) = this.apply {
            mBaseDispatcher = baseDispatcher
        }

        /**
         * 设置会员信息接口
         */
        fun setMemberInfoDispatcher(memberInfoDispatcher: UcMemberInfoDispatcher?) = this.apply {
            mMemberInfoDispatcher = memberInfoDispatcher
        }

        /**
         * 设置跨多用户接口
         */
        fun setCreditCrossUserDispatcher(crossUserDispatcher: UcCreditCrossUserDispatcher?) = this.apply {
            mCrossUserDispatcher = crossUserDispatcher
        }

        /**
         * 设置Cta接口
         */
        fun setCreditCtaDispatcher(ctaDispatcher: UcCreditCtaDispatcher?) = this.apply {
            mCtaDispatcher = ctaDispatcher
        }
        /**
         * 设置外部信息接口
         */
        fun setExternalInfoDispatcher(externalInfoDispatcher: UcExternalInfoDispatcher?) = this.apply {
            mExternalInfoDispatcher = externalInfoDispatcher
        }
        /**
         * 设置当前用户账户接口
         */
        fun setAccountDispatcher(accountDispatcher: UcAccountDispatcher?) = this.apply {
            mAccountDispatcher = accountDispatcher
        }

        /**
         * 初始化积分sdk以及dispatcher
         * @param isTripartiteApp 判断是否第三方应用
         */
        fun build(isTripartiteApp: Boolean = true) {
            // The host region comes from the base dispatcher, so without it a warning is logged
            // and the method returns before the app code, init, dispatcher registration or router
            // are set up.
            if(null == mBaseDispatcher){
                val ex = RuntimeException("credit sdk UcBaseDispatcher is null")
                Log.w("credit 2.3.4.0", "mBaseDispatcher is null")
                return
            }
            Log.w("UcCreditSdk", "credit 2.3.4.0" + "------init region:${mBaseDispatcher?.getHostRegion(mContext)}")
            // Stored before init; this is null if setAppCode was never called.
            CreditConstant.setAppCode(mAppCode)
            // The region is queried from the base dispatcher again here, and isTripartiteApp is
            // true when the caller omits it.
            mAgentWrapper.init(mContext, mBaseDispatcher?.getHostRegion(mContext), isTripartiteApp)
            // Registers all six dispatchers in a single chain, and any dispatcher that was never
            // set is passed as null.
            UcCreditDispatcherManager.getInstance()
                    .registCtaDispatcher(mCtaDispatcher)
                    .registCrossUserDispatcher(mCrossUserDispatcher)
                    .registExternalDispatcher(mExternalInfoDispatcher)
                    .registMemberInfoDispatcher(mMemberInfoDispatcher)
                    .registAccountDispatcher(mAccountDispatcher)
                    .registBaseDispatcher(mBaseDispatcher)
            // Installed last, after init, so routed URLs reach a wrapper that has already been
            // initialized.
            initUcRouter()
        }
    }

}
