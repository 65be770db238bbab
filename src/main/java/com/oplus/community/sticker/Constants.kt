/*
 * Holds the sticker storage directory and file-name constants, plus a helper that sends a Delete
 * key-down to a text field, as a backspace would; the helper does nothing when the field is null.
 */
package com.oplus.community.sticker

import android.view.KeyEvent
import android.widget.EditText
import com.oplus.community.common.BaseApp
import java.io.File

object Constants {

    val stickerDir = File(BaseApp.getInstance().realApplication.filesDir, "stickers")
    const val STICKER_TEMP_DIRECTORY_PREFIX = "sticker_"
    const val STICKER_CONFIG_FILE = "sticker_config"

    fun handleDeleteSticker(tempEditText: EditText?) {
        tempEditText?.let {
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            it.dispatchKeyEvent(event)
        }
    }
}
