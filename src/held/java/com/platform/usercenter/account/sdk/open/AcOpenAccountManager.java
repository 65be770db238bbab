/*
 * Open-source build of the account manager: a lazily created singleton that keeps the application
 * context and open config passed to init, and hands them to the storage, client and helper classes
 * that do the work. init must run first, since getClient, getOldToken, refreshOldToken and
 * getAccountSettingIntent read that context or config. Logout is handled by one broadcast
 * receiver, registered at most once, whose static callback list registerLogoutCallback and
 * unregisterLogoutCallback edit. init and getOldToken create a trace id and record chain nodes
 * through AcChainManager, whose storage init sets.
 */
package com.platform.usercenter.account.sdk.open;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.account.ams.AcAccountConfig;
import com.platform.usercenter.account.ams.AcIAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.ILogoutCallback;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.ams.trace.AcTraceHelper;
import com.platform.usercenter.account.sdk.open.broadcast.AcOpenAccountOperateReceiver;
import com.platform.usercenter.account.sdk.open.client.AcOpenConvertAccountClient;
import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.account.sdk.open.helper.AcOpenTraceStorage;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewHelper;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

import java.util.HashMap;

@Keep
public class AcOpenAccountManager extends AcIAccountManager {

    private static final String TAG = "AcOpenAccountManager";
    private Context mContext;
    private AcOpenAccountConfig currentOpenConfig;
    /**
     * Non-null once registered; the field doubles as the "already registered" flag.
     */
    AcOpenAccountOperateReceiver receiver;

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static AcOpenAccountManager getInstance() {
        return AcOpenAccountManager.SingletonHolder.INSTANCE;
    }

    /**
     * 注销广播注册
     */
    private void registerLogoutReceiver(Context context) {
        // Repeated init calls must not register a second receiver, so the existing one is kept.
        if (receiver != null){
            return;
        }
        IntentFilter intentFilter = new IntentFilter(AcOpenConstant.getActionLogoutXor8());
        receiver = new AcOpenAccountOperateReceiver();
        AcLogUtil.i(TAG,"registerLogoutReceiver, SDK >= 26");
        // RECEIVER_NOT_EXPORTED means other apps cannot send this logout action to the receiver.
        context.registerReceiver(receiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void init(Context context, AcAccountConfig config) {
        String traceId = AcTraceHelper.createTraceId();
        AcLogUtil.i_ignore(TAG,"init invoke appid=" + (config == null ? "null" : config.getAppId()) + "traceId=" + traceId);
        // With no context nothing can be recorded, so it just returns. With a context but no
        // config, it opens a chain under appId "null", logs the failure and closes it, and leaves
        // all fields unset.
        if (context == null || config == null) {
            if (context != null){
                AcChainManager.createChain(traceId, "null", "0");
                AcChainManager.addChainNode(traceId, context.getApplicationContext(),
                        new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(),
                        "AcOpenAccountManager_init", "start",
                        null, "config is null", null);
                AcOpenAppUtil.closeChain(traceId, context.getApplicationContext(), true);
            }
            return;
        }
        // Holds the application context rather than the caller's, so the singleton does not keep
        // an Activity alive.
        mContext = context.getApplicationContext();
        AcLogUtil.i(TAG, "init start");
        // The config must be an AcOpenAccountConfig; any other AcAccountConfig subtype throws
        // ClassCastException here.
        this.currentOpenConfig = (AcOpenAccountConfig) config;
        AcOpenWebViewHelper.setNeedReset(true);
        AcOpenNetworkUtil.setNeedReset(true);
        // Runs after mContext is set, because the trace storage and receiver both take it.
        AcChainManager.INSTANCE.setTraceStorage(new AcOpenTraceStorage(mContext));
        registerLogoutReceiver(mContext);
        // The application context is cast to Application, which ARouter.init requires.
        ARouter.init(((Application) context.getApplicationContext()));
    }

    @Override
    protected void registerLogoutCallback(ILogoutCallback callback) {
        AcLogUtil.i_ignore(TAG, "registerLogoutCallback invoke ");
        if (callback != null) {
            // The list is static on the receiver class, so callbacks survive across receiver
            // instances; null callbacks are ignored.
            AcOpenAccountOperateReceiver.logoutCallbacks.add(callback);
        }
    }

    /**
     * 取消注册注销账号登录态回调
     *
     * @param callback 接口
     */
    @Override
    protected void unregisterLogoutCallback(ILogoutCallback callback) {
        AcLogUtil.i_ignore(TAG, "unregisterLogoutCallback invoke ");
        if (callback != null) {
            AcOpenAccountOperateReceiver.logoutCallbacks.remove(callback);
        }
    }

    @Override
    protected String getVersionName() {
        return "2.3.8";
    }

    @Override
    protected int getVersionCode() {
        return 200308;
    }

    @Override
    protected boolean isOpen() {
        return true;
    }

    @Override
    protected IAcAccountClient getClient(String appId) {
        // A new client is built on each call; before init mContext is still null.
        return new AcOpenConvertAccountClient(mContext, appId);
    }

    public AcOpenAccountConfig getConfig() {
        return this.currentOpenConfig;
    }

    @Override
    protected String getOldToken(Context context) {
        String traceId = AcTraceHelper.createTraceId();
        AcLogUtil.i_ignore(TAG,"getOldToken invoke traceId=" + traceId);
        // Reads currentOpenConfig, so calling this before a successful init throws
        // NullPointerException.
        AcChainManager.createChain(traceId, currentOpenConfig.getAppId(), "0");
        AcChainManager.addChainNode(traceId, context,
                new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(),
                "AcOpenAccountManager_getOldToken", "start",
                null, null, null);

        // Lookup order: the current stored token wins; the token saved before H5 is the fallback.
        AcOpenAccountToken acOpenAccountToken = AcOpenStorageHelper.getInstance(context.getApplicationContext()).getAcOpenAccountToken();
        if (acOpenAccountToken != null) {
            AcLogUtil.i(TAG,"getOldToken_has acOpenAccountToken");
            return acOpenAccountToken.getSecondaryToken();
        }

        AcOldSecondaryTokenInfo secondaryTokenBeforeH5 = AcOpenStorageHelper.getInstance(context.getApplicationContext()).getSecondaryTokenBeforeH5();
        if (secondaryTokenBeforeH5 != null) {
            AcLogUtil.i(TAG,"getOldToken_has accountInfoBeforeH5");
            return secondaryTokenBeforeH5.getSecondaryToken();
        }

        // Reached only when neither source has a token; only this path records an "end" node and
        // closes the chain.
        AcChainManager.addChainNode(traceId, context,
                new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(),
                "AcOpenAccountManager_getOldToken", "end",
                null, null, true);
        AcOpenAppUtil.closeChain(traceId, mContext, true);
        return "";
    }

    @Override
    protected void refreshOldToken(final AcCallback<AcApiResponse<AcAccountToken>> callback) {

        // The client is built on the worker thread, so the appId comes from the config current
        // when the task runs; the callback is invoked from that thread's work.
        AcThreadPoolUtils.runOnWorkerThread(() -> {
            AcOpenConvertAccountClient acOpenConvertAccountClient = new AcOpenConvertAccountClient(
                    AcOpenAccountManager.this.mContext,
                    AcOpenAccountManager.this.currentOpenConfig.getAppId());
            acOpenConvertAccountClient.refreshOldToken(callback);

        });
    }

    @Override
    protected Intent getAccountSettingIntent(Context context) {
        String traceId = AcTraceHelper.createTraceId();
        AcLogUtil.i_ignore(TAG,"getAccountSettingIntent invoke traceId=" + traceId);
        // getConfig() is null before init, which makes this call throw.
        return AcOpenAccountTokenHelper.getInstance()
                .getAccountInfoIntent(context.getApplicationContext(), getConfig().getAppId(), traceId);
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so concurrent first
     * calls get the same instance.
     */
    private static class SingletonHolder {
        private static final AcOpenAccountManager INSTANCE = new AcOpenAccountManager();
    }

}
