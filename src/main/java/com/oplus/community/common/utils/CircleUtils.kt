/*
 * Maps a member's circle identity code to a localized title and decides whether that title is
 * shown.
 */
package com.oplus.community.common.utils

import android.content.Context
import com.oplus.community.resources.R

object CircleUtils {
    private const val FOUNDER = 1

    private const val ASSISTANT = 2

    private const val CIVILIAN = 3

    /**
     * Get title name by identity type.
     */
    fun getTagByIdentityType(context: Context, identity: Int): String {
        // Any code other than 1, 2 or 3, for example 0 or 4, falls back to the civilian title.
        return when (identity) {
            FOUNDER -> context.getString(R.string.nova_community_title_name_founder)
            ASSISTANT -> context.getString(R.string.nova_community_title_name_assistant)
            CIVILIAN -> context.getString(R.string.nova_community_title_name_civilian)
            else -> context.getString(R.string.nova_community_title_name_civilian)
        }
    }

    /**
     * Get title should show or hide
     */
    fun isShowTagByIdentityType(identity: Int): Boolean {
        // Only founder and assistant get a visible tag; civilian and unknown codes stay hidden.
        return when (identity) {
            FOUNDER -> true
            ASSISTANT -> true
            CIVILIAN -> false
            else -> false
        }
    }
}
