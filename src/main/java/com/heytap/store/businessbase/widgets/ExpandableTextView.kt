/*
 * Shows text clipped to a line limit, with a button that toggles between showing every line and
 * collapsing back to the limit. init inflates the layout, applies XML attributes, then installs
 * listeners, because both later steps need the bound views. setText stores the content and
 * measures only once the text view has a width. Until then, a one-shot global layout listener
 * replays setText with the stored content. Toggling flips isExpanded and swaps maxLines between
 * the limit and Int.MAX_VALUE.
 */
package com.heytap.store.businessbase.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.store.businessbase.R

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private lateinit var contentTv: TextView
    private lateinit var expansionBt: TextView
    private var isExpanded: Boolean = false
    /**
     * Button label while collapsed, and unExpandedTip is the label while expanded, as
     * toggleExpansionStatus assigns them.
     */
    private var expandedTip: String = "See All"
    private var unExpandedTip: String = "See Less"
    /**
     * Collapsed line limit, taken from expand_maxLines or setMaxLines.
     */
    private var maxLines: Int = 1
    private var content = ""

    private fun initListener() {
        contentTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Text can only be measured once the view has a width.
                if (contentTv.width == 0) {
                    return
                }
                // Removed after the first layout with a nonzero width, so the replay happens once
                // and later setText calls measure directly.
                contentTv.viewTreeObserver.removeOnGlobalLayoutListener(this)

                setText(content)
            }
        })

        expansionBt.setOnClickListener {
            toggleExpansionStatus()
        }
    }

    private fun initView() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.expandable_text_view, this)
        contentTv = findViewById(R.id.tv_content)
        expansionBt = findViewById(R.id.tv_expansion)
        expansionBt.visibility = View.GONE
    }

    private fun parseAndSetAttr(attrs: AttributeSet?, defStyle: Int) {
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableTextView,
            defStyle,
            0
        )
        // Walks only the attributes actually present in attrs, so unset ones keep the views'
        // layout defaults.
        for (i in 0 until typedArray.indexCount) {
            val attrIndex = typedArray.getIndex(i)
            when (attrIndex) {
                R.styleable.ExpandableTextView_expand_bt_text_color -> {
                    expansionBt.setTextColor(typedArray.getColor(attrIndex, 0))

                }
                R.styleable.ExpandableTextView_expand_content_text_color -> {
                    contentTv.setTextColor(typedArray.getColor(attrIndex, 0))
                }
                R.styleable.ExpandableTextView_expand_content_text_size -> {
                    val size = typedArray.getDimension(attrIndex, 10f)
                    contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                }
                R.styleable.ExpandableTextView_expand_bt_text_size -> {
                    val size = typedArray.getDimension(attrIndex, 10f)
                    expansionBt.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

                }
                R.styleable.ExpandableTextView_expand_maxLines -> {
                    maxLines = typedArray.getInt(attrIndex, 1)
                }
            }
        }
        // Returns the TypedArray to the framework once every attribute has been read.
        typedArray.recycle()
    }

    init {
        initView()
        parseAndSetAttr(attrs, defStyle)
        initListener()
    }


    private fun toggleExpansionStatus() {
        isExpanded = !isExpanded
        if (isExpanded) {
            expansionBt.text = unExpandedTip
            contentTv.maxLines = Int.MAX_VALUE
        } else {
            expansionBt.text = expandedTip
            contentTv.maxLines = maxLines
        }
    }


    /**
     * Does not re-run setText, so the new limit takes effect on the next setText or toggle.
     */
    fun setMaxLines(max: Int) {
        this.maxLines = max
    }

    fun setText(text: String) {
        content = text
        if (contentTv.width == 0) {
            return
        }
        // The old limit is lifted first so lineCount is taken from the whole text; e.g. with
        // maxLines 3 and text wrapping to 5 lines, 5 > 3 clips it to 3 and shows the button.
        contentTv.maxLines = Int.MAX_VALUE
        contentTv.text = content
        if (contentTv.lineCount > maxLines) {
            contentTv.maxLines = maxLines
            expansionBt.text = expandedTip
            expansionBt.visibility = View.VISIBLE
            // New text always starts collapsed, so the next click expands it.
            isExpanded = false
        } else {
            // The text fits, so no toggle is offered; isExpanded is left unchanged here.
            expansionBt.visibility = View.GONE
        }
    }

}
