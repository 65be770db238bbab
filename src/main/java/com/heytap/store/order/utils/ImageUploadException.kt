package com.heytap.store.order.utils

/**
 * A review picture could not be uploaded; the message is the text shown to the user.
 */
class ImageUploadException(message: String) : Exception(message)
