/*
 * Handles clicks on and closing of a global notice, which may be null.
 */
package com.oplus.community.common.entity

interface IGlobalNoticeHandler {

    fun clickNotice(noticeInfo: GlobalNoticeInfo?)
    fun closeNotice(noticeInfo: GlobalNoticeInfo?)
}
