package com.heytap.store.http.response.mall

/** The mall API's response envelope; one class serves both package names the code uses. */
typealias HttpMallResponse<T> = com.heytap.store.businessbase.http.response.HttpMallResponse<T>
