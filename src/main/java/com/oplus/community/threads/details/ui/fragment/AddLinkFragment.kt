package com.oplus.community.threads.details.ui.fragment

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.oplus.community.common.ui.action.addLink.BaseAddLinkFragment
import com.oplus.community.common.ui.action.addLink.Link
import com.oplus.community.shorts.R

/**
 * Rejects input that contains emoji (surrogate or other-symbol characters).
 */
var EMOJI_FILTER = InputFilter { source, start, end, _, _, _ ->
    for (index in start until end) {
        // A null source character rejects the whole input by returning an empty replacement.
        val type = Character.getType(source?.get(index) ?: return@InputFilter "")
        // Emoji are surrogate pairs or other-symbol characters; any such character drops the
        // entire inserted text, not just that character.
        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
            return@InputFilter ""
        }
    }
    // Null keeps the input unchanged.
    return@InputFilter null
}

/**
 * The add-link panel: a title (no emoji) and an address; the keyboard's done action hands the link to
 * [doneCallback] and closes the sheet when the callback accepts it.
 */
class AddLinkFragment : BaseAddLinkFragment() {
    override var doneCallback: ((Link, String) -> Boolean)? = null

    override fun initView(panelView: View?) {
        val root = layoutInflater.inflate(R.layout.fragment_add_link, contentView as ViewGroup, true)
        val title = root.findViewById<EditText>(R.id.title).apply { filters = arrayOf(EMOJI_FILTER) }
        root.findViewById<EditText>(R.id.url).setOnEditorActionListener { v, _, _ ->
            val url = v.text.toString().trim()
            val link = Link(title.text.toString().trim().ifEmpty { url }, url)
            if (url.isNotEmpty() && doneCallback?.invoke(link, url) != false) (parentFragment as? DialogFragment)?.dismiss()
            true
        }
    }
}
