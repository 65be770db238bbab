/*
 * Kotlin extension helpers: lenient number and JSON parsing that fall back to defaults,
 * null-tolerant Boolean checks, dp-to-pixel conversion, and doAsync, which runs a block on
 * BackgroundExecutor while holding only a weak reference to its receiver.
 */
package com.platform.usercenter.mcbasic

import com.platform.usercenter.mcbasic.activities.ActivityManager
import com.platform.usercenter.mctools.McBaseApp
import com.platform.usercenter.mctools.json.JsonUtil
import java.lang.ref.WeakReference
import java.util.concurrent.Future
import kotlin.math.roundToInt

private val crashLogger: ((Throwable) -> Unit) = {
    it.printStackTrace()
}

/**
 * Parses the receiver's text as a Double, then rounds with ties toward positive infinity, so "2.5"
 * gives 3; null or "abc" gives def.
 */
fun Any?.caseInt(def: Int = 0): Int {
    return try {
        this?.toString()?.toDouble()?.roundToInt() ?: def
    } catch (e: Throwable) {
        def
    }
}

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = crashLogger, task: AsyncContext<T>.() -> Unit): Future<Unit> {
    // Only a weak reference to the receiver is handed to the background task
    val context = AsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            task(context)
        } catch (tr: Throwable) {
            exceptionHandler?.invoke(tr)
        }
    }
}

/**
 * Uses the density of the most recently created activity, or the app's density if there is none;
 * adding 0.5 rounds the result, so 10f at density 2.75 becomes 28.
 */
fun Float.dp2px(): Int {
    val context = ActivityManager.getLastCreateActivity()
    val density = context?.resources?.displayMetrics?.density ?: McBaseApp.getContext().resources.displayMetrics.density
    return (this * density + 0.5F).toInt()
}

val Boolean?.isFalse: Boolean
    get() {
        return this == null || !this
    }
val Boolean?.isTrue
    get() = this != null && this


/**
 * A null receiver returns def, and a parse failure or null parse result also returns def, because
 * the !! throws and the exception is caught.
 */
fun String?.jsonToMap(def: Map<String, Any> = mutableMapOf()): Map<String, Any> {
    return try {
        this?.run { JsonUtil.jsonToMapString(this)!! } ?: def
    } catch (e: Throwable) {
        def
    }
}

/** The same as [isFalse], called as a function: null or false. */
@JvmName("isFalseOf")
fun isFalse(value: Boolean?): Boolean = value.isFalse
