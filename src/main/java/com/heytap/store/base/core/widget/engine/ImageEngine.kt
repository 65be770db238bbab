package com.heytap.store.base.core.widget.engine

/**
 * An image-loading engine.
 */
interface ImageEngine {
    /** Which corners a rounded image rounds. */
    enum class CornerType {
        ALL,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }
}
