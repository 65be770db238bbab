/*
 * Runs a Runnable sent as a message's obj on the main looper, logging any Exception it throws
 * instead of propagating it.
 */
package com.heytap.baselib.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 执行主线程任务
 */
class MainThreadHandler : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message?) {
        msg?.obj.run{
            if (this is Runnable){
                try {
                    this.run()
                }catch (e:Exception){
                    TLog.w(e = e)
                }
            }
        }
    }
}
