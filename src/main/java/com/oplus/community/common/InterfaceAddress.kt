/*
 * Relative API paths for the customer-service and user-info endpoints, in v1 and v2 versions.
 */
package com.oplus.community.common

const val CUSTOMER_SERVICE_INFO_API_V1 = "/user/api/credit/v1/customerService"

const val USER_INFO_API_V1 = "/user/api/user/v1/info"
const val USER_INFO_API_V2 = "/user/api/user/v2/loginInfo"
const val OTHER_USER_INFO_API_V2 = "/user/api/user/v2/othersInfo"
