/*
 * Chooses which option list InsertMediaHelper's pick dialog builds: a single image, several
 * images, or mixed media.
 */
package com.oplus.community.common.ui.helper

sealed class PickMediaType {
    /**
     * 单张图片类型
     */
    data object ImageSingleType : PickMediaType()

    /**
     * 多张图片类型
     */
    data object ImagesMultipleType : PickMediaType()

    /**
     * 多张媒体类型，包括：图片、视频
     */
    data object MediasType : PickMediaType()
}
