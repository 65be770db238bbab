/*
 * Implements the credits SDK facade. init sets the region, the base app, night mode, the web
 * container with its JS API interceptors, and the visit tracker. Each other method forwards to
 * CreditJumpHelper, an activity, a fragment factory or a new CreditNetWrapper, passing the
 * caller's Bundle along. Web container setup is guarded by a static flag shared by every instance,
 * so it runs at most once per process. The visit tracker and GeneratedRegister are set up again on
 * every init call.
 */
package com.platform.usercenter.credits.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.heytap.credit.sdk.GeneratedRegister;
import com.heytap.webpro.WebProManager;
import com.heytap.webpro.score.WebProScoreManager;
import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.credits.ui.CreditMarketFragment;
import com.platform.usercenter.credits.ui.TranslucentWebActivity;
import com.platform.usercenter.credits.util.CreditHelper;
import com.platform.usercenter.credits.util.CreditJumpHelper;
import com.platform.usercenter.credits.widget.webview.Interceptor.CreditBasicInfoInterceptor;
import com.platform.usercenter.credits.widget.webview.Interceptor.CreditGetTokenInterceptor;
import com.platform.usercenter.credits.widget.webview.Interceptor.CreditHeaderInterceptorImpl;
import com.platform.usercenter.credits.widget.webview.Interceptor.CreditLoginInterceptor;
import com.platform.usercenter.credits.widget.webview.Interceptor.CreditStatisticInterceptor;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.mvvm.Resource;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mws.MwsAgent;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNodeStrategyEnum;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 积分SDK的对外的统一包装接口
 * {@link CreditAgentInterface}
 */
@Keep
public class CreditAgentWrapper implements CreditAgentInterface {

    /**
     * Set by the first initUws call and never cleared. getAndSet makes check and set one atomic
     * step, so two threads calling init together still build the web container once.
     */
    private static AtomicBoolean mUwsInited = new AtomicBoolean(false);


    private void initUcVisit(Context context) {
        // Casts the application context to Application, so getApplicationContext must return an
        // Application. The domain checker answers each host query by asking WebProScoreManager
        // whether that domain is available.
        new UcVisitAgent.Builder((Application) context.getApplicationContext())
                .setDebug(CreditAppStarter.isDebug())
                .setOpenLog(McLogUtil.getDecideResult())
                .setNodeStrategy(UcVisitNodeStrategyEnum.EASY)
                //UCVisit网络域名判断的三方域名
                .setUcDomainChecker(s -> WebProScoreManager.getInstance().isAvailableDomain(s))
                .create();
    }

    private void initUws(Context mApplication, boolean isTest) {
        // Only the first call runs the body. Later calls return at once even with a different
        // isTest, so the product id picked on the first init stays in effect.
        if (!mUwsInited.getAndSet(true)) {
            /*
             * 初始化 uws，在 app 启动后调用
             */
            WebProManager.with(mApplication)
                    .setDebug(McLogUtil.devMode())
                    .init();

            /*
             * 构建 MwsAgent ，用来集成容器
             */
            new MwsAgent.Builder(mApplication, CreditHelper.getProductId(isTest))
                    // 注册拦截器
                    .addJsApiInterceptor(new CreditGetTokenInterceptor())
                    .addJsApiInterceptor(new CreditLoginInterceptor())
                    .addJsApiInterceptor(new CreditBasicInfoInterceptor())
                    .addJsApiInterceptor(new CreditStatisticInterceptor())
                    .addJsApiInterceptor(new CreditHeaderInterceptorImpl())
                    //不强制使用系统WebView
                    .forceUseSystemWeb(false)
                    .build();
        }
    }

    /**
     * Maps "OC" in any letter case to "CN"; for example "oc" becomes "CN" and "IN" stays "IN".
     * Null also passes through unchanged, since equalsIgnoreCase(null) is false.
     */
    private void setRegion(String region) {
        // 设置请求地区
        if ("OC".equalsIgnoreCase(region)) {
            region = "CN";
        }
        ServiceManager.getInstance().setBuzRegion(region);
    }

    @Override
    public Fragment getCreditMarketFragment(Context packageContext, Bundle params) {
        // The defaults open the fragment as a VIP tab on first load, with back navigation off and
        // a status bar shown.
        Bundle creditBundle = new Bundle();
        creditBundle.putBoolean(CreditConstant.EXTRA_KEY_IS_MARKET_FIRST_LOAD, true);
        creditBundle.putString(CreditConstant.CREDIT_TAB_PAGE_TYPE_KEY, CreditConstant.PAGE_TYPE_VIP_TAB);
        creditBundle.putBoolean("can_go_back", false);
        creditBundle.putBoolean("need_status_bar", true);
        // putAll runs after the defaults, so any key the caller sets wins. For example, params
        // holding can_go_back=true gives a fragment with can_go_back true. A null params keeps all
        // four defaults.
        if (params != null) {
            creditBundle.putAll(params);
        }
        return CreditMarketFragment.newInstance(creditBundle);
    }

    @Override
    public LiveData<Resource<CreditSignInBean>> getSignInfo(Context packageContext) {
        // The context is unused. Each call builds a new CreditNetWrapper, whose constructor runs
        // CreditAppStarter.init before creating the repository, and returns that wrapper's
        // LiveData.
        CreditNetWrapper net = new CreditNetWrapper();
        return net.getSignInfo();
    }

    @Override
    public void startMemberActivity(Context packageContext, Bundle params) {
        // A non-empty "url" sends the same params to startCreditMarketActivity. A null params, a
        // missing key or an empty url falls through to the MEMBER-HOME-PAGE link, with params
        // passed as they are, possibly null.
        if (params != null && !TextUtils.isEmpty(params.getString("url", ""))){
            //有url则直接打开商城页
            startCreditMarketActivity(packageContext,params);
            return;
        }
        //无URl则按配置的链接跳转
        CreditJumpHelper.loadingConfigUrl(packageContext, CreditConstant.CONFIG_URL_MEMBER_HOME, params);
    }

    @Override
    public void startCreditMarketActivity(Context packageContext, Bundle params) {
        CreditJumpHelper.startCreditMarketActivity(packageContext, params);
    }

    @Override
    public void startCreditSignActivity(Context packageContext, Bundle params) {
        CreditJumpHelper.startCreditSignActivity(packageContext, params);
    }

    @Override
    public void startCreditHistoryActivity(Context packageContext, Bundle params) {
        // Unlike sign-in and instructions, history opens the link configured under CREDITS-RECORD
        // through loadingConfigUrl.
        CreditJumpHelper.loadingConfigUrl(packageContext, CreditConstant.CONFIG_URL_CREDITS_RECORD, params);
    }

    @Override
    public void startCreditInstructionsActivity(Context packageContext, Bundle params) {
        CreditJumpHelper.startCreditInstructionsActivity(packageContext, params);
    }

    @Override
    public void startTranslucentWebActivity(Context packageContext, Bundle params) {
        TranslucentWebActivity.start(packageContext, params);
    }

    @Override
    public CreditAgentInterface init(Application mApplication, String buzRegion, boolean isTest) {
        // The region goes to ServiceManager before any other step. Night mode is set to follow the
        // system only when Version.hasQ() is true; otherwise the default mode is left as it was.
        setRegion(buzRegion);
        McBaseApp.init(mApplication);
        if (Version.hasQ()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // Does nothing after the first init in the process; see mUwsInited.
        initUws(mApplication, isTest);

        // Unlike initUws, these two steps have no guard and run on every init call.
        initUcVisit(mApplication);
        GeneratedRegister.init();
        return this;
    }

}
