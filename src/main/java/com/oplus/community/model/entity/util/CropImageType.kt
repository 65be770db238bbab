/*
 * Chooses which aspect ratio and output size the crop intent requests.
 */
package com.oplus.community.model.entity.util

sealed class CropImageType {
    object AvatarType : CropImageType()
    object CoverType : CropImageType()
    object CircleType : CropImageType()
}
