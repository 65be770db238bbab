package com.heytap.store.base.core.vm

import com.heytap.store.platform.mvvm.BaseViewModel

/**
 * @Description: 空页面的VModel
 */
class EmptyBaseVModel: BaseViewModel()
