/*
 * Defines what each sticker exposes: an id, a layout resource, a name and a pack name, plus hooks
 * for inserting into an editor and saving into a Bundle.
 */
package com.oplus.community.sticker.ui.entity

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.annotation.LayoutRes

interface Sticker : Parcelable {
    val id: Long

    @get:LayoutRes
    val layoutId: Int

    val name: String

    var stickerPackName: String?

    fun commitToInputConnection(context: Context, inputConnection: InputConnection, editorInfo: EditorInfo) {}

    /**
     * Like commitToInputConnection, this does nothing unless overridden.
     */
    fun saveIntoBundle(bundle: Bundle) {}


    companion object {
        const val KEY_INPUT_CONNECTION_OPTS = "key_input_connection_opts"
    }

}
