/*
 * Kotlin DSL marker that limits implicit outer-receiver access inside nested annotated builder
 * blocks.
 */
package com.oplus.microfiche.compressor.engine.video

import kotlin.DslMarker

@DslMarker
annotation class VideoOptionsMarker
