/*
 * Exposes the settings a screen adaptation reads: its AdapterPattern and its design size.
 */
package io.screen.adapter.port

import io.screen.adapter.pattern.AdapterPattern

/** A screen adaptation's settings: its pattern and the design size it scales against. */
interface IScreenConfig {
    val adapterPattern: AdapterPattern
    val designSize: Float
}
