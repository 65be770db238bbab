/*
 * Answers a web page's file request by opening a system chooser. The chooser combines the page's
 * own picker intent with capture intents from ChooserIntentUtil. The fragment's
 * startActivityForResult sends the result to a lambda that tries, in order, a single data Uri,
 * then clip data, then the capture image Uri. Any Uri that Utils.isInPrivateDir flags is withheld.
 * On a non-OK result the capture Uri's content is deleted and null is reported to the WebView.
 */
package com.heytap.webpro.core

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView

import com.heytap.webpro.utils.ChooserIntentUtil
import com.heytap.webpro.utils.Utils

open class WebChromeClient constructor(var fragment: WebProFragment) : android.webkit.WebChromeClient() {
    companion object {
        private const val FILE_CHOOSER = 65505
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {

        // Without an attached activity no chooser can be shown, yet true still tells the WebView
        // the request is taken.
        val activity = fragment.activity ?: return true
        val intent = fileChooserParams.createIntent()
        // Multiple selection is allowed only in MODE_OPEN_MULTIPLE.
        intent.putExtra(
            Intent.EXTRA_ALLOW_MULTIPLE,
            fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        )
        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, intent)
        }
        val resolveIntent = ChooserIntentUtil.createCaptureIntent(
            activity,
            fileChooserParams.acceptTypes,
            fileChooserParams.isCaptureEnabled
        )
        // Capture intents appear as extra choices next to the content picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, resolveIntent.intents)
        fragment.startActivityForResult(chooserIntent, FILE_CHOOSER) { resultCode, groupIntent ->
            if (resultCode == Activity.RESULT_OK) {
                val uri: Uri? = groupIntent?.data
                if (null != uri) {
                    // A flagged single Uri is refused as a whole by reporting null.
                    if (Utils.isInPrivateDir(activity, uri)) {
                        filePathCallback.onReceiveValue(null)
                    } else {
                        filePathCallback.onReceiveValue(arrayOf(uri))
                    }
                    // A single data Uri wins, so clip data is never examined in that case.
                    return@startActivityForResult
                }
                val clipData: ClipData? = groupIntent?.clipData
                if (clipData != null) {
                    val clipUris = mutableListOf<Uri>()
                    val count = clipData.itemCount
                    for (i in 0 until count) {
                        // Example: three clip items with one flagged give an array of two; if all
                        // are flagged, an empty array is reported.
                        if (!Utils.isInPrivateDir(activity, clipData.getItemAt(i).uri)) {
                            clipUris.add(clipData.getItemAt(i).uri)
                        }
                    }
                    filePathCallback.onReceiveValue(clipUris.toTypedArray())
                }
                if (clipData == null) {
                    // With neither data nor clip data, the result may come from a capture app that
                    // wrote to imageUri.
                    var callBackUri: Uri? = resolveIntent.imageUri
                    if (callBackUri != null) {
                        // Only a Uri that ChooserIntentUtil.isImageUriValid accepts is passed on;
                        // otherwise null is reported.
                        if (ChooserIntentUtil.isImageUriValid(activity, callBackUri)) {
                            if (Utils.isInPrivateDir(activity, callBackUri)) {
                                filePathCallback.onReceiveValue(null)
                            } else {
                                filePathCallback.onReceiveValue(arrayOf(callBackUri))
                            }
                        } else {
                            filePathCallback.onReceiveValue(null)
                        }
                    }
                    if (callBackUri == null) {
                        filePathCallback.onReceiveValue(null)
                    }
                }
            } else {
                // On cancel or failure, the content at the capture Uri is deleted through the
                // content resolver before the null result is reported.
                resolveIntent.imageUri?.let {
                    activity.contentResolver.delete(it, null, null)
                }
                filePathCallback.onReceiveValue(null)
            }
        }
        // true means the app owns the request, so the WebView waits for filePathCallback.
        return true
    }
}
