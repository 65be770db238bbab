/*
 * Binds one MediaItem to a data-binding layout and keeps the row's enabled and checked look in
 * step with the selection held by GalleryViewModel. bind stores the item and passes it, this
 * holder, both handlers and the view model to the layout. refreshSelectedState reads that stored
 * item, so it only reflects a real item after bind has run.
 */
package com.oplus.microfiche.ui.gallery

import android.view.View
import android.widget.CompoundButton
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oplus.microfiche.BR
import com.oplus.microfiche.R
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.util.canSelectMedia
import com.oplus.microfiche.internal.widget.CheckableButton
import com.oplus.microfiche.internal.widget.NotifyClosableCheckable

open class MediaViewHolder(
    private val binding: ViewDataBinding,
    private val handler: ((MediaItem, MediaViewHolder) -> Unit)? = null,
    private val immersionHandler: (() -> Unit)? = null,
    protected val galleryViewModel: GalleryViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Looked up once per holder; if the layout has no such view or it is not a CompoundButton,
     * this stays null and check updates are skipped.
     */
    private val checkable: CompoundButton? = binding.root.findViewById<View>(R.id.checkable) as? CompoundButton

    private var mediaItem: MediaItem? = null

    @CallSuper
    open fun bind(media: MediaItem) {
        mediaItem = media

        binding.setVariable(BR.media, media)
        binding.setVariable(BR.viewHolder, this)
        binding.setVariable(BR.handler, handler)
        binding.setVariable(BR.immersionHandler, immersionHandler)
        binding.setVariable(BR.galleryViewModel, galleryViewModel)
        // Runs the bindings now rather than on the next frame, so a recycled row shows the new
        // item at once.
        binding.executePendingBindings() // 立即执行数据绑定
    }

    fun refreshSelectedState() {
        var mediaSelected = false
        val media = mediaItem
        if (media != null) {
            mediaSelected = galleryViewModel.isMediaSelected(media)
        }

        // A selected item stays enabled so it can be unselected, while an unselected one is
        // enabled only when canSelectMedia allows it.
        binding.root.isEnabled =
            mediaSelected || galleryViewModel.selectionTracker.canSelectMedia(galleryViewModel.selectionSpec, mediaItem)

        val checkable = checkable
        if (checkable is NotifyClosableCheckable) {
            checkable.setChecked(mediaSelected, false)
            // The order badge is set only on a CheckableButton and only while the item is
            // selected.
            if (checkable is CheckableButton && mediaSelected) {
                mediaItem?.let { checkable.setCheckedOrder(galleryViewModel.getCheckedOrder(it)) }
            }
        }
    }
}
