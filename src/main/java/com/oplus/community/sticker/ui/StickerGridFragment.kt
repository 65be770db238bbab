/*
 * Shows one sticker pack as a grid and, for network-sourced packs, a download progress or error
 * view in its place. onCreate reads the pack from the arguments and picks the mode by pack type.
 * onViewCreated builds the adapter and then either attaches a status listener (loading the pack if
 * its status is 0) or submits stickers at once. Once the root has a real width, updateStickerGrid
 * derives a column count and gap, passes the count to the adapter, and rebuilds the layout manager
 * and decoration. setState keeps exactly one of the grid, download and error views visible.
 */
package com.oplus.community.sticker.ui

import android.icu.text.NumberFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import com.oplus.community.sticker.core.StickerManager
import com.oplus.community.sticker.databinding.StickerGridBinding
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.Sticker
import com.oplus.community.sticker.ui.entity.StickerPack
import com.oplus.community.sticker.ui.entity.StickerStatusListener
import com.oplus.community.sticker.ui.viewmodels.StickerGridViewModel
import com.oplus.community.sticker.ui.widget.StickerGridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class StickerGridFragment : Hilt_StickerGridFragment(), StickerPackHandler {
    private lateinit var mStickerPack: StickerPack
    private lateinit var mStickerAdapter: StickerAdapter

    private var mBinding: StickerGridBinding? = null
    private val viewModel: StickerGridViewModel by viewModels()

    private var mShowRecent = false
    private var mNetworkSource = false

    /**
     * Whole percents in the default locale, so a progress of 0.5 formats as "50%" in an English
     * locale.
     */
    private val percentFormat = NumberFormat.getPercentInstance().apply { maximumFractionDigits = 0 }

    /**
     * Sets the view state from the pack's current status, then installs a listener for later
     * changes. Status 0 or 2 shows the grid and 1 shows the error view. Status 4 shows a full bar
     * and any other status shows an empty one.
     */
    private fun bindStatusListener() {
        when (mStickerPack.status) {
            0, 2 -> {
                mStickerAdapter.submitStickers(mStickerPack)
                setState(AVAILABLE)
            }
            1 -> {
                setState(ERROR)
            }
            4 -> {
                setProgress(1.0)
                setState(DOWNLOADING)
            }
            else -> {
                setProgress(0.0)
                setState(DOWNLOADING)
            }
        }

        // Replaces any earlier listener on the pack. onDestroyView clears it, and the next
        // onViewCreated installs it again.
        mStickerPack.statusListener = object : StickerStatusListener {
            override fun onDownloading(progress: Double) {
                setState(DOWNLOADING)
                setProgress(progress)
            }

            override fun onDownloaded() {
                setState(DOWNLOADING)
                setProgress(1.0)
            }

            override fun onExtracting(progress: Double) {
                setState(DOWNLOADING)
                setProgress(1.0)
            }

            override fun onAvailable(dir: File?) {
                mStickerAdapter.submitStickers(mStickerPack)
                setState(AVAILABLE)
            }

            override fun onError(t: Throwable) {
                LogUtils.e(TAG, null, t)
                setState(ERROR)
            }
        }
    }

    /**
     * Example: a root width of 1080 with a margin of 24 gives 1032. With padding 16 and size 120,
     * the max is (1032+16)/136 = 7.7, which truncates to 7. That leaves 1032-840 = 192 spare
     * pixels, so the gap is 192/6 = 32. A zero or tiny width gives a count of 0 or less, which the
     * clamp raises to 1.
     */
    private fun calculateStickerSpanCountWithGap(binding: StickerGridBinding): Pair<Int, Int> {
        val availableWidth = binding.root.width - 2 * resources.getDimension(R.dimen.nova_community_horizontal_margin)
        val horizontalPadding = mStickerPack.getStickerHorizontalPadding(requireContext())
        val stickerDimension = mStickerPack.getStickerDimension(requireContext())
        val maxSpanCount =
            ((availableWidth + horizontalPadding) / (horizontalPadding + stickerDimension)).toInt()
        val spanCount = MathUtils.clamp(maxSpanCount, STICKER_SPAN_COUNT_MIN, STICKER_SPAN_COUNT_MAX)
        val extraWidth = availableWidth - spanCount * stickerDimension
        // Divides by spanCount - 1, the clamped count; a single column has no gap between
        // columns, so the gap is 0.
        val gap = if (stickerDimension > 1f && spanCount > 1) (extraWidth / (spanCount - 1)).toInt() else 0
        return spanCount to gap
    }

    /**
     * Takes a fraction from 0 to 1. The bar gets it scaled to 0–100 and the text gets the
     * percent-formatted fraction. Does nothing once the binding is null.
     */
    private fun setProgress(progress: Double) {
        mBinding?.progressBar?.progress = (100 * progress).toInt()
        mBinding?.progressText?.text =
            getString(R.string.nova_community_sticker_pack_progress, percentFormat.format(progress))
    }

    /**
     * Returns early when there is no binding, so listener callbacks before the view exists change
     * nothing.
     */
    private fun setState(state: Int) {
        val binding = mBinding ?: return
        binding.stickerGrid.visibility = if (state == AVAILABLE) View.VISIBLE else View.GONE
        binding.downloading.visibility = if (state == DOWNLOADING) View.VISIBLE else View.GONE
        binding.downloadingError.visibility = if (state == ERROR) View.VISIBLE else View.GONE
    }

    /**
     * The adapter gets the new span count before the layout manager that asks it for a span-size
     * lookup is built.
     */
    private fun updateStickerGrid(binding: StickerGridBinding) {
        val spanCountWithGap = calculateStickerSpanCountWithGap(binding)
        mStickerAdapter.updateRecent(spanCountWithGap.first)
        updateLayoutManager(binding, spanCountWithGap)
    }

    /**
     * Called from the adapter's click callback, after emoji stickers are recorded as recently
     * sent.
     */
    var onCommitStickerListener: ((Sticker) -> Unit)? = null

    /**
     * Builds a new GridLayoutManager on every call. It removes the decoration at index 0 before
     * adding one, so repeated calls replace the decoration instead of stacking copies, as long as
     * no other decoration was added.
     */
    private fun updateLayoutManager(binding: StickerGridBinding, spanCountWithGap: Pair<Int, Int>) {
        val layoutManager = GridLayoutManager(requireContext(), spanCountWithGap.first).apply {
            spanSizeLookup = mStickerAdapter.createSpanSizeLookup(this)
        }
        binding.stickerGrid.layoutManager = layoutManager
        if (binding.stickerGrid.itemDecorationCount > 0) binding.stickerGrid.removeItemDecorationAt(0)
        binding.stickerGrid.addItemDecoration(
            StickerGridItemDecoration(
                spanCountWithGap.first,
                spanCountWithGap.second
            )
        )
    }

    /**
     * If the root is laid out with no layout pending, its width is final and the update is posted.
     * Otherwise a one-shot listener waits for the next layout pass and removes itself before
     * posting.
     */
    fun adjustStickerSpanCount() {
        val binding = mBinding ?: return
        if (binding.root.isLaidOut && binding.root.isLayoutRequested.not()) {
            binding.root.post {
                updateStickerGrid(binding)
            }
        } else {
            binding.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.root.post {
                        updateStickerGrid(binding)
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the pack argument is missing, so the fragment must be built through
        // newInstance.
        mStickerPack = arguments?.getParcelable(KEY_STICKER_PACK) ?: throw IllegalArgumentException("Null sticker pack.")
        // Only emoji packs observe recently sent emojis, and only image packs go through the
        // download states.
        mShowRecent = mStickerPack.type == StickerPack.Type.TYPE_EMOJI
        mNetworkSource = mStickerPack.type == StickerPack.Type.TYPE_IMAGE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = StickerGridBinding.inflate(inflater, container, false).also {
            // Gives the layout's data binding this fragment as its StickerPackHandler, so the
            // layout can trigger onReloadStickerPack.
            it.handler = this
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the pack from calling back into this fragment after its view is gone.
        mStickerPack.statusListener = null
    }

    override fun onReloadStickerPack() {
        // Resets the status to 0 before loading, and the listener then reports progress and the
        // outcome.
        mStickerPack.status = 0
        StickerManager.loadStickerPack(mStickerPack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Records emoji stickers as recently sent before forwarding every sticker to
        // onCommitStickerListener.
        mStickerAdapter = StickerAdapter(requireContext(), viewLifecycleOwner) { sticker ->
            if (sticker is EmojiSticker) viewModel.addRecentlySentEmoji(sticker)
            onCommitStickerListener?.invoke(sticker)
        }
        mBinding?.stickerGrid?.itemAnimator = null
        mBinding?.stickerGrid?.adapter = mStickerAdapter
        if (mNetworkSource) {
            bindStatusListener()
            // Only status 0 starts a load. Other statuses keep the view that bindStatusListener
            // chose.
            if (mStickerPack.status == 0) onReloadStickerPack()
        } else {
            setState(AVAILABLE)
            if (mShowRecent) {
                // Resubmits the pack together with each emitted recent list, and observes only
                // while the view lifecycle is active.
                viewModel.recentlyEmojiFlowLatest.observe(viewLifecycleOwner) { stickers ->
                    mStickerAdapter.submitStickers(mStickerPack, stickers)
                }
            } else {
                mStickerAdapter.submitStickers(mStickerPack)
            }
        }
        // Same deferral as adjustStickerSpanCount: the columns are computed only after the root
        // has a measured width.
        val binding = mBinding ?: return
        if (binding.root.isLaidOut && binding.root.isLayoutRequested.not()) {
            binding.root.post {
                updateStickerGrid(binding)
            }
        } else {
            binding.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.root.post {
                        updateStickerGrid(binding)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * View states for setState. These are distinct from the pack status codes switched on in
         * bindStatusListener.
         */
        const val AVAILABLE: Int = 0
        const val DOWNLOADING: Int = 1
        const val ERROR: Int = 2

        const val TAG: String = "StickerGridFragment"

        private const val KEY_STICKER_PACK = "key_sticker_pack"

        private const val STICKER_SPAN_COUNT_MIN = 1
        const val STICKER_SPAN_COUNT_MAX: Int = 16

        /**
         * Stores the pack as a parcelable argument, which onCreate requires.
         */
        fun newInstance(stickerPack: StickerPack): StickerGridFragment {
            return StickerGridFragment().apply {
                arguments =
                    Bundle().also { it.putParcelable(KEY_STICKER_PACK, stickerPack) }
            }
        }
    }
}
