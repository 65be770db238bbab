/*
 * Wraps the failed-load layout so the adapter can attach retry clicks.
 */
package com.oplus.community.common.ui.adapter

import com.oplus.community.common.ui.databinding.LayoutListFailedBinding

class FailedViewHolder(val binding: LayoutListFailedBinding) :
    StateViewHolder(binding)
