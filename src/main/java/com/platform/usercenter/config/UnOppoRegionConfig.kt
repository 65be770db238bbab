/*
 * Region list with an on/off flag, compared by array contents rather than by array identity.
 */
package com.platform.usercenter.config

data class UnOppoRegionConfig constructor(
    val regionList: Array<String> = emptyArray(),
    val switch: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnOppoRegionConfig

        // With contentEquals, two instances holding arrayOf("a") compare equal, and hashCode uses
        // contentHashCode to match.
        if (!regionList.contentEquals(other.regionList)) return false
        return switch == other.switch
    }

    override fun hashCode(): Int {
        var result = regionList.contentHashCode()
        result = 31 * result + switch.hashCode()
        return result
    }
}
