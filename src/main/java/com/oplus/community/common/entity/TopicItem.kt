/*
 * Holds one community topic, read by Gson from server field names and passed between screens as a
 * Parcelable. The search screen sets keyword so getRichTitle can color the match. It also uses
 * generateEmptyTips for a placeholder row that hasDisplayEmptyTips recognises. Count texts come
 * from plural resources, with numbers shortened by the shared Config.formatUtils.
 */
package com.oplus.community.common.entity

import android.content.Context
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.resources.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicItem(@SerializedName("id") val id: String,
                     @SerializedName("smallPicture") val icon: String?,
                     @SerializedName("name") val title: String?,
                     @SerializedName("weight") val order: Long = 0L,
                     @SerializedName("status") val status: Int = 1,
                     @SerializedName("threadCount") val threadCount: Long = 0L,
                     @SerializedName("viewCount") val visitedCount: Long = 0L,
                     @SerializedName("introduce") val introduce: String? = null,
                     @SerializedName("picture") val cover: String? = null,
                     @SerializedName("followed") val followed: Boolean? = null,
                     @SerializedName("cuid") val authorId: Long = 0L,
                     @SerializedName("muid") val modifierId: Long = 0L,
                     @SerializedName("ctime") val creationTime: Long = 0L,
                     @SerializedName("mtime") val modificationTime: Long = 0L,
                     var keyword: String? = null,
                     var searchEmptyTips: String? = null
) : Parcelable{
    /**
     * Kept out of the parcel, so a copy read back from a Parcel starts at 0; declared outside the
     * constructor, it is also ignored by equals, hashCode and copy.
     */
    @IgnoredOnParcel
    var position: Int = 0

    companion object{
        private val formatUtils = Config.formatUtils
        /**
         * Builds a placeholder with id "-1" and no icon or title that carries only the tips text,
         * so hasDisplayEmptyTips alone decides whether it shows.
         */
        fun generateEmptyTips(searchEmptyTips:String?) = TopicItem(
            id = "-1",
            icon = null,
            title = null,
            searchEmptyTips = searchEmptyTips
        )
    }

    /** Title prefixed with "#", with the search keyword highlighted when it matches. */
    fun getRichTitle(): Spannable {
        val rawText = keyword
        val allText = title ?: ""
        // Without a keyword or a title, the result is the plain title with one leading "#" dropped
        // rather than added.
        if(rawText.isNullOrEmpty() || allText.isEmpty()){
            return SpannableStringBuilder(if(allText.startsWith("#")) allText.substring(1) else allText)
        }
        // Finds the first match, ignoring case; for example, title "Camera" and keyword "cam" give
        // start 0, so the span covers 1 to 4 of "#Camera".
        val start = allText.indexOf(rawText, 0, true)
        val source = SpannableStringBuilder("#$allText")
        if(start < 0){
            return source
        }

        // shift by one for the leading "#"
        val keywordStart = start + 1
        var keywordEnd = keywordStart + rawText.length
        // Keeps the span end within the built text.
        if(keywordEnd > source.length){
            keywordEnd = source.length
        }
        source.setSpan(ForegroundColorSpan(BaseApp.instance.realApplication.getColor(R.color.color_primary)), keywordStart, keywordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return source
    }

    fun getTopicName(): String?{
        // Gives an empty string, not null, for a missing title, and strips only one leading "#".
        return if(title.isNullOrEmpty()) ""
        else if(title.startsWith("#")) title.substring(1)
        else title
    }

    fun getThreadMsg(context:Context): String{
        // The plural form is picked from the count cut to Int, while the shown number is the full
        // Long shortened by humanReadableNumber.
        return context.resources.getQuantityString(R.plurals.trending_topic_thread_count, threadCount.toInt(), formatUtils.humanReadableNumber(threadCount))
    }

    fun getVisitedMsg(context: Context): String{
        return context.resources.getQuantityString(R.plurals.trending_topic_visited_count, visitedCount.toInt(), formatUtils.humanReadableNumber(visitedCount))
    }

    fun isDeleted(): Boolean{
        return status == 1
    }

    fun hasDisplayEmptyTips(): Boolean {
        return !searchEmptyTips.isNullOrEmpty()
    }
}
