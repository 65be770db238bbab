/*
 * Sets up the JS bridge in a fixed order: loading this class registers five default interceptors
 * with no product id, then with() builds an Initializer bound to one product id. Each Initializer
 * call takes effect at once, sending score data to the shared WebProScoreManager and interceptors
 * to the shared JsInterceptorManager. init() ends the chain by running GeneratedRegister.
 */
package com.heytap.webpro.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.basic.utils.ContextUtils;
import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;
import com.heytap.webpro.jsbridge.interceptor.impl.BasicInfoInterceptor;
import com.heytap.webpro.jsbridge.interceptor.impl.LogInterceptor;
import com.heytap.webpro.jsbridge.interceptor.impl.OperateSpInterceptor;
import com.heytap.webpro.jsbridge.interceptor.impl.PermissionInterceptor;
import com.heytap.webpro.jsbridge.interceptor.impl.ToastInterceptor;
import com.heytap.webpro.score.DomainScoreEntity;
import com.heytap.webpro.score.WebProScoreManager;

import java.util.List;

/**
 * JsBridge初始化
 */
public class JsBridgeManager {

    static {
        // 注册常用拦截器
        JsInterceptorManager.getInstance().addJsApiInterceptor(new PermissionInterceptor());
        // The defaults go under keys without a product id, so they are the fallback for every
        // product id. A later default with the same product and method overwrites an earlier one
        // in this list.
        JsInterceptorManager.getInstance().addJsApiInterceptor(new LogInterceptor());
        JsInterceptorManager.getInstance().addJsApiInterceptor(new BasicInfoInterceptor());
        JsInterceptorManager.getInstance().addJsApiInterceptor(new ToastInterceptor());
        JsInterceptorManager.getInstance().addJsApiInterceptor(new OperateSpInterceptor());
    }

    /**
     * Each call builds a new Initializer and calls ContextUtils.init again. The product id is held
     * only to scope interceptors added through that Initializer.
     */
    public static Initializer with(@NonNull Context context, @NonNull String productId) {
        return new Initializer(context, productId);
    }

    public static class Initializer {

        private final String productId;

        private Initializer(@NonNull Context context, @NonNull String productId) {
            ContextUtils.init(context);
            this.productId = productId;
        }

        /**
         * 设置Js接口授权信息
         *
         * @param domainScoreList Js接口授权信息
         */
        public Initializer addDomainScoreList(List<DomainScoreEntity> domainScoreList) {
            // This score data goes to the shared manager, not under this Initializer's product id.
            WebProScoreManager.getInstance().addDomainScoreList(domainScoreList);
            return this;
        }

        /**
         * 添加Js拦截器
         * 注意此接口非线程安全
         *
         * @param interceptor js拦截器
         */
        public Initializer addJsApiInterceptor(@NonNull IJsApiInterceptor interceptor) {
            // The key includes the product id, so this does not replace a default for the same
            // product and method. It does replace an earlier one added under the same product id.
            JsInterceptorManager.getInstance().addJsApiInterceptor(productId, interceptor);
            return this;
        }

        public Initializer setDomainScoreListString(String domainScoreListString) {
            WebProScoreManager.getInstance().setDomainScoreListString(domainScoreListString);
            return this;
        }

        public void init() {
            // init does not use the product id. Earlier builder calls have already applied their
            // changes.
            GeneratedRegister.init();
        }
    }
}
