/*
 * A process-wide holder of the server environment (0 release, 1 test, 2 pre) that starts in
 * release. It tells registered listeners when the environment changes. The single instance is
 * created lazily by the nested holder class.
 */
package com.heytap.statistics.helper;

import com.heytap.statistics.dao.StatKeep;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.SettingUtil;

import java.util.HashSet;
import java.util.Set;

@StatKeep
public class EnvManager {
    public static final int CHANNEL = 1;
    public static final int ENV_PRE = 2;
    public static final int ENV_RELEASE = 0;
    public static final int ENV_TEST = 1;
    private int mEnv = 0;
    /**
     * A set, so a listener registered twice is kept and notified once.
     */
    private final Set<EnvCallBack> mEnvCallBacks = new HashSet();

    public interface EnvCallBack {
        void envChange(int env);
    }

    private static class Instance {
        private static final EnvManager HOLDER = new EnvManager();

        private Instance() {
        }
    }

    public static EnvManager getInstance() {
        return Instance.HOLDER;
    }

    private EnvManager() {
    }

    public void addEnvCallBack(EnvCallBack callBack) {
        this.mEnvCallBacks.add(callBack);
    }

    public void removeEnvCallBack(EnvCallBack callBack) {
        this.mEnvCallBacks.remove(callBack);
    }

    public boolean isRelease() {
        return this.mEnv == 0;
    }

    public boolean isTest() {
        return this.mEnv == 1;
    }

    public boolean isPre() {
        return this.mEnv == 2;
    }

    public void switchEnv(int envMode) {
        // Setting the current value does nothing. A real change clears the stored last config time
        // through SettingUtil and then notifies every listener with the new value.
        if (this.mEnv != envMode) {
            this.mEnv = envMode;
            SettingUtil.clearLastConfigTime(ContextGetter.getAppContext());
            // Any non-release environment turns debug logging on. Switching back to release does
            // not turn it off.
            if (this.mEnv != 0) {
                LogUtil.setDebug(true);
            }
            for (EnvCallBack callBack : this.mEnvCallBacks) {
                callBack.envChange(this.mEnv);
            }
        }
    }

    public int getEnv() {
        return this.mEnv;
    }
}
