/*
 * Contract for checking and capturing exceptions raised while a flow initializes.
 */
package com.heytap.store.platform.share.factory

interface ICheck {

    /**
     * 检查流程初始化中的异常
     */
    fun checkException(): Throwable?

    /**
     * 捕获流程初始化中的异常
     */
    fun catchException()

}
