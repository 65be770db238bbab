package com.heytap.store.order.utils

/**
 * The server refused the submitted reviews; the message is its error text.
 */
class ReviewSubmitException(message: String) : Exception(message)
