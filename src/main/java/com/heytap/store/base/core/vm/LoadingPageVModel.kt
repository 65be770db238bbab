/*
 * Holds the text, text colour and background drawable for a loading page as observable fields that
 * data-binding layouts can watch. init first fills all three from app resources, then overwrites
 * them with the values in LoadingPageData when one is given.
 */
package com.heytap.store.base.core.vm

import android.content.Context
import android.graphics.drawable.ColorDrawable

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField

import com.heytap.store.base.core.R
import com.heytap.store.base.core.data.LoadingPageData
import com.heytap.store.platform.mvvm.BaseViewModel

class LoadingPageVModel : BaseViewModel() {
    val loadingText = ObservableField<String>()
    val loadingTextColor = ObservableField<Int>()
    val loadingBackgroundColor = ObservableField<ColorDrawable>()

    fun init(context: Context, loadingPageData: LoadingPageData?) {
        loadingText.set(context.resources.getString(R.string.str_app_loading))
        loadingTextColor.set(ResourcesCompat.getColor(context.resources, R.color.loading_text, null))

        loadingBackgroundColor.set(
            ColorDrawable(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.loading_background,
                    null
                )
            )
        )

        // With null data the resource defaults stay; calling init again resets to those defaults
        // before applying any new data.
        if (loadingPageData != null) {
            loadingText.set(loadingPageData.loadingText)
            loadingTextColor.set(loadingPageData.loadingTextColor)
            // The data's background is a colour int, wrapped in a new ColorDrawable to match the
            // field's type.
            loadingBackgroundColor.set(ColorDrawable(loadingPageData.loadingBackgroundColor))
        }

    }

}
