package com.oplus.community.threads.details.ui.adapter

import androidx.databinding.ViewDataBinding

import com.oplus.community.common.ui.adapter.viewholder.BaseViewHolder

/**
 * View holder for comment and reply items.
 *
 *@param mBinding the item binding
 *@constructor Creates an instance of CommentViewHolder
 */
class CommentViewHolder(val mBinding: ViewDataBinding) : BaseViewHolder(mBinding.root)
