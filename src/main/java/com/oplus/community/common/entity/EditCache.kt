/*
 * Holds one mutable, nullable editor text buffer, null by default.
 */
package com.oplus.community.common.entity

import android.text.Editable

data class EditCache(
    var editable: Editable? = null
)
