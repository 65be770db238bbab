/*
 * Keeps one process-wide IEnvConstant and asks it on every call, so a later install changes the
 * answers at once.
 */
package com.platform.usercenter.mctools.env;

/**
 * Holds the environment the host installed; until one is installed the sdk runs in release (ENV 0)
 * without debug.
 */
public class EnvConstantManager {
    private static final EnvConstantManager INSTANCE = new EnvConstantManager();
    private IEnvConstant install;

    private EnvConstantManager() {
    }

    public static EnvConstantManager getInstance() {
        return INSTANCE;
    }

    public void install(IEnvConstant envConstant) {
        // A later call replaces the earlier one; null restores the release defaults.
        this.install = envConstant;
    }

    public int ENV() {
        return install == null ? 0 : install.ENV();
    }

    public boolean DEBUG() {
        return install != null && install.DEBUG();
    }
}
