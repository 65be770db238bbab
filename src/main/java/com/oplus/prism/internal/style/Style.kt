/*
 * Common base of group and layout styles, exposing only the multiple flag.
 */
package com.oplus.prism.internal.style

sealed interface Style {
    val multiple: Boolean
}
