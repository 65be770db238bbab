/*
 * Switches the account module between server environments at runtime by overwriting static host
 * fields of AccountUrlProvider through reflection. setEnv first records the environment code and
 * lab flag in mEnv and mIsExp, then calls getServerUrl and getH5StaticUrl, which read that shared
 * state, once for the overseas site and once for the domestic one. For any code other than
 * SERVER_NORMAL it also sets AccountUrlProvider's debug flag and replaces EnvConstantManager's
 * install instance with a dynamic proxy. Failures are logged, not thrown.
 */
package com.platform.usercenter.env;

import android.util.Log;

import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.ac.env.UrlUtils;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.env.IEnvConstant;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 设置环境的工具类
 */
public class AccountEnvSwitch {

    /**
     * Codes 0 to 5 accepted by setEnv; any other value makes both getters return production
     * domestic hosts for both sites, and still triggers the debug step.
     */
    private static final int SERVER_NORMAL = 0;
    private static final int SERVER_TEST = 1;
    private static final int SERVER_DEV = 2;
    private static final int SERVER_NEW_DEV = 3;
    private static final int SERVER_PRE = 4;
    private static final int SERVER_TEST4 = 5;
    public static final int DEFAULT_SERVER_ENV = SERVER_NORMAL;// 默认环境
    /**
     * Read by both URL getters and written only in setEnv, so the getters reflect the last setEnv
     * call.
     */
    private static int mEnv = SERVER_NORMAL;
    private static boolean mIsExp = false;

    private static final String PRODUCT_HOST = UrlUtils.encrypt("", 8); // 正式国内站环境
    private static final String PRODUCT_OP_HOST = UrlUtils.encrypt("", 8); // 正式海外站环境
    private static final String PRODUCT_PRE = UrlUtils.encrypt("", 8); // PRE环境

    private static final String TEST1_OP_HOST = UrlUtils.encrypt("", 8); // 测试1海外站环境
    private static final String TEST1_EXP_HOST = UrlUtils.encrypt("", 8); // 测试1实验室国内站环境
    private static final String TEST1_CN_HOST = UrlUtils.encrypt("", 8); // 测试1国内站环境

    private static final String TEST3_OP_HOST = UrlUtils.encrypt("", 8); // 测试3海外站环境
    private static final String TEST3_EXP_HOST = UrlUtils.encrypt("", 8); // 测试3实验室国内站环境
    private static final String TEST3_CN_HOST = UrlUtils.encrypt("", 8); // 测试3国内站环境

    private static final String EXP_DEV = UrlUtils.encrypt("", 8); // 开发实验室国内站环境

    private static final String CN_DEV = UrlUtils.encrypt("", 8); // 开发国内站环境

    private static final String EXP_TEST4_HOST = UrlUtils.encrypt("", 8); // 测试4实验室国内站环境
    private static final String TEST4_HOST = UrlUtils.encrypt("", 8); // 测试4国内站环境

    private static final String PRODUCT_OP_WEB_HOST = UrlUtils.encrypt("", 8); // 正式海外站h5静态资源
    private static final String PRODUCT_WEB_HOST = UrlUtils.encrypt("", 8); // 正式国内站h5静态资源
    
    private static final String H5_DEV_STATIC_URL = UrlUtils.encrypt("", 8); // h5静态资源环境：开发环境

    private static final String H5_OP_TEST1_STATIC_URL = UrlUtils.encrypt("", 8); // h5静态资源环境：测试1环境（海外）

    private static final String H5_TEST1_STATIC_URL = UrlUtils.encrypt("", 8); // h5静态资源环境：测试1环境

    private static final String H5_TEST3_STATIC_URL = UrlUtils.encrypt("", 8); // h5静态资源环境：测试3环境

    private static final String H5_TEST_URL = UrlUtils.encrypt("", 8); // h5静态资源环境：TEST环境

    private static final String H5_PRE_URL = UrlUtils.encrypt("", 8); // h5静态资源环境：PRE环境

    private static final String H5_TEST4_URL = UrlUtils.encrypt("", 8); // h5静态资源环境：测试4环境

    /**
     * isOperation only matters for SERVER_NORMAL and SERVER_TEST, and mIsExp is never consulted;
     * for example SERVER_DEV returns H5_TEST3_STATIC_URL for both sites.
     */
    private static String getH5StaticUrl(boolean isOperation) {
        switch (mEnv) {
            case SERVER_NORMAL:
                if (isOperation) return PRODUCT_OP_WEB_HOST;
                return PRODUCT_WEB_HOST;
            case SERVER_TEST:
                if (isOperation) return H5_OP_TEST1_STATIC_URL;
                return H5_TEST1_STATIC_URL;
            case SERVER_PRE:
                return H5_PRE_URL;
            case SERVER_DEV:
                return H5_TEST3_STATIC_URL;
            case SERVER_NEW_DEV:
                return H5_DEV_STATIC_URL;
            case SERVER_TEST4:
                return H5_TEST4_URL;
            default:
                return PRODUCT_WEB_HOST;
        }
    }

    /**
     * Starting from PRODUCT_HOST covers unknown codes. For SERVER_TEST and SERVER_DEV the overseas
     * flag wins over mIsExp, while SERVER_NEW_DEV and SERVER_TEST4 ignore isOperation; SERVER_TEST
     * with mIsExp true gives TEST1_OP_HOST for overseas and TEST1_EXP_HOST for domestic.
     */
    private static String getServerUrl(boolean isOperation) {
        String url = PRODUCT_HOST;
        switch (mEnv) {
            case SERVER_NORMAL:
                if (isOperation) {
                    url = PRODUCT_OP_HOST;
                }
                break;
            // In PRE the overseas site stays on the production overseas host; only the domestic
            // site moves.
            case SERVER_PRE:
                if (isOperation) {
                    url = PRODUCT_OP_HOST;
                } else {
                    url = PRODUCT_PRE;
                }
                break;
            case SERVER_TEST:
                if (isOperation) {
                    url = TEST1_OP_HOST;
                } else if (mIsExp) {
                    url = TEST1_EXP_HOST;
                } else {
                    url = TEST1_CN_HOST;
                }
                break;
            case SERVER_DEV:
                if (isOperation) {
                    url = TEST3_OP_HOST;
                } else if (mIsExp) {
                    url = TEST3_EXP_HOST;
                } else {
                    url = TEST3_CN_HOST;
                }
                break;
            case SERVER_NEW_DEV:
                if (mIsExp) {
                    url = EXP_DEV;
                } else {
                    url = CN_DEV;
                }
                break;
            case SERVER_TEST4:
                if (mIsExp) {
                    url = EXP_TEST4_HOST;
                } else {
                    url = TEST4_HOST;
                }
                break;
        }
        return url;
    }

    /**
     * 用动态代理替换EnvConstantManager的install实例，DEBUG返回true，ENV返回指定环境
     */
    public static void proxyEnvConstantManager(int env) {
        try {
            // getInstance is invoked with a null receiver, so it must be static; install is then
            // read from the returned instance.
            Method getInstance = EnvConstantManager.class.getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            Object envConstantManager = getInstance.invoke(null);
            Field install = EnvConstantManager.class.getDeclaredField("install");
            install.setAccessible(true);
            Object installed = install.get(envConstantManager);
            // Calls not intercepted below go to the previously installed object, or to a fresh
            // Object when there was none.
            Object target = installed != null ? installed : new Object();
            Object proxyInstance = Proxy.newProxyInstance(
                    AccountEnvSwitch.class.getClassLoader(),
                    new Class[]{IEnvConstant.class},
                    (proxy, method, args) -> {
                        // Matching is by method name only, so any IEnvConstant method named DEBUG
                        // or ENV is answered here regardless of arguments.
                        if ("DEBUG".equals(method.getName())) {
                            return true;
                        } else if ("ENV".equals(method.getName())) {
                            return env;
                        }
                        return method.invoke(target, args);
                    });

            // A second call reads this proxy back as installed and wraps it in another proxy.
            install.set(envConstantManager, proxyInstance);
        } catch (Exception e) {
            // Substituting the text keeps a non-null message for Log.e.
            String msg = e.getMessage();
            if (msg == null) msg = "null";
            Log.e("AccountEnvSwitch", msg);
        }
        // Logged even when the swap failed, so it does not confirm the proxy is in place.
        Log.d("AccountEnvSwitch", "proxyEnvConstantManager env=" + env);
    }

    // 设置debug标记
    public static void setDebug(boolean tag) {
        try {
            Field field = AccountUrlProvider.class.getDeclaredField("IS_DEBUG");
            //暴力反射，使用这个参数不会进行访问安全检查
            field.setAccessible(true);
            // Passing the Class as receiver works only if IS_DEBUG is static, since Field.set
            // ignores the receiver for static fields.
            field.set(AccountUrlProvider.class, tag);
        } catch (Exception e) {
            String msg = e.getMessage();
            if (msg == null) msg = "null";
            Log.e("AccountEnvSwitch", msg);
        }
    }

    // 设置host环境、是否实验室和debug标记
    public static void setEnv(int env, boolean isExp) {
        // Must precede the getter calls, which read these fields instead of taking parameters.
        mEnv = env;
        mIsExp = isExp;

        try {
            // All four lookups happen before any write, so a missing field changes no host; a
            // failing set keeps earlier writes and skips the debug step.
            Field product_host = AccountUrlProvider.class.getDeclaredField("PRODUCT_HOST");
            Field product_op_host = AccountUrlProvider.class.getDeclaredField("PRODUCT_OP_HOST");
            Field product_web_host = AccountUrlProvider.class.getDeclaredField("PRODUCT_WEB_HOST");
            Field product_op_web_host = AccountUrlProvider.class.getDeclaredField("PRODUCT_OP_WEB_HOST");
            product_op_host.setAccessible(true);
            product_op_host.set(AccountUrlProvider.class, getServerUrl(true));
            product_op_web_host.setAccessible(true);
            product_op_web_host.set(AccountUrlProvider.class, getH5StaticUrl(true));
            product_host.setAccessible(true);
            product_host.set(AccountUrlProvider.class, getServerUrl(false));
            product_web_host.setAccessible(true);
            product_web_host.set(AccountUrlProvider.class, getH5StaticUrl(false));

            // Switching back to SERVER_NORMAL rewrites hosts but leaves an earlier debug flag and
            // proxy in place.
            if (mEnv != SERVER_NORMAL) {
                // 设置为debug环境
                setDebug(true);
                proxyEnvConstantManager(mEnv);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            if (msg == null) msg = "null";
            Log.e("AccountEnvSwitch", msg);
        }
    }
}
