/*
 * Router-provided service whose layout and user-info requests answer through an IAccountResult
 * callback.
 */
package com.heytap.store.usercenter.service

import com.heytap.store.platform.htrouter.facade.template.IProvider

interface IAccountService : IProvider {
    fun getLayoutData(iAccountResult: IAccountResult?)
    fun getUserInfo(iAccountResult: IAccountResult?)
}
