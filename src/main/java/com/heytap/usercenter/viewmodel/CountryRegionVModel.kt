/*
 * An empty view model that inherits BaseViewModel and adds no members.
 */
package com.heytap.usercenter.viewmodel

import com.heytap.store.platform.mvvm.BaseViewModel

class CountryRegionVModel  : BaseViewModel()
