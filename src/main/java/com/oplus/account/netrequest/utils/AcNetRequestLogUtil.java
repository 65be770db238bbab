/*
 * Static logging facade that forwards debug, error, info and warning messages to one provider
 * installed through setAcNetRequestLogProvider. Until a provider is installed, or after null is
 * set, every call is dropped without output.
 */
package com.oplus.account.netrequest.utils;

import com.oplus.account.netrequest.mgr.IAcNetRequestLogProvider;

public class AcNetRequestLogUtil {
    private static IAcNetRequestLogProvider acNetRequestLogProvider;

    public static void setAcNetRequestLogProvider(IAcNetRequestLogProvider provider) {
        acNetRequestLogProvider = provider;
    }

    public static void d(String TAG, String msg) {
        // Reads the static field once into a local, so the null check and the call use the same
        // provider even if another thread replaces it in between.
        IAcNetRequestLogProvider iAcNetRequestLogProvider = acNetRequestLogProvider;
        if (iAcNetRequestLogProvider != null) {
            iAcNetRequestLogProvider.d(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        IAcNetRequestLogProvider iAcNetRequestLogProvider = acNetRequestLogProvider;
        if (iAcNetRequestLogProvider != null) {
            iAcNetRequestLogProvider.e(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        IAcNetRequestLogProvider iAcNetRequestLogProvider = acNetRequestLogProvider;
        if (iAcNetRequestLogProvider != null) {
            iAcNetRequestLogProvider.i(TAG, msg);
        }
    }

    public static void w(String TAG, String msg) {
        IAcNetRequestLogProvider iAcNetRequestLogProvider = acNetRequestLogProvider;
        if (iAcNetRequestLogProvider != null) {
            iAcNetRequestLogProvider.w(TAG, msg);
        }
    }
}
