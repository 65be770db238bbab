/*
 * Lists four content states; their declaration order sets each ordinal.
 */
package com.oplus.community.common.ui.entity

enum class ContentStatus{
    DELETED,
    NORMAL,
    PENDING,
    REJECTED
}
