/*
 * Shows search suggestion words with the typed text highlighted, followed by one trailing tip row.
 * setDataList stores the input word, search id and experiment ids, replaces the word list and
 * appends an empty placeholder for the tip row. getItemViewType marks the last position as the
 * tip. onCreateViewHolder adds a click listener only to suggestion rows and fills the tip row with
 * fixed text. onBindViewHolder binds every other row through setContent and changeText, and sends
 * an exposure report built from the stored ids.
 */
package com.heytap.store.product.views.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.analytics.SearchBean
import com.heytap.store.product.http.response.search.SearchDataAssResponseBean

class AssociationWordAdapter : RecyclerView.Adapter<AssociationWordAdapter.AssociationWordViewHolder>() {

    private val ASSOCIATION_TYPE = 1 //联想词类型
    private val TIP_TYPE = 2          //联想词尾，提示搜索产品

    /**
     * The search id and experiment ids come from the latest setDataList call and are attached to
     * every exposure report.
     */
    private var searchId: String = ""
    private var experimentId = ArrayList<String>()
    private val associationWords = mutableListOf<String>()
    private var inputWord = ""
    /**
     * Receives the clicked row's text and the position read from its view tag, or -1 when the tag
     * holds no Int.
     */
    private var onItemClickListener: ((position: String, type: Int) -> Unit)? = null

    class AssociationWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val associationWordTv: TextView? = itemView.findViewById(R.id.text)

        fun setContent(inputWord: String, word: String) {
            // The click listener set in onCreateViewHolder reads this tag as its second argument,
            // so it is set again on each bind.
            itemView.setTag(layoutPosition)

            associationWordTv?.setTextColor(ResourcesUtils.getColor(R.color.color_4C000000))

            associationWordTv?.let {
                changeText(word, inputWord, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssociationWordViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_association_word_item, parent, false)
        val holder = AssociationWordViewHolder(view)
        val text = holder.itemView.findViewById<TextView>(R.id.text)
        var image = holder.itemView.findViewById<AppCompatImageView>(R.id.image)
        // Only suggestion rows get a click listener. The tip row is filled once here because
        // RecyclerView pools holders by view type, so a tip holder is reused only for the tip row,
        // and onBindViewHolder never updates that row.
        if (viewType == ASSOCIATION_TYPE) {
            holder.itemView.setOnClickListener { v: View? ->
                onItemClickListener?.invoke(
                    text?.text.toString(),
                    v?.tag as? Int ?: -1
                )
            }
        } else {
            //联想词末尾，提示搜索产品
            image.visibility = View.GONE

            text?.text = parent.context.resources.getString(R.string.association_tip_text)
            text?.setTextColor(
                parent.context.resources.getColor(
                    R.color.search_gray_text_color,
                    null
                )
            )
        }
        return holder
    }

    private fun sugExposureReport(
        word: String,
        position: Int,
        mSearchId: String,
        mExperimentId: List<String>
    ) {
        val bean = SearchBean()
        bean.positionId = position.toString()
        bean.sceneId = ResourcesUtils.getString(R.string.analytics_search_action_sug)
        bean.itemId = word
        bean.skuId = word
        bean.searchId = mSearchId
        bean.experimentId = mExperimentId
        bean.reportExpose()
    }

    override fun onBindViewHolder(
        holder: AssociationWordAdapter.AssociationWordViewHolder,
        position: Int
    ) {
        // The last index holds the empty placeholder added by setDataList, so it is skipped and
        // that row keeps the tip text set at creation. Each bind of a suggestion row sends an
        // exposure report, so a row scrolled back into view is reported again.
        if (position >= 0 && position < associationWords.size && position != associationWords.size - 1) {
            holder.setContent(inputWord, associationWords[position])
            sugExposureReport(associationWords[position], position, searchId, experimentId)
        }
    }

    override fun getItemCount() = associationWords.size

    override fun getItemViewType(position: Int): Int {
        // The last position is always the tip row; for example, three words give itemCount 4, and
        // position 3 is TIP_TYPE.
        return if (position == itemCount - 1) {
            TIP_TYPE
        } else {
            ASSOCIATION_TYPE
        }
    }

    fun setDataList(inputWord: String, searchAssResponseBean: SearchDataAssResponseBean) {
        this.inputWord = inputWord
        searchId = searchAssResponseBean.searchId ?: ""

        // Experiment ids are replaced with those of the latest response.
        experimentId = ArrayList<String>()
        searchAssResponseBean.experimentIds?.let {experimentId.addAll(it) }
        // When the response has no word list, the old words stay shown while inputWord, searchId
        // and experimentId already hold the new values.
        searchAssResponseBean.searchLinkLenovoWords?.let { data ->
            synchronized(AssociationWordAdapter::class.java) {
                associationWords.clear()
                associationWords.addAll(data.toMutableList())
                // This is the placeholder for the trailing tip row; its value is never displayed.
                associationWords.add("")
                notifyDataSetChanged()
            }
        }
    }

    fun setOnItemClick(listener: (position: String, type: Int) -> Unit) {
        this.onItemClickListener = listener
    }
}

//搜索联想词
private fun changeText(resource: String, inputWord: String, textView: TextView) {
    // An input longer than the word cannot match, so the word is shown plain; otherwise the first
    // case-insensitive match is looked for.
    if (resource.length >= inputWord.length) {
        val matchIndex = resource.indexOf(inputWord, 0, true)
        if (matchIndex >= 0) {
            // For example, word "new phone 5" with input "Phone" gives matchIndex 4, so [0,4) and
            // [9,11) get the dim color and [4,9) gets the darker one.
            val spanBuilder = SpannableString(resource)
            spanBuilder.setSpan(
                ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_4C000000)),
                0,
                matchIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanBuilder.setSpan(
                ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_F2000000)),
                matchIndex,
                matchIndex + inputWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanBuilder.setSpan(
                ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_4C000000)),
                matchIndex + inputWord.length,
                resource.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.setText(spanBuilder)
        } else {
            textView.setText(resource)
        }
    } else {
        textView.setText(resource)
    }
}
