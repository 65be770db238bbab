/*
 * Gson type token that captures GlobalSettingInfo through its generic supertype.
 */
package com.oplus.community.data.viewmodel

import com.google.gson.reflect.TypeToken
import com.oplus.community.common.net.entity.GlobalSettingInfo

private class GlobalSettingInfoTypeToken : TypeToken<GlobalSettingInfo>()
