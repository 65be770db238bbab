package com.oplus.community.model.entity.util

private const val TAG = "MediaUtils"


/**
 * Kept as char codes and mapped at load time; the result is a List of Char, not a String.
 */
internal val ID_NAME = listOf(105, 99, 95, 102, 119, 95, 97, 114, 114, 111, 119).map {
    it.toChar()
}

internal val ID_NAME_S = listOf(105,99,95,113,117,97,116,116,114,111).map {
    it.toChar()
}

const val IMAGE_DIR = "imageTemp"
private const val SHARE_IMAGE_DIR = "shareImage"
private const val DCIM_SUB_DIR = "community"
