/*
 * Gson type token for a nullable LinkedHashMap from string keys to arbitrary values.
 */
package com.heytap.usercenter.viewmodel

import com.google.gson.reflect.TypeToken

class ToPayBizContentMap : TypeToken<LinkedHashMap<String?, Any?>?>() {

}
