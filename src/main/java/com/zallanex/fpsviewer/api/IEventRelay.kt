/*
 * Listeners added here receive each frame's time and cost, plus a recording on/off flag; recordFps
 * starts or stops recording.
 */
package com.zallanex.fpsviewer.api

import com.zallanex.fpsviewer.transfer.ITransfer

interface IEventRelay : ITransfer {

    interface FrameListener{

        fun onFrame(frameTimeMillis:Long, frameCostMillis:Int)

        fun onRecord(recording:Boolean)
    }

    fun addFrameListener(frameListener: FrameListener)

    fun recordFps(start:Boolean)
}
