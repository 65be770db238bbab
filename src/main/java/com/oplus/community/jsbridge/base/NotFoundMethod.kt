/*
 * Thrown by BaseBridgeHandler.invoke when a method name isn't registered.
 */
package com.oplus.community.jsbridge.base

class NotFoundMethod : Exception()
