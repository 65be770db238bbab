/*
 * Configures the member web container per product through a builder: build stores the product id
 * and the system-web switch in static fields, registers the vip.* JS APIs, trusts the default
 * domain list and attaches each interceptor under the product id. Until build runs, getProductId
 * gives null and isForceUseSystemWeb false.
 */
package com.platform.usercenter.mws;

import android.content.Context;

import com.heytap.webpro.jsbridge.JsInterceptorManager;
import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;
import com.heytap.webpro.score.WebProScoreManager;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mws.util.MwsScoreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the member web container for one product: its own JS APIs are registered, its default
 * domains trusted, and its JS interceptors under the product id, which the container's pages report.
 */
@Keep
public class MwsAgent {
    private static String sProductId;
    private static boolean sForceUseSystemWeb;

    public static String getProductId() {
        return sProductId;
    }

    public static boolean isForceUseSystemWeb() {
        return sForceUseSystemWeb;
    }

    @Keep
    public static class Builder {
        private final String mProductId;
        /**
         * Kept in insertion order, so interceptors are attached in the order they were added.
         */
        private final List<IJsApiInterceptor> mInterceptors = new ArrayList<>();
        private boolean mForceUseSystemWeb;

        public Builder(Context context, String productId) {
            mProductId = productId;
        }

        public Builder addJsApiInterceptor(IJsApiInterceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        public Builder forceUseSystemWeb(boolean force) {
            mForceUseSystemWeb = force;
            return this;
        }

        public void build() {
            // Static state, so a later build for another product replaces the id and switch seen
            // everywhere; each build also runs all the registration again.
            sProductId = mProductId;
            sForceUseSystemWeb = mForceUseSystemWeb;
            GeneratedRegister.init();
            // the container's own domains may call the JS APIs from the start; the servers' white list adds more later
            WebProScoreManager.getInstance().addDomainScoreList(MwsScoreHelper.getDefaultList());
            for (IJsApiInterceptor interceptor : mInterceptors) {
                JsInterceptorManager.getInstance().addJsApiInterceptor(mProductId, interceptor);
            }
        }
    }
}
