/*
 * Declares a single no-argument showFallback callback for implementers to define.
 */
package com.ixlalor.store.react.base

interface IShowFallback {
    fun showFallback()
}
