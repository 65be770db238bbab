/*
 * Parcelable picker configuration whose defaults allow a single image; an IllegalArgumentException
 * is thrown when a per-type limit exceeds the total or no media type is given.
 */
package com.oplus.microfiche.entity

import android.os.Parcelable

import com.oplus.microfiche.Microfiche

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionSpec(
    // 资源类型
    val mediaTypes: List<Microfiche.MediaType> = listOf(Microfiche.MediaType.IMAGE),
    // 是否为视频和图片不共存的模式，默认为不共存
    val mediaTypeExclusive: Boolean = true,
    // 最大资源数量
    val maxMediaCount: Int = 1,
    // 最大图片数量，默认为1
    val maxImageCount: Int = 1,
    // 最大视频数量， 默认为1
    val maxVideoCount: Int = 1,
    // 是否开启拍照功能
    val showCapture: Boolean = false,
    // 是否开启原图按钮
    val enableOriginal: Boolean = false,
    internal val selectFiltersKey: String? = null,
    internal val mimeTypeFilterKey: String? = null
) : Parcelable {

    companion object {
        /**
         * Equivalent to the no-argument constructor: images only, one item.
         */
        val DEFAULT: SelectionSpec = SelectionSpec()
        const val EXTRA_SELECTION_SPEC = "com.oplus.microfiche.extra.SELECTION_SPEC"
    }

    /**
     * Per-type limits are checked only against the total, so a total of 3 with image and video
     * limits of 2 each passes.
     */
    init {
        require(maxMediaCount >= maxImageCount)
        require(maxMediaCount >= maxVideoCount)
        require(mediaTypes.isNotEmpty())
    }
}
