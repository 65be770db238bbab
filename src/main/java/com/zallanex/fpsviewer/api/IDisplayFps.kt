/*
 * Display-side FPS contract: buildRecord turns a frame time and fps into one Long record, which
 * frameTimeMillis and frameCostMillis read back.
 */
package com.zallanex.fpsviewer.api

import com.zallanex.fpsviewer.transfer.ITransfer

interface IDisplayFps : ITransfer {
    fun buildDisplayStack(push: Boolean)
    fun recordDatas(): LongArray
    fun frameCostMillis(record: Long): Int
    fun frameTimeMillis(record: Long): Long
    fun buildRecord(frameTimeMillis: Long, fps: Int): Long
    fun startUpdate()
    fun dismiss()
    fun periodStartTime(): Long

}
