/*
 * Declares a single no-argument onCommonJSLoadCompleted callback for implementers to define.
 */
package com.ixlalor.store.react.base

interface JSLoadStateListener {
    fun onCommonJSLoadCompleted()
}
