/*
 * Tag-and-message logging at four levels; the second e also takes a nullable Throwable.
 */
package com.braratra.offlinepkg.service.log

interface ILogger {
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun e(tag: String, msg: String, e: Throwable?)
}
