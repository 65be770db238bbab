/*
 * Handler base that holds its target only weakly, so queued messages do not keep it reachable;
 * messages arriving after the target is collected are dropped.
 */
package com.platform.usercenter.mctools.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

/**
 * @Description: This is used for avoiding memory leaking.
 * 目前只支持静态内部类方式使用
 */
abstract class WeakHandler<T> : Handler {
    private val mRef: WeakReference<T>

    constructor(ref: T) : super() {
        mRef = WeakReference(ref)
    }

    /**
     * The looper must be non-null; passing null throws at construction.
     */
    constructor(looper: Looper?, ref: T) : super(looper!!) {
        mRef = WeakReference(ref)
    }

    override fun handleMessage(msg: Message) {
        val ref = mRef.get() ?: return
        handleMessage(msg, ref)
    }

    protected abstract fun handleMessage(msg: Message?, referent: T)
}
