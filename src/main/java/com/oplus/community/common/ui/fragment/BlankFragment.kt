/*
 * Shows a placeholder page built from up to four resource ids passed as arguments: an image, a
 * title, a message and a button. onCreate copies the ids into fields. onCreateView hides each view
 * whose id is 0 and fills in the rest. onViewCreated then wires the button to forward clicks to
 * whichever host implements BlankButtonClickHandler.
 */
package com.oplus.community.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.oplus.community.common.ui.R

/**
 * Each key holds an Int resource id; a missing key reads as 0, which hides the matching view.
 */
const val ARG_BUTTON_TEXT = "arg_button_text"
const val ARG_ILLUSTRATION = "arg_illustration"
const val ARG_MESSAGE_TEXT = "arg_message_text"
const val ARG_TITLE_TEXT = "arg_title_text"

/**
 * A blank page while processing / transiting or etc.
 */
class BlankFragment : Fragment() {

    @DrawableRes
    private var illustration = 0
    @StringRes
    private var titleText = 0
    @StringRes
    private var messageText = 0
    @StringRes
    private var buttonText = 0

    /**
     * Without arguments every field stays 0, so all four views end up hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            illustration = it.getInt(ARG_ILLUSTRATION)
            titleText = it.getInt(ARG_TITLE_TEXT)
            messageText = it.getInt(ARG_MESSAGE_TEXT)
            buttonText = it.getInt(ARG_BUTTON_TEXT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each findViewById below uses !!, so fragment_blank must contain all four ids or this
        // method throws.
        val view = inflater.inflate(R.layout.fragment_blank, container, false)
        view.findViewById<ImageView>(R.id.illustration)!!.apply {
            // A value of 0 means no resource; for example, illustration = 0 gives GONE and skips
            // setImageResource.
            visibility = if (illustration != 0) View.VISIBLE else View.GONE
            if (illustration != 0) {
                setImageResource(illustration)
            }
        }
        view.findViewById<TextView>(R.id.title)!!.apply {
            visibility = if (titleText != 0) View.VISIBLE else View.GONE
            if (titleText != 0) {
                setText(titleText)
            }
        }
        view.findViewById<TextView>(R.id.message)!!.apply {
            visibility = if (messageText != 0) View.VISIBLE else View.GONE
            if (messageText != 0) {
                setText(messageText)
            }
        }
        view.findViewById<Button>(R.id.button)!!.apply {
            visibility = if (buttonText != 0) View.VISIBLE else View.GONE
            if (buttonText != 0) {
                setText(buttonText)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // handle button click event
        if (buttonText != 0) {
            // The listener is attached only when the button is shown. The activity and the parent
            // fragment are both asked, so if both implement the handler, each receives the click.
            view.findViewById<Button>(R.id.button).apply {
                setOnClickListener { v ->
                    (activity as? BlankButtonClickHandler)?.onClick(v)
                    (parentFragment as? BlankButtonClickHandler)?.onClick(v)
                }
            }
        }
    }

}
