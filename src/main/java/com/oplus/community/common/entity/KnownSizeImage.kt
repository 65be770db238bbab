/*
 * Exposes an image's width, height, nullable URI and motion-photo flag.
 */
package com.oplus.community.common.entity

interface KnownSizeImage {
    val iWidth: Int
    val iHeight: Int
    val iUri: String?
    val isMotionPhoto: Boolean
}
