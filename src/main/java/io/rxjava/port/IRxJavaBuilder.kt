/*
 * Callbacks for showing messages, logging text and handling thrown errors.
 */
package io.rxjava.port

interface IRxJavaBuilder {
    var toast: ((message: String) -> Unit)? // 使用message展示消息
    var logger: ((message: String) -> Unit)? // 使用message记录日志
    var throwable: ((throwable: Throwable) -> Unit)? // 使用throwable处理异常
}
