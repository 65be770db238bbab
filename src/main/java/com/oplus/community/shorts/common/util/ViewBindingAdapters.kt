/*
 * Data binding adapters that turn layout attributes into view updates: a button's activated flag,
 * Glide image loading, follow and unfollow button visibility, and underlined text. The follow and
 * unfollow adapters mirror each other, so binding one state to both shows exactly one button.
 * Transform leaves both buttons as they were, and null hides both.
 */
package com.oplus.community.shorts.common.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.oplus.community.common.entity.FollowState
import com.oplus.community.shorts.model.ButtonState
import com.oplus.richtext.core.spans.UnderlineSpan

@BindingAdapter("buttonState")
fun ImageButton.bindButtonState(buttonState: ButtonState?) {
    this.isActivated = buttonState?.activated ?: false
}

@BindingAdapter("imageUrl")
fun ImageView.loadImage(url: String?) {
    // One solid drawable serves as both the loading placeholder and the error image, so a null or
    // failing URL leaves the gray fill.
    val errorDrawable = ColorDrawable(Color.parseColor("#2E2E2E"))
    Glide.with(this)
        .load(url)
        .error(errorDrawable)
        .placeholder(errorDrawable)
        .into(this)
}

@BindingAdapter("followButtonState")
fun Button.bindFollowButton(state: FollowState.State?) {
    visibility = when (state) {
        // Keep the current visibility while the state is transforming
        FollowState.State.Transform -> visibility
        FollowState.State.Followed -> View.GONE
        FollowState.State.Unfollowed -> View.VISIBLE
        null -> View.GONE
    }
}

@BindingAdapter("unfollowButtonState")
fun Button.bindUnfollowButton(state: FollowState.State?) {
    visibility = when (state) {
        // Keep the current visibility while the state is transforming
        FollowState.State.Transform -> visibility
        FollowState.State.Followed -> View.VISIBLE
        FollowState.State.Unfollowed -> View.GONE
        null -> View.GONE
    }
}

@BindingAdapter("underlineText")
fun TextView.underlineText(text: String?) {
    // Null or empty text clears the view instead of building a zero-length span.
    if (text.isNullOrEmpty()) {
        this.text = ""
        return
    }

    val spannable = SpannableString(text).apply {
        setSpan(
            UnderlineSpan(),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannable
}
