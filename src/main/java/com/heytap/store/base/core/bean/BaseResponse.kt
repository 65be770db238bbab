package com.heytap.store.base.core.bean

/** The account (alita) API's response envelope; one class serves the package names the code uses. */
typealias BaseResponse<T> = com.heytap.store.businessbase.bean.BaseResponse<T>
