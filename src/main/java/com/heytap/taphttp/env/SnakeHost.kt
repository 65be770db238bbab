/*
 * Holds one release host string under the SnakeHost name.
 */
package com.heytap.taphttp.env

object SnakeHost {
    val HOST_RLS = ""
}
