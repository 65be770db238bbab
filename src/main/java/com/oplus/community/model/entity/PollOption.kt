/*
 * Models one poll option as Gson deserializes it, plus an attachment URL set on the device, and
 * derives display values from the server ratio. The ratio is read as a percentage from 0 to 100.
 * The image lookup searches the attachments held by a PollState that the caller passes in.
 */
package com.oplus.community.model.entity

import android.content.Context
import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.number.UnlocalizedNumberFormatter
import android.icu.text.NumberFormat
import android.icu.util.MeasureUnit
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollOption(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val text: String?,
    @SerializedName("attachments")
    val attachmentId: Long?,
    @SerializedName("sort")
    var order: Int,
    @SerializedName("polled")
    var _voted: Int,
    @SerializedName("vote")
    var votesCount: Int,
    @SerializedName("rate")
    var ratio: Float,

    // local variables
    var localAttachmentUrl: String? = null
): Parcelable {

    // the decimal ratio [0.0,1.0]
    private val decimal: Double
        get() = ratio.toDouble() / 100.0

    @JvmOverloads
    fun getPercentageText(context: Context, value: Double = decimal): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
            // The PERCENT unit prints the number as given, so the fraction is scaled back to
            // 0–100; the older percent NumberFormat multiplies by 100 itself.
            percentFormatter.locale(locale).format(value * 100).toString()
        } else percentFormat.format(value)
    }

    // 图片
    fun getImage(pollState: PollState): AttachmentInfoDTO? {
        return when {
            // A non-empty local URL takes precedence, so an image picked on the device is matched
            // by URL rather than by attachId.
            localAttachmentUrl.isNullOrEmpty().not() ->
                pollState._attachments?.firstOrNull { it.url == localAttachmentUrl }
            else ->
                pollState._attachments?.firstOrNull { it.attachId == attachmentId }
        }
    }

    /**
     * Maps the percentage onto a 0–1000 scale. For example, 42.37 becomes 423.7, which rounds to
     * 424.
     */
    val progressOfOneThousand: Int
        get() = (ratio * 10).roundToInt()

    fun hasImage(pollState: PollState) = getImage(pollState) != null

    fun hasText() = text.isNullOrBlank().not()

    /**
     * The server sends 1 for voted; any other value counts as not voted.
     */
    val voted: Boolean
        get() = _voted == 1

    companion object {
        @get:RequiresApi(Build.VERSION_CODES.R)
        private val percentFormatter: UnlocalizedNumberFormatter by lazy {
            NumberFormatter.with().unit(MeasureUnit.PERCENT).precision(Precision.fixedFraction(1))
        }

        private val percentFormat: NumberFormat = NumberFormat.getPercentInstance().apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }
    }
}
