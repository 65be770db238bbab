/*
 * Declares a contract that creates a new ExoPlayer on each call.
 */
package com.oplus.community.shorts.player

import androidx.media3.exoplayer.ExoPlayer

interface PlayerFactory {
    fun newPlayer(): ExoPlayer
}
