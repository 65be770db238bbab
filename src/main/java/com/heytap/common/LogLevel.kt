/*
 * Ordinals run from 0 for LEVEL_VERBOSE to 5 for LEVEL_NONE.
 */
package com.heytap.common

/**
 * Log levels of the network SDKs, from most to least verbose (callers compare ordinals).
 */
enum class LogLevel {
    LEVEL_VERBOSE, LEVEL_DEBUG, LEVEL_INFO, LEVEL_WARNING, LEVEL_ERROR, LEVEL_NONE
}
