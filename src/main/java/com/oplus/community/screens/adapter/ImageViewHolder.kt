/*
 * Binds gallery attachments in a RecyclerView item, showing motion photos and driving a player for
 * their embedded video. The constructor installs a view provider whose big image view shows a
 * progress pie and can forward clicks. bindAttachment resets the holder's player and loads the
 * image by URL. Once the image file arrives, it extracts the video on the IO dispatcher, gives the
 * descriptor to the player and attaches the player to the view on the main thread. Player
 * listeners change the view's state when playback starts and completes, and the start and stop
 * methods send the same state events on demand.
 */
package com.oplus.community.screens.adapter

import android.net.Uri
import android.system.Os
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.piasy.biv.loader.ImageLoader
import com.oplus.community.common.ui.widget.ProgressPieIndicator
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.motion.view.player.MotionPhotoListener
import com.oplus.community.motion.view.player.MotionPhotoPlayer
import com.oplus.community.motion.view.player.MotionPhotoPlayerImpl
import com.oplus.community.motion.view.util.getTranscodeVideoFD
import com.oplus.community.motion.view.view.DefaultMotionPhotoViewProvider
import com.oplus.community.motion.view.view.Event
import com.oplus.community.screens.databinding.LayoutGalleryImageBinding
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode
import com.oplus.microfiche.internal.motion.BigMotionPhotoView
import com.oplus.microfiche.internal.motion.MotionPhotoViewFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

/**
 * Each holder owns one player and runs its background work in the given scope; a null click
 * listener leaves the image view with no click handler.
 */
class ImageViewHolder(
    private val coroutineScope: CoroutineScope,
    val binding: LayoutGalleryImageBinding,
    private val itemClickListener: ((View)->Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created eagerly; if this is later null, bindAttachment creates and stores a new player, so
     * it is non-null after any bind.
     */
    var mPlayer: MotionPhotoPlayer? = MotionPhotoPlayerImpl(coroutineScope)

    init {
        // Runs once per holder, so every bind reuses this provider and big image view; only the
        // image callback and source change per attachment.
        binding.motionPhotoImage.changeMotionPhotoProvider(
            DefaultMotionPhotoViewProvider(
                this@ImageViewHolder.binding.root.context,
                BigMotionPhotoView(this@ImageViewHolder.binding.root.context).apply {
                    setProgressIndicator(ProgressPieIndicator())
                    setImageViewFactory(MotionPhotoViewFactory())
                    setOptimizeDisplay(false)
                    // The click function receives the clicked image view, not the holder's root
                    // view.
                    this@ImageViewHolder.itemClickListener?.let { itemClickFunction ->
                        setOnClickListener { dispatchClick(itemClickFunction, it) }
                    }
                }
            )
        )
    }

    private fun dispatchClick(function: (View)->Unit,view: View) {
        function(view)
    }

    fun bindAttachment(attachment: AttachmentInfoDTO) {
        val player = mPlayer ?: run {
            MotionPhotoPlayerImpl(coroutineScope).also {
                mPlayer = it
            }
        }
        // A recycled holder may still carry the previous attachment's video, so the player is
        // reset and detached before anything new is shown.
        player.reset()
        binding.motionPhotoImage.video?.setPlayer(null)
        val isMotionPhotoImage = attachment.isMotionPhotoImage()
        // For a non-motion attachment the view is hidden and nothing is loaded, leaving the player
        // reset and detached.
        binding.motionPhotoImage.visibility = if(isMotionPhotoImage) View.VISIBLE else View.GONE
        if(isMotionPhotoImage) {
            // These send the same state events as startPlaybackMotionPhoto and
            // stopPlaybackMotionPhoto, so automatic and manual playback put the view in matching
            // states.
            val startPlaying: (MotionPhotoPlayer)->Unit = { livePlayer->
                binding.motionPhotoImage.migrateState(Event.COVER_DISAPPEAR_START)
                livePlayer.play()
            }
            val complete: ()->Unit = {
                binding.motionPhotoImage.migrateState(Event.VIDEO_DISAPPEAR_START)
            }
            val callback = object : ImageLoader.Callback {
                override fun onSuccess(image: File?) {
                    // A null file prepares nothing and attaches no player for this bind.
                    image?.let {
                        player.setListener(object : MotionPhotoListener {
                            override fun onPrepared() {
                                // Removed on its first call so that a later prepare of the same
                                // player does not start playback again.
                                player.removeListener(this)
                                startPlaying(player)
                            }

                            override fun onProgress(currentPosition: Int) {
                            }

                            override fun onError(errorCode: Int) {
                            }

                            override fun onComplete() {
                            }
                        })
                        player.setListener(object : MotionPhotoListener {
                            override fun onPrepared() {
                            }

                            override fun onProgress(currentPosition: Int) {
                            }

                            override fun onError(errorCode: Int) {
                            }

                            override fun onComplete() {
                                complete()
                            }
                        })
                        // Extract the motion photo's video off the main thread, then attach the player on the main thread.
                        coroutineScope.launch(Dispatchers.IO) {
                            try {
                                // The decoder opens the downloaded file by its path, and the
                                // lambda gives getTranscodeVideoFD a stream of the same file.
                                AndroidOliveDecode.create(
                                    binding.root.context,
                                    image.absolutePath
                                ).getTranscodeVideoFD(
                                    binding.root.context
                                ) {
                                    FileInputStream(image)
                                }.also {
                                    // A null descriptor skips setDataSource and prepare, but the
                                    // player is still attached to the view below.
                                    if (it != null) {
                                        player.setDataSource(it)
                                        // The player keeps its own copy of the descriptor.
                                        Os.close(it)
                                        // Called after the data source is set, so onPrepared can
                                        // start playback through the first listener.
                                        player.prepare()
                                    }
                                }
                                // View calls must run on the main dispatcher; requestLayout lets
                                // the video view measure again for the newly attached player.
                                withContext(Dispatchers.Main) {
                                    binding.motionPhotoImage.video?.setPlayer(player)
                                    binding.motionPhotoImage.video?.getView()?.requestLayout()
                                }
                            } catch (e: Exception) {
                                // A failure in decoding, setDataSource or prepare lands here, and
                                // the player is then not attached for this bind.
                                LogUtils.e("LiveVideo", "setDataSource from net error", e)
                            }
                        }
                    }
                }

                override fun onFail(error: Exception?) {
                }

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
            }
            (binding.motionPhotoImage.image as? BigMotionPhotoView)?.let { imageView ->
                imageView.setImageLoaderCallback(callback)
                // A null URL passes a null Uri; if the image view is not a BigMotionPhotoView,
                // nothing is loaded.
                imageView.showImage(attachment.url?.let { Uri.parse(it) })
            }
        }
    }

    /**
     * Plays whatever player is currently attached; with no video view or player, only the state
     * event is sent.
     */
    fun startPlaybackMotionPhoto() {
        binding.motionPhotoImage.migrateState(Event.COVER_DISAPPEAR_START)
        binding.motionPhotoImage.video?.getPlayer()?.play()
    }

    /**
     * Mirrors startPlaybackMotionPhoto: the state event is always sent, and the stop happens only
     * when a player is attached.
     */
    fun stopPlaybackMotionPhoto() {
        binding.motionPhotoImage.migrateState(Event.VIDEO_DISAPPEAR_START)
        binding.motionPhotoImage.video?.getPlayer()?.stop()
    }
}
