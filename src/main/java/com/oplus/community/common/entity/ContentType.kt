/*
 * Closed set of singleton content kinds, each parcelable and carrying a distinct fixed integer
 * code from 1 to 5.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ContentType: Parcelable {

    /**
     * Integer code for the kind; the five objects return 1 through 5, one value each, with no
     * repeats.
     */
    abstract val value: Int

    @Parcelize
    object User: ContentType() {
        override val value: Int
            get() = 1
    }

    @Parcelize
    object Article: ContentType() {
        override val value: Int
            get() = 2
    }

    @Parcelize
    object Comment: ContentType() {
        override val value: Int
            get() = 3
    }

    @Parcelize
    object Reply: ContentType() {
        override val value: Int
            get() = 4
    }

    @Parcelize
    object ChatMessage: ContentType(){
        override val value: Int
            get() = 5
    }
}
