/*
 * Four callbacks for a bundle download; only onProgressListener carries data, an Int progress
 * value.
 */
package com.ixlalor.store.react.base.listener

/**
 * Progress of a React Native bundle download.
 */
interface IDownLoadListener {
    fun onDownLoadStartListener()
    fun onProgressListener(progress: Int)
    fun onDownLoadSuccessListener()
    fun onDownLoadFailListener()
}
