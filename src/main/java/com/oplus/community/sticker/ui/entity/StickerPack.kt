/*
 * Describes a sticker pack as parcelable data plus mutable runtime state, and supplies the tab
 * layout, grid fragment and item sizing used to show it. The constructor sticker list, and any
 * list later assigned to stickers, gets the pack name stamped onto each Sticker. Download status
 * and its listener live only in memory. newLocalPack builds packs that ship locally, which here is
 * only the emoji pack.
 */
package com.oplus.community.sticker.ui.entity

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.sticker.R
import com.oplus.community.sticker.ui.StickerGridFragment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerPack(
    val id: Long,
    val name: String,
    val type: Type,
    @DrawableRes val iconResId: Int? = null,
    val iconUri: Uri? = null,
    private val _stickers: List<Sticker>? = null
) : Parcelable {

    enum class Type(val type: Int) {
        TYPE_EMOJI(0),
        TYPE_IMAGE(2);
    }

    /**
     * Kept out of the parcel along with status, so a pack restored from a Parcel has no listener
     * and its status is back to STATUS_DEFAULT.
     */
    @IgnoredOnParcel
    @Transient
    var statusListener: StickerStatusListener? = null

    @IgnoredOnParcel
    var status: Int = STATUS_DEFAULT

    /**
     * Only _stickers is parceled, so a list assigned here is lost on a parcel round trip and the
     * restored pack shows the constructor list again.
     */
    @IgnoredOnParcel
    var stickers: List<Sticker>? = _stickers
        set(value) {
            value?.forEach {
                it.stickerPackName = this@StickerPack.name
            }
            field = value
        }

    /**
     * The property initializer does not run the setter, so the constructor list is stamped here.
     * This block must stay below the stickers declaration to see its value.
     */
    init {
        stickers?.forEach {
            it.stickerPackName = this@StickerPack.name
        }
    }

    /**
     * The listener always forwards to block, so a null block leaves sticker commits unhandled.
     */
    fun createFragment(block: ((Sticker) -> Unit)? = null): Fragment {
        return StickerGridFragment.newInstance(this).apply {
            onCommitStickerListener = {
                block?.invoke(it)
            }
        }
    }

    @get:LayoutRes
    val tabImageLayoutId: Int
        get() {
            return when (type) {
                Type.TYPE_EMOJI -> R.layout.tab_layout_emoji_icon
                else -> R.layout.tab_layout_image_icon
            }
        }

    /**
     * Emoji size is the measured width of one emoji in the emoji text style plus 10%, so a 40px
     * width becomes 44px. Image size is a fixed dimension, widened by an extra space when
     * Config.isExportApp() is true.
     */
    fun getStickerDimension(context: Context): Float {
        return when (type) {
            Type.TYPE_EMOJI -> {
                AppCompatTextView(context).apply {
                    setTextAppearance(R.style.Orbit_TextAppearance_Emoji)
                }.paint.measureText(EMOJI_USED_FOR_MEASURE) * 1.1f
            }

            Type.TYPE_IMAGE -> {
                var size = context.resources.getDimension(R.dimen.image_sticker_item_size)
                if (Config.isExportApp()) {
                    size += context.resources.getDimension(R.dimen.image_sticker_horizontal_extra_space)
                }
                return size
            }
        }
    }

    fun getStickerHorizontalPadding(context: Context): Float {
        return if (Config.isExportApp()) {
            context.resources.getDimension(R.dimen.sticker_horizontal_padding_for_export)
        } else {
            context.resources.getDimension(R.dimen.sticker_horizontal_padding)
        }
    }

    companion object {
        private const val TAG = "StickerPack"
        const val EMOJI_PACK_NAME = "Emoji"

        const val CONFIG_FILE = "stickerPack.json"

        const val STATUS_DEFAULT = 0
        const val STATUS_ERROR = 1
        const val STATUS_AVAILABLE = 2
        const val STATUS_DOWNLOADING = 3
        const val STATUS_EXTRACTING = 4

        /**
         * Reads the application from BaseApp.instance and returns null for TYPE_IMAGE.
         */
        suspend fun newLocalPack(type: Type): StickerPack? {
            return when (type) {
                Type.TYPE_EMOJI -> {
                    EmojiSticker.loadFromAssetConfig(BaseApp.instance.realApplication)
                }

                else -> {
                    null
                }
            }
        }

        // use `some` magic string for measure
        private const val EMOJI_USED_FOR_MEASURE = "\uD83D\uDE00"
    }
}
