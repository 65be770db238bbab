/*
 * Binds a list of gallery items to holders that each contain a big-image view and a motion photo
 * view. Each holder's views are set up once, with a pie progress indicator, a Glide-backed image
 * view factory and click forwarding. Binding sets a position-based transition name, the item's
 * model and its attachment. Recycling frees both image views and releases the motion photo player.
 */
package com.oplus.community.screens.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.piasy.biv.view.BigImageView
import com.oplus.community.common.ui.glide.MediaGlideImageViewFactory
import com.oplus.community.common.ui.widget.ProgressPieIndicator
import com.oplus.community.screens.GalleryItemUiModel
import com.oplus.community.screens.databinding.LayoutGalleryImageBinding
import kotlinx.coroutines.CoroutineScope

class GalleryAdapter(
    private val coroutineScope: CoroutineScope,
    private val transitionNamePrefix: String,
    private val images: List<GalleryItemUiModel>,
    private val itemClickListener: ((View) -> Unit)?
) : RecyclerView.Adapter<ImageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutGalleryImageBinding.inflate(inflater, parent, false)
        // set up progress indicator view.
        binding.bigImageView.setProgressIndicator(ProgressPieIndicator())
        binding.bigImageView.setImageViewFactory(MediaGlideImageViewFactory())
        // Both views forward to the same optional listener, so taps do nothing when it is null.
        binding.motionPhotoImage.setOnClickListener { view -> itemClickListener?.invoke(view) }
        binding.bigImageView.setOnClickListener { view -> itemClickListener?.invoke(view) }
        return ImageViewHolder(coroutineScope, binding, itemClickListener)
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int
    ) {
        // For example, prefix "img_" and position 3 give "img_3". The name is set even when no
        // item exists at that position.
        holder.binding.bigImageView.transitionName = transitionNamePrefix + position
        // For an out-of-range position, getOrNull leaves the holder's previous model and
        // attachment in place.
        images.getOrNull(position)?.let {
            holder.binding.uiModel = it
            holder.bindAttachment(it.image)
        }
    }

    override fun onViewRecycled(
        holder: ImageViewHolder
    ) {
        super.onViewRecycled(holder)
        // The safe calls skip recycling when no subsampling view is present.
        holder.binding.bigImageView.ssiv?.recycle()
        (holder.binding.motionPhotoImage.image as? BigImageView)?.ssiv?.recycle()
        // 关闭动态照片的播放器
        holder.mPlayer?.release()
        // Setting the field to null after release leaves no released player on the holder when it
        // is reused.
        holder.mPlayer = null
    }

    override fun getItemCount(): Int = images.size
}
