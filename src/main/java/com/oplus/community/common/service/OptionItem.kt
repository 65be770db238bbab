/*
 * A Parcelable share entry made of an order value, a type limited to the OptionItemType constants,
 * and resource ids for its view id, icon and label.
 */
package com.oplus.community.common.service

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionItem(
    val order: Int,
    @OptionItemType val type: Int,
    @IdRes val id: Int,
    @DrawableRes val icon: Int,
    @StringRes val label: Int
) : Parcelable {
    companion object {
        const val TYPE_SHARE_ENTRANCE = 0
        const val TYPE_EXTRA_ENTRANCE = 1
        const val TYPE_EXTRA_OPTION = 2

        /**
         * SOURCE retention keeps this IntDef for lint only, so a type value outside these three
         * constants is flagged at build time but not rejected at runtime.
         */
        @IntDef(
            TYPE_SHARE_ENTRANCE,
            TYPE_EXTRA_ENTRANCE,
            TYPE_EXTRA_OPTION
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class OptionItemType
    }
}
