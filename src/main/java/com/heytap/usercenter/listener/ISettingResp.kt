/*
 * Single-method callback through which a settings request reports an integer version.
 */
package com.heytap.usercenter.listener

interface ISettingResp {
    fun onVersion(version: Int)
}
