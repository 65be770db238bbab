package com.heytap.store.http.response.alita

/** The account (alita) API's response envelope; one class serves the package names the code uses. */
typealias BaseResponse<T> = com.heytap.store.businessbase.bean.BaseResponse<T>
