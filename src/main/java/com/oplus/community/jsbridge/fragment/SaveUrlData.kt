/*
 * Forwards the URL to saveFileByDataUrl; a null url throws NullPointerException.
 */
package com.oplus.community.jsbridge.fragment

internal suspend fun WebBrowserOpFragment.saveUrlData(url: String?) {
    saveFileByDataUrl(url!!)
}
