/*
 * Maps each of three app variants to its string flag value.
 */
package com.heytap.store.businessbase.helper

enum class AppFlag(val value: String) {
    INDIA("INDIANEW"),
    SAAS("SAAS"),
    AP("AP")
}
