/*
 * Maps Int code 1 to OPEN and 0 to CLOSE.
 */
package com.heytap.usercenter.data

enum class MessageSwitchStatus(var value: Int) {
    OPEN(1),
    CLOSE(0);


    fun isOn(): Boolean {
        return this.value == OPEN.value
    }

    companion object {
        @JvmStatic
        fun parse(value: Int): MessageSwitchStatus {
            // Any other code, e.g. 7, falls back to OPEN.
            return values().filter { it.value == value }.singleOrNull() ?: OPEN
        }
    }
}
