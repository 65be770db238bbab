/*
 * Marks the image options DSL so that nested blocks cannot implicitly reach outer receivers.
 */
package com.oplus.microfiche.compressor.engine.image

@DslMarker
annotation class ImageOptionsMarker
