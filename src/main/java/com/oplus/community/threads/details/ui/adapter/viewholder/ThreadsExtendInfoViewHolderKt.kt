@file:JvmName("ThreadsExtendInfoViewHolderKt")

package com.oplus.community.threads.details.ui.adapter.viewholder

import android.icu.text.NumberFormat
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.resources.R

/**
 * Binding adapter that marks the image view activated when the thread is bookmarked.
 */
@BindingAdapter("favoriteActivate")
fun bindBookMarkActivate(imageView: ImageView, threadDetails: CircleArticle?){
    // A null article or a missing bookmark flag shows the view as not activated.
    imageView.isActivated = threadDetails?.isInBookmark == true
}

/**
 * Binding adapter that shows the favourite count, or the saved label when there is none.
 */
@BindingAdapter("favoriteCount")
fun bindBookMarkCount(textView: TextView, threadDetails: CircleArticle?){
    // A null article counts as zero.
    val count = threadDetails?.favouriteCount ?: 0
    // Zero or negative counts show the saved label instead of a number.
    textView.text = if (count > 0L){
        // Formatted for the current locale, for example 1234 may show as 1,234.
        NumberFormat.getInstance().format(count)
    }else{
        textView.context.resources.getString(R.string.nova_community_profile_tab_saved)
    }
}
