/*
 * Chooses which display variant ImageEngine.displayImage dispatches to.
 */
package com.heytap.store.base.core.widget.enums

/** How an image is cut: as it is (square corners), round, or with rounded corners. */
enum class ImageShapeType {
    SQUARE,
    CIRCLE,
    ROUND
}
