/*
 * Declares the credits SDK's public entry points: a sign-in status query returned as LiveData,
 * launchers that open pages from a Context plus an optional Bundle, and a market Fragment for
 * embedding. init prepares the SDK and returns an agent.
 */
package com.platform.usercenter.credits.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.mvvm.Resource;

@Keep
public interface CreditAgentInterface {

    /**
     * 签到信息的request
     */
    LiveData<Resource<CreditSignInBean>> getSignInfo(Context context);


    /**
     * 打开会员页：params 中带 url 时直接打开该页面，否则按配置的跳转链接打开
     */
    void startMemberActivity(Context context, Bundle params);

    /**
     * 打开积分商城页
     */
    void startCreditMarketActivity(Context packageContext, Bundle params);

    /**
     * 开始签到页
     */
    void startCreditSignActivity(Context packageContext, Bundle params);

    /**
     * 开始变更记录页
     */
    void startCreditHistoryActivity(Context packageContext, Bundle params);

    /**
     * 开始积分说明
     */
    void startCreditInstructionsActivity(Context packageContext, Bundle params);

    /**
     * 开始透明web页
     */
    void startTranslucentWebActivity(Context packageContext, Bundle params);


    /**
     * 获取积分商城的fragment，供自由组合
     */
    Fragment getCreditMarketFragment(Context packageContext, Bundle params);


    /**
     * In CreditAgentWrapper, buzRegion goes to ServiceManager with "OC" turned into "CN", isTest
     * selects the product id for the web container, and the agent itself is returned so a launch
     * call can be chained.
     */
    CreditAgentInterface init(Application mApplication, String buzRegion, boolean isTest);
}
