/*
 * ScreenConfig is made only through Builder and hands every IScreenConfig member to that builder.
 */
package io.screen.adapter

import io.screen.adapter.pattern.AdapterPattern
import io.screen.adapter.port.IScreenConfig

class ScreenConfig private constructor(
    private var builder: Builder
) : IScreenConfig by builder {

    /**
     * Properties stay mutable, and a built config reads them from this same builder object, so
     * later assignments show through it.
     */
    class Builder(
        override var adapterPattern: AdapterPattern,
        override var designSize: Float = 375f
    ) : IScreenConfig {

        fun build() =
            ScreenConfig(this)
    }

    companion object {
        /**
         * Shared by every ScreenConfig and starts at zero.
         */
        var screenConfigRate = 0F
    }
}
