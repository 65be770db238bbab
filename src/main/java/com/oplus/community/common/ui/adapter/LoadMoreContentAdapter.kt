package com.oplus.community.common.ui.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Load more content adapter
 */
@Suppress("UNUSED")
abstract class LoadMoreContentAdapter<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int = -1,
    data: MutableList<T>? = null,
) :
    BaseContentAdapter<T, VH>(layoutResId, data), LoadMoreFeature
