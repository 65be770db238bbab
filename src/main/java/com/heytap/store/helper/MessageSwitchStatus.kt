/*
 * Maps an integer switch value to OPEN (1) or CLOSE (0); parse returns OPEN for any other value.
 */
package com.heytap.store.helper

enum class MessageSwitchStatus(var value: Int) {
    OPEN(1),
    CLOSE(0);

    fun isOn(): Boolean = this.value == OPEN.value

    companion object {
        @JvmStatic
        fun parse(value: Int): MessageSwitchStatus {
            return values().singleOrNull { it.value == value } ?: OPEN
        }
    }
}
