/*
 * Callback contract handed the module plus its previous and new environments, letting implementers
 * compare both.
 */
package com.ixlalor.environment.listener

import com.ixlalor.environment.bean.EnvironmentBean
import com.ixlalor.environment.bean.ModuleBean

interface OnEnvironmentChangeListener {
    // 环境切换后的回调
    fun onEnvironmentChanged(
        module: ModuleBean,
        oldEnvironment: EnvironmentBean,
        newEnvironment: EnvironmentBean
    )
}
