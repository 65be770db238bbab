/*
 * Routes every log call through whichever LogEnum constant is currently selected, and that
 * constant decides whether the text reaches android.util.Log. Each of the five levels takes either
 * a plain string or a lazy message block. ILog's string forms wrap the string in a block and hand
 * it to the block form. Debug overrides all five block methods, Release overrides only e and w,
 * and LogNone overrides none, so for a muted level the inherited empty default runs and the block
 * is never invoked.
 */
package com.oplus.community.motion.view.util

import android.util.Log
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object GLog {

    /**
     * Shared by every call on the object and replaced only through changeLogImpl. Until that call
     * is made, Release is in effect, so only e and w output is written.
     */
    private var logImpl: LogEnum = LogEnum.Release

    /**
     * d日志
     */
    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, throwable: Throwable? = null) {
        // Goes through ILog's string form, which wraps msg in a block; a null msg is logged as the
        // text "null".
        logImpl.d(tag, msg, throwable)
    }

    /**
     * e日志
     */
    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, throwable: Throwable? = null) {
        logImpl.e(tag, msg, throwable)
    }

    /**
     * i日志
     */
    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: String?, throwable: Throwable? = null) {
        logImpl.i(tag, msg, throwable)
    }

    /**
     * v日志
     */
    @JvmStatic
    @JvmOverloads
    fun v(tag: String?, msg: String?, throwable: Throwable? = null) {
        logImpl.v(tag, msg, throwable)
    }

    /**
     * w日志
     */
    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String?, throwable: Throwable? = null) {
        logImpl.w(tag, msg, throwable)
    }

    /**
     * d日志
     */
    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        // The block is run only when the selected constant overrides this level, so an expensive
        // message costs nothing when the level is muted.
        logImpl.d(tag, throwable, msgBlock)
    }

    /**
     * e日志
     */
    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        logImpl.e(tag, throwable, msgBlock)
    }

    /**
     * i日志
     */
    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        logImpl.i(tag, throwable, msgBlock)
    }

    /**
     * v日志
     */
    @JvmStatic
    @JvmOverloads
    fun v(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        logImpl.v(tag, throwable, msgBlock)
    }

    /**
     * w日志
     */
    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        logImpl.w(tag, throwable, msgBlock)
    }

    @JvmStatic
    fun changeLogImpl(logEnum: LogEnum) {
        logImpl = logEnum
    }

    /**
     * Elapsed milliseconds since lastTime, taken from ILog's default because no constant overrides
     * it; for example, now 1500 and lastTime 1000 gives 500.
     */
    @JvmStatic
    fun getTime(lastTime: Long): Long {
        return logImpl.getTime(lastTime)
    }

    /**
     * Gives the throwable's message and its top stack frame, joined by a space, and callers append
     * this directly to the message with no separator. A null throwable gives "", and an empty
     * stack trace gives "message null" because getOrNull(0) returns null.
     */
    private fun getTraceStack(throwable: Throwable?): String {
        return throwable?.let {
            "${it.message} ${it.stackTrace.getOrNull(0)}"
        }.orEmpty()
    }

    /**
     * Every method has a body, so an implementer overrides only the levels it wants written. The
     * block-form defaults are empty and never call msgBlock.
     */
    interface ILog {
        /**
         * i日志
         */
        fun i(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        }

        /**
         * v日志
         */
        fun v(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        }

        /**
         * w日志
         */
        fun w(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        }

        /**
         * d日志
         */
        fun d(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        }

        /**
         * e日志
         */
        fun e(tag: String?, throwable: Throwable? = null, msgBlock: () -> String = emptyMsgBlock) {
        }


        /**
         * i日志
         */
        fun i(tag: String?, msg: String?, throwable: Throwable?) {
            // toString on a null String? yields "null" rather than throwing.
            i(tag, throwable) { msg.toString() }
        }

        fun v(tag: String?, msg: String?, throwable: Throwable?) {
            v(tag, throwable) { msg.toString() }
        }

        fun w(tag: String?, msg: String?, throwable: Throwable?) {
            w(tag, throwable) { msg.toString() }
        }

        fun d(tag: String?, msg: String?, throwable: Throwable?) {
            d(tag, throwable) { msg.toString() }
        }

        fun e(tag: String?, msg: String?, throwable: Throwable?) {
            e(tag, throwable) { msg.toString() }
        }


        fun getTime(lastTime: Long): Long {
            return System.currentTimeMillis() - lastTime
        }
    }


    enum class LogEnum : ILog {
        Debug {
            override fun d(tag: String?, throwable: Throwable?, msgBlock: () -> String) {
                Log.d(tag, msgBlock() + getTraceStack(throwable))
            }

            override fun e(tag: String?, throwable: Throwable?, msgBlock: () -> String) {
                Log.e(tag, msgBlock() + getTraceStack(throwable))
            }

            override fun i(tag: String?, throwable: Throwable?, msgBlock: () -> String) {
                Log.i(tag, msgBlock() + getTraceStack(throwable))
            }

            override fun v(tag: String?, throwable: Throwable?, msgBlock: () -> String) {
                Log.v(tag, msgBlock() + getTraceStack(throwable))
            }

            override fun w(tag: String?, throwable: Throwable?, msgBlock: () -> String) {
                Log.w(tag, msgBlock() + getTraceStack(throwable))
            }
        },
        /**
         * d, i and v are not overridden here, so they fall back to the empty defaults and produce
         * no output.
         */
        Release {
            override fun e(tag: String?, throwable: Throwable?, msgBlock: () -> String) {
                Log.e(tag, msgBlock() + getTraceStack(throwable))
            }

            override fun w(tag: String?, throwable: Throwable?, msgBlock: () -> String) {
                Log.w(tag, msgBlock() + getTraceStack(throwable))
            }
        },
        /**
         * Overrides nothing, so every log call is dropped.
         */
        LogNone;
    }
}
