/*
 * Shows quoted thread items as a list in a panel with a centered "quote" title. onCreateView
 * inflates the binding into the panel's content view, and initView then sets the title, margins
 * and adapter and loads the quote list supplied at construction.
 */
package com.oplus.community.threads.details.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garberex.appcompat.panel.COUIPanelFragment
import com.oplus.community.resources.R
import com.oplus.community.shorts.databinding.DialogCommentsQuoteBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.adapter.QuoteDetailsAdapter
import com.oplus.community.threads.details.ui.widget.PageMarginsDecoration

/**
 * Quote list and handler are taken as constructor arguments, so they are not restored if the
 * system recreates the fragment: the recreated panel, built without them, stays empty.
 */
class CommentQuoteDialogFragment(
    private val quoteList: List<ThreadDetailsItemUiModel>? = null,
    private var handler: RichArticleItemHandler? = null,
) : COUIPanelFragment() {

    private lateinit var binding: DialogCommentsQuoteBinding
    private lateinit var adapter: QuoteDetailsAdapter

    override fun initView(panelView: View?) {
        initRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val panelView = super.onCreateView(inflater, container, savedInstanceState)
        val contentView = this.contentView
        (contentView as? ViewGroup)?.let {
            binding = DialogCommentsQuoteBinding.inflate(layoutInflater, it, true)
        }
        return panelView
    }

    private fun initRecyclerView() {
        binding.title.title = requireActivity().getString(R.string.nova_community_menu_quote)
        binding.title.setIsTitleCenterStyle(true)

        // With no handler, the method returns here: the title is set but no adapter is attached,
        // so the list stays empty.
        adapter = QuoteDetailsAdapter(handler ?: return)
        val margins = PageMarginsDecoration(
            requireActivity().resources.getDimensionPixelSize(R.dimen.nova_community_horizontal_margin),
        )
        binding.recyclerView.addItemDecoration(margins)
        // Item animations are turned off, and the horizontal margin comes from the shared
        // dimension resource.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        quoteList?.let {
            // The list is copied into a mutable list before it is handed to the adapter's diff
            // update.
            adapter.setDiffNewData(quoteList.toMutableList())
        }
    }
}
