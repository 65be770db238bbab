/*
 * Supplies test-environment cloud config values by delegating to TestEnv, and chooses the
 * signature key by debuggability.
 */
package com.oplus.nearx.env

import com.nearx.env.TestEnv
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.AreaHost

import java.io.InputStream

object ConstEnv {


    fun testConfigUrl(): String = TestEnv.cloudConfigUrl()

    fun AreaHost.cloudConfigResource(resourceName: String): InputStream =
        TestEnv.cloudConfigResource(resourceName)

    /**
     * Debuggable instances take the key from TestEnv; all others get the fixed hex-encoded key
     * literal below.
     */
    internal fun CloudConfigCtrl.signatureKey() =
        if (debuggable()) TestEnv.cloudConfigSignatureKey()
        else "3059301306072a8648ce3d020106082a8648ce3d0301070342000458cb8f2f16eb356643b9bc7b7251091dc62d40bebe6daedc0572f93faaeeaa30d0972756dae4e181a450e195e3c41aecdafdcb9bfef9739427edeb5eec8d39da"

}
