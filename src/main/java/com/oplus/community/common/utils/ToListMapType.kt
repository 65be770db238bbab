/*
 * Supplies a Gson type token that captures Any?, read through its type property.
 */
package com.oplus.community.common.utils

import com.google.gson.reflect.TypeToken

class ToListMapType : TypeToken<Any?>()
