/*
 * Implemented by the host and read on every call through EnvConstantManager.
 */
package com.platform.usercenter.mctools.env;

/**
 * The environment the host app runs the user-centre sdk in: ENV 0 release, 1 test (2 dev, -1 unset);
 * DEBUG turns on debug behaviour.
 */
public interface IEnvConstant {
    int ENV();

    boolean DEBUG();
}
