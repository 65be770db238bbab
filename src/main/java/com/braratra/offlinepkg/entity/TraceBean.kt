/*
 * Immutable pair of a code and a message, built only through create.
 */
package com.braratra.offlinepkg.entity

import androidx.annotation.Keep

@Keep
internal class TraceBean private constructor(val code: Int, val msg: String) {
    override fun toString(): String {
        return "TraceBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}'
    }

    companion object {
        /**
         * Factory for the private constructor; it adds no checks and passes both values through
         * unchanged.
         */
        fun create(code: Int, msg: String): TraceBean {
            return TraceBean(code, msg)
        }
    }
}
