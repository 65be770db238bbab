/*
 * Shows one gallery preview item and, when the view model reports that the item is a motion photo,
 * loads its still image and then plays its video through one player kept for each holder. Each
 * bind resets that player, hides the motion view and asks the view model about the item in the
 * background. The image loader's success callback then prepares the player on the IO dispatcher
 * and attaches it to the video view back on the main thread. Every async step checks by identity
 * that the holder is still bound to the item that started it, so results for an older item are
 * dropped.
 */
package com.oplus.microfiche.ui.gallery

import android.view.View
import androidx.lifecycle.viewModelScope
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import com.oplus.community.logger.LogUtils
import com.oplus.community.motion.view.player.MotionPhotoListener
import com.oplus.community.motion.view.player.MotionPhotoPlayer
import com.oplus.community.motion.view.player.MotionPhotoPlayerImpl
import com.oplus.community.motion.view.view.DefaultMotionPhotoViewProvider
import com.oplus.community.motion.view.view.Event
import com.oplus.microfiche.databinding.PreviewItemImageBinding
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.motion.BigMotionPhotoView
import com.oplus.microfiche.internal.motion.MotionPhotoViewFactory
import com.oplus.microfiche.internal.util.doOnPrepared
import com.oplus.microfiche.internal.util.setDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class MediaPreviewViewHolder(
    protected val mBinding: PreviewItemImageBinding,
    handler: ((MediaItem, MediaViewHolder) -> Unit)? = null,
    immersionHandler: (() -> Unit)? = null,
    galleryViewModel: GalleryViewModel
) : MediaViewHolder(mBinding, handler, immersionHandler, galleryViewModel) {

    /**
     * Built in init and reused across binds; bind creates a new one only if this is null.
     */
    private var mPlayer: MotionPhotoPlayer? = null

    // The item this holder is currently bound to; async results for any other item are dropped.
    private var mBoundMedia: MediaItem? = null

    init {
        // The player is built on the view model's coroutine scope, which bind also uses for
        // loading.
        mPlayer = MotionPhotoPlayerImpl(galleryViewModel.viewModelScope)
        mBinding.motionPhotoImage.let {
            // bind relies on the motion view's image being a BigMotionPhotoView; otherwise its as?
            // cast yields null and no image or video is loaded for the item.
            val bigImageView = BigMotionPhotoView(mBinding.root.context).apply {
                setImageViewFactory(MotionPhotoViewFactory())
                setOptimizeDisplay(false)
            }
            val provider = DefaultMotionPhotoViewProvider(mBinding.root.context, bigImageView)
            it.changeMotionPhotoProvider(provider)
        }
    }

    override fun bind(media: MediaItem) {
        super.bind(media)
        mBoundMedia = media
        val player = mPlayer ?: MotionPhotoPlayerImpl(galleryViewModel.viewModelScope).also {
            mPlayer = it
        }
        // Clears state left by the previous item before the async check: the player is reset, the
        // video view is detached and the motion view stays hidden until the check says otherwise.
        player.reset()
        mBinding.motionPhotoImage.video?.setPlayer(null)
        mBinding.motionPhotoImage.visibility = View.GONE
        galleryViewModel.checkIsMotionPhoto(media) {
            // If the holder was rebound while the check ran, this result belongs to an older item
            // and is ignored.
            if (mBoundMedia !== media) return@checkIsMotionPhoto
            mBinding.motionPhotoImage.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                // Runs once the player is prepared: starts the cover's disappear transition, then
                // plays.
                val onReady: (MotionPhotoPlayer) -> Unit = {
                    mBinding.motionPhotoImage.migrateState(Event.COVER_DISAPPEAR_START)
                    it.play()
                }

                // Invoked from the player listener's onComplete to move the view out of the video
                // state.
                val onCompleteCallback = {
                    mBinding.motionPhotoImage.migrateState(Event.VIDEO_DISAPPEAR_START)
                }

                val imageLoadCallback = object : ImageLoader.Callback {
                    override fun onCacheHit(imageType: Int, image: File?) {
                    }

                    override fun onCacheMiss(imageType: Int, image: File?) {
                    }

                    override fun onStart() {
                    }

                    override fun onProgress(progress: Int) {
                    }

                    override fun onFinish() {
                    }

                    // Only a non-null file sets up the video; every other loader callback does
                    // nothing.
                    override fun onSuccess(image: File?) {
                        if (mBoundMedia !== media) return
                        image?.let {
                            player.doOnPrepared(onReady)
                            player.setListener(object : MotionPhotoListener {
                                override fun onError(errorCode: Int) {
                                }

                                override fun onComplete() {
                                    onCompleteCallback.invoke()
                                }

                                override fun onPrepared() {
                                }

                                override fun onProgress(currentPosition: Int) {
                                }
                            })
                            // setDataSource and prepare run off the main thread, and the view is
                            // attached on Main. Any exception is logged and the video is left
                            // unattached.
                            galleryViewModel.viewModelScope.launch(Dispatchers.IO) {
                                try {
                                    if (mBoundMedia !== media) return@launch
                                    player.setDataSource(mBinding.root.context, media)
                                    player.prepare()
                                    withContext(Dispatchers.Main) {
                                        // Checked again because the holder may have been rebound
                                        // while prepare ran.
                                        if (mBoundMedia !== media) return@withContext
                                        mBinding.motionPhotoImage.video?.setPlayer(player)
                                        mBinding.motionPhotoImage.video?.getView()?.requestLayout()
                                    }
                                } catch (e: Exception) {
                                    LogUtils.e(
                                        "LiveVideo",
                                        "setDataSource from net error",
                                        e
                                    )
                                }
                            }
                        }
                    }

                    override fun onFail(error: Exception?) {
                    }

                }


                (mBinding.motionPhotoImage.image as? BigMotionPhotoView)?.run {
                    // The callback is registered before showImage, so it is in place when the load
                    // reports success.
                    setImageLoaderCallback(imageLoadCallback)
                    showImage(media.uri)
                }
            }
        }
    }

    /**
     * Releases the large-image views of both the plain image and the motion image; the motion one
     * only when it is a BigImageView.
     */
    fun recycle() {
        mBinding.image.ssiv?.recycle()
        (mBinding.motionPhotoImage.image as? BigImageView)?.ssiv?.recycle()
    }


    /**
     * The state change always runs; play only reaches a player already attached to the video view.
     */
    fun startPlaybackMotionPhoto() {
        mBinding.motionPhotoImage.migrateState(Event.COVER_DISAPPEAR_START)
        mBinding.motionPhotoImage.video?.getPlayer()?.play()
    }

    /**
     * The state change always runs; stop only reaches a player already attached to the video view.
     */
    fun stopPlaybackMotionPhoto() {
        mBinding.motionPhotoImage.migrateState(Event.VIDEO_DISAPPEAR_START)
        mBinding.motionPhotoImage.video?.getPlayer()?.stop()
    }
}
