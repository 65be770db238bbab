/*
 * Action kinds, each with its string value; MEMBERSHIP_SDK carries MEMBER_SDK.
 */
package com.heytap.store.http.response.account

enum class ActionType(var value: String) {

  APP("APP"),

  H5_INNER("H5_INNER"),

  H5_OUT("H5_OUT"),

  MEMBERSHIP_SDK("MEMBER_SDK");

}
