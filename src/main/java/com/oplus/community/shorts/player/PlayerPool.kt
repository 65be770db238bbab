/*
 * Lends at most numberOfPlayers ExoPlayers to feed pages, each identified by an integer token, and
 * creates players only when no idle one exists. acquirePlayer hands out an idle player or a new
 * one, or queues the request. releasePlayer stops and clears a player, then gives it straight to
 * the oldest queued token or returns it to the idle list. Every hand-off reaches the page through
 * a callback posted to the main looper. destroyPlayers releases every player and empties all the
 * collections.
 */
package com.oplus.community.shorts.player

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import java.util.LinkedList

/**
 * At most [numberOfPlayers] ExoPlayers for the video feed, reused page by page. A page (its adapter
 * position is the token) asks for a player and gets it through its callback once one is free.
 */
class PlayerPool(
    private val numberOfPlayers: Int,
    private val preloadManagerBuilder: DefaultPreloadManager.Builder,
) : PlayerFactory {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val availablePlayers = LinkedList<ExoPlayer>()
    private val allPlayers = mutableListOf<ExoPlayer>()
    private val playersInUse = mutableMapOf<Int, ExoPlayer>()
    /**
     * Insertion order makes the longest-waiting token the next to receive a freed player; asking
     * again for a queued token keeps its place but replaces its callback.
     */
    private val waiting = LinkedHashMap<Int, (ExoPlayer) -> Unit>()

    override fun newPlayer(): ExoPlayer = preloadManagerBuilder.buildExoPlayer()

    fun acquirePlayer(token: Int, callback: (ExoPlayer) -> Unit) {
        playersInUse[token]?.let { player ->
            mainHandler.post { callback(player) }
            return
        }
        val player = availablePlayers.poll()
            ?: if (allPlayers.size < numberOfPlayers) newPlayer().also { allPlayers.add(it) } else null
        if (player == null) {
            waiting[token] = callback
            return
        }
        playersInUse[token] = player
        mainHandler.post { callback(player) }
    }

    /** Plays [player] and pauses every other player of the pool. */
    fun play(player: Player) {
        allPlayers.filter { it !== player }.forEach { it.pause() }
        player.play()
    }

    fun releasePlayer(token: Int, player: ExoPlayer?) {
        // The token leaves the queue even when it holds no player, so a page that gives up before
        // being served is never called back.
        waiting.remove(token)
        if (player == null || playersInUse[token] !== player) return
        playersInUse.remove(token)
        player.stop()
        player.clearMediaItems()
        val next = waiting.entries.firstOrNull()
        if (next != null) {
            waiting.remove(next.key)
            playersInUse[next.key] = player
            mainHandler.post { next.value(player) }
        } else {
            availablePlayers.add(player)
        }
    }

    fun destroyPlayers() {
        // Pending callbacks are removed first so that no page receives a player after it has been
        // released.
        mainHandler.removeCallbacksAndMessages(null)
        allPlayers.forEach { it.release() }
        allPlayers.clear()
        availablePlayers.clear()
        playersInUse.clear()
        waiting.clear()
    }
}
