/*
 * Header data: avatar URL, title and intro, none of them nullable.
 */
package com.oplus.community.common.ui.entity

data class CircleHomeItemHeader(
    val avatarUrl:String,
    val title:String,
    val intro:String
)
