/*
 * Wraps the empty-list layout so the adapter can attach a click listener.
 */
package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListEmptyBinding

class EmptyViewHolder(val binding: LayoutListEmptyBinding) :
    StateViewHolder(binding)
