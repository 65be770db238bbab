/*
 * Works as a lazily created singleton registry through which the credits SDK reaches host-supplied
 * callbacks for account, region, external device info, cta, member info and cross-domain users.
 * The host registers implementations with the regist methods, each of which returns the singleton
 * so calls can be chained, and SDK code then calls the forwarding methods here. Most forwards
 * check for a missing dispatcher and return a neutral default: empty text, false, 1, or a LiveData
 * already holding 1 or true. The account methods have no such check, so an account dispatcher must
 * be registered before they are used.
 */
package com.platform.usercenter.credits;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oplus.nearx.track.TrackApi;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.Map;

@Keep
public class UcCreditDispatcherManager {
    private static UcCreditDispatcherManager sDispatcherManager;
    private UcAccountDispatcher mAccountDispatcher;
    private UcBaseDispatcher mBaseDispatcher;
    private UcExternalInfoDispatcher mExternalInfoDispatcher;
    //cta模块
    public UcCreditCtaDispatcher mCtaDispatcher;
    //会员信息
    private UcMemberInfoDispatcher mMemberInfoDispatcher;
    public UcCreditCrossUserDispatcher mCrossUserDispatcher;

    private UcCreditDispatcherManager() {

    }

    public static UcCreditDispatcherManager getInstance() {
        if (sDispatcherManager == null) {
            sDispatcherManager = new UcCreditDispatcherManager();
        }
        return sDispatcherManager;
    }

    public UcAccountDispatcher getAccountDispatcher() {
        return mAccountDispatcher;
    }

    /**
     * 获取token
     */
    public String getToken(Context context) {
        // Requires registAccountDispatcher to have run first, as do the next three account
        // methods.
        return mAccountDispatcher.getToken(context);
    }

    /**
     * 获取上次登录用户
     */
    public void getAccountEntity(Context context, AccountCallBack<AccountCallBack.AccountEntity> callBack) {
        mAccountDispatcher.getAccountEntity(context, callBack);
    }

    /**
     * 请求自动登录
     */
    public void reqSignInAccount(Context context, AccountCallBack<AccountCallBack.ReSigninInfo> callBack) {
        mAccountDispatcher.reqSignInAccount(context, callBack);
    }

    /**
     * 是否登录
     */
    public boolean isLogin(Context context) {
        return mAccountDispatcher.isLogin(context);
    }

    /**
     * 获取宿主地区
     */
    public String getHostRegion() {
        // CreditAppStarter.initPassCta calls this, and an empty result there starts tracking with
        // an empty region. The application context is used, not one passed in by a caller.
        if (mBaseDispatcher == null) {
            McLogUtil.w("UcCreditSdk", "getHostRegion mBaseDispatcher == null");
            return "";
        }
        return mBaseDispatcher.getHostRegion(McBaseApp.getContext());
    }

    /**
     * Without a cta dispatcher, the status defaults to 1, the same value that showCtaView emits in
     * that case.
     */
    public int getCtaStatus(Context context) {
        if (mCtaDispatcher != null) {
            return mCtaDispatcher.getCtaStatus(context);
        }
        return 1;
    }

    public boolean isExp(Context context) {
        if (mExternalInfoDispatcher == null) {
            McLogUtil.w("UcCreditSdk", "isExp mExternalInfoDispatcher == null");
            return false;
        }
        return mExternalInfoDispatcher.isExp(context);
    }

    public boolean isCrossDomainUser() {
        if (mCrossUserDispatcher == null) {
            return false;
        }
        return mCrossUserDispatcher.isCrossDomainUser();
    }

    /**
     * 统计日志
     */
    public void onStatistics(String moduleID, String eventName, String key, Map<String, String> item) {
        // Sends the event through tracker instance 0, the one CreditAppStarter.initTrack
        // configures.
        TrackApi.getInstance(0L).track(eventName, key, item);
    }

    /**
     * 业务系统
     *
     * @param context context
     * @return 业务系统
     */
    public String getBusinessSystem(Context context) {
        if (mExternalInfoDispatcher == null) {
            McLogUtil.w("UcCreditSdk", "getBusinessSystem mExternalInfoDispatcher == null");
            return "";
        }
        return mExternalInfoDispatcher.getBusinessSystem(context);
    }

    /**
     * 会员品牌
     *
     * @param context context
     * @return 会员品牌
     */
    public String getMemberBrand(Context context) {
        if (mMemberInfoDispatcher == null) {
            McLogUtil.w("UcCreditSdk", "getMemberBrand mMemberInfoDispatcher == null");
            return "";
        }
        // Unwraps the brand object returned by the member dispatcher to its brand text.
        return mMemberInfoDispatcher.getMemberBrand(context).getBrand();
    }

    /**
     * 物理设备类型
     *
     * @param context context
     * @return 类型
     */
    public String getDeviceType(Context context) {
        if (mExternalInfoDispatcher == null) {
            McLogUtil.w("UcCreditSdk", "getDeviceType mExternalInfoDispatcher == null");
            return "";
        }
        // Returns the DeviceType's text form; for example, DEVICE_TYPE_WATCH gives "Watch".
        return mExternalInfoDispatcher.getDeviceType(context).getType();
    }

    /**
     * 获取设置的地区
     *
     * @param context context
     * @return region
     */
    public String getSettingRegion(Context context) {
        if (mExternalInfoDispatcher == null) {
            McLogUtil.w("UcCreditSdk", "getSettingRegion mExternalInfoDispatcher == null");
            return "";
        }
        return mExternalInfoDispatcher.getSettingRegion(context);
    }

    /**
     * 是否三方设备：true：三方，默认为自身
     *
     * @param context context
     * @return 是否三方
     */
    public boolean isExternalDevice(Context context) {
        if (mExternalInfoDispatcher == null) {
            McLogUtil.w("UcCreditSdk", "isExternalDevice mExternalInfoDispatcher == null");
            return false;
        }
        return mExternalInfoDispatcher.isExternalDevice(context);
    }

    /**
     * Returns the singleton rather than this, but the two are the same object because the
     * constructor is private and getInstance is the only creator. This lets registrations be
     * chained.
     */
    public UcCreditDispatcherManager registAccountDispatcher(UcAccountDispatcher dispatcher) {
        mAccountDispatcher = dispatcher;
        return sDispatcherManager;
    }

    public UcCreditDispatcherManager registBaseDispatcher(UcBaseDispatcher dispatcher) {
        mBaseDispatcher = dispatcher;
        return sDispatcherManager;
    }

    public UcCreditDispatcherManager registExternalDispatcher(UcExternalInfoDispatcher dispatcher) {
        mExternalInfoDispatcher = dispatcher;
        return sDispatcherManager;
    }

    /**
     * 注册cta业务
     *
     * @param dispatcher dis
     */
    public UcCreditDispatcherManager registCtaDispatcher(UcCreditCtaDispatcher dispatcher) {
        mCtaDispatcher = dispatcher;
        return sDispatcherManager;
    }

    public UcCreditDispatcherManager registMemberInfoDispatcher(UcMemberInfoDispatcher memberInfoDispatcher) {
        mMemberInfoDispatcher = memberInfoDispatcher;
        return sDispatcherManager;
    }

    /**
     * Clears only the cta dispatcher. Afterwards getCtaStatus returns 1 and showCtaView emits 1,
     * while the other dispatchers stay registered.
     */
    public void unregister() {
        mCtaDispatcher = null;
    }

    public UcExternalInfoDispatcher getExternalInfoDispatcher() {
        return mExternalInfoDispatcher;
    }

    public UcCreditDispatcherManager registCrossUserDispatcher(UcCreditCrossUserDispatcher crossUserDispatcher) {
        this.mCrossUserDispatcher = crossUserDispatcher;
        return sDispatcherManager;
    }

    /**
     * 隐私协议弹框
     *
     * @param activity activity
     * @return 阻止跳转回调
     */
    public LiveData<Integer> showCtaView(FragmentActivity activity) {
        if (mCtaDispatcher != null) {
            return mCtaDispatcher.showCtaView(activity);
        }
        // With no cta dispatcher, a LiveData already holding 1 is returned, so observers receive
        // that value as soon as they subscribe.
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        liveData.setValue(1);
        return liveData;
    }

    public LiveData<Boolean> showCrossDomainUser(FragmentActivity activity, boolean isChina) {
        if (mCrossUserDispatcher != null) {
            return mCrossUserDispatcher.showCrossDomainUser(activity, isChina);
        }
        // Same fallback for cross-domain users: a LiveData already holding true. isChina is only
        // passed on to a registered dispatcher.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.setValue(true);
        return liveData;
    }
}
