@file:JvmName("ImageResultKt")

package com.oplus.community.model.entity.ocs

/**
 * A null fileName or url becomes ""; type is 5 for live images, otherwise 1.
 */
fun ImageResult.toOssAttachment(isLiveImg: Boolean): OssAttachment {
    return OssAttachment(fileName.orEmpty(), fileSize, if (isLiveImg) 5 else 1, url.orEmpty(), imgWidth, imgHeight)
}
