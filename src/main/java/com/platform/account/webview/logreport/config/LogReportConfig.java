/*
 * Holds the settings of log reporting: context, business id, device id, and the pluggable cache,
 * report strategy, uploader and reject handler. Instances come from Builder.build(), which checks
 * the required fields before copying them through the private constructor; the setters on a built
 * config change values afterwards without repeating those checks. Cache and reject handler may
 * stay null, and AbstractReportStrategy then falls back to SpLogCache and DiscardPolicy.
 */
package com.platform.account.webview.logreport.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.logreport.strategy.ILogReportStrategy;
import com.platform.account.webview.logreport.strategy.reject.IRejectHandler;
import com.platform.account.webview.logreport.upload.ILogReportUploader;

/**
 * 日志配置
 *
 */
@Keep
public class LogReportConfig {

    /**
     * H5业务方id
     */
    private String                mBusinessId;

    /**
     * context
     */
    private Context               mContext;

    /**
     * May be null; Chain.addNode then records an empty device id.
     */
    private String                mDeviceId;

    /**
     * 日志缓存
     */
    private ILogCache             mLogCache;

    /**
     * 日志上报策略
     */
    private ILogReportStrategy    mLogReportStrategy;

    /**
     * 日志上报
     */
    private ILogReportUploader    mLogReportUploader;

    /**
     * 拒绝策略
     */
    private IRejectHandler        mRejectHandler;

    /**
     * Private, so build() and its checks are the only way to create an instance.
     */
    private LogReportConfig(Builder builder) {
        this.mContext = builder.mContext;
        this.mBusinessId = builder.mBusinessId;
        this.mLogReportStrategy = builder.mLogReportStrategy;
        this.mLogReportUploader = builder.mLogReportUploader;
        this.mRejectHandler = builder.mRejectHandler;
        this.mLogCache = builder.mLogCache;
        this.mDeviceId = builder.mDeviceId;
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public Context getContext() {
        return mContext;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Null when unset; strategies then create an SpLogCache.
     */
    public ILogCache getLogCache() {
        return mLogCache;
    }

    public ILogReportStrategy getLogReportStrategy() {
        return mLogReportStrategy;
    }

    /**
     * Null is allowed when a strategy is set; AbstractReportStrategy.upload then keeps the chains
     * in the cache instead of sending them.
     */
    public ILogReportUploader getLogReportUploader() {
        return mLogReportUploader;
    }

    /**
     * Null when unset; strategies then use DiscardPolicy for a lone chain that comes back with an
     * exceed error.
     */
    public IRejectHandler getRejectHandler() {
        return mRejectHandler;
    }

    /**
     * Like the other setters on the built config, this bypasses the checks in build(), so it can
     * store a null or empty value.
     */
    public void setBusinessId(String businessId) {
        mBusinessId = businessId;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setLogCache(ILogCache logCache) {
        mLogCache = logCache;
    }

    public void setLogReportStrategy(ILogReportStrategy logReportStrategy) {
        mLogReportStrategy = logReportStrategy;
    }

    public void setLogReportUploader(ILogReportUploader logReportUploader) {
        mLogReportUploader = logReportUploader;
    }

    public void setRejectHandler(IRejectHandler rejectHandler) {
        mRejectHandler = rejectHandler;
    }

    /**
     * Collects values in any order through chained setters; only build() validates them.
     */
    @Keep
    public static class Builder {

        private String               mBusinessId;
        private Context              mContext;
        private String               mDeviceId;
        private ILogCache            mLogCache;
        private ILogReportStrategy   mLogReportStrategy;
        private ILogReportUploader   mLogReportUploader;
        private IRejectHandler       mRejectHandler;

        /**
         * The context is not checked here; build() rejects a null one.
         */
        public Builder(Context context) {
            mContext = context;
        }

        public LogReportConfig build() {
            if (mContext == null) {
                throw new IllegalArgumentException("context must not be null");
            }
            // TextUtils.isEmpty covers both null and the empty string.
            if (TextUtils.isEmpty(mBusinessId)) {
                throw new IllegalArgumentException("business id must not be null or empty");
            }
            // A config is accepted when either an uploader or a strategy is set. With a strategy
            // only, the uploader stays null, and upload() then logs and puts the chains taken from
            // the cache back.
            if (mLogReportUploader == null && mLogReportStrategy == null) {
                throw new IllegalArgumentException("logReportUploader must not be null");
            }
            // Values are copied once, so later calls on this Builder do not affect the returned
            // config.
            return new LogReportConfig(this);
        }

        public Builder setBusinessId(String businessId) {
            mBusinessId = businessId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            mDeviceId = deviceId;
            return this;
        }

        public Builder setLogCache(ILogCache logCache) {
            mLogCache = logCache;
            return this;
        }

        public Builder setLogReportStrategy(ILogReportStrategy logReportStrategy) {
            mLogReportStrategy = logReportStrategy;
            return this;
        }

        public Builder setLogReportUploader(ILogReportUploader logReportUploader) {
            mLogReportUploader = logReportUploader;
            return this;
        }

        public Builder setRejectHandler(IRejectHandler rejectHandler) {
            mRejectHandler = rejectHandler;
            return this;
        }

    }

}
