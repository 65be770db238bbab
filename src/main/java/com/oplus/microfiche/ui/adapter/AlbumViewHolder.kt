/*
 * Holds an album row's generated data binding and uses its root as the item view.
 */
package com.oplus.microfiche.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.oplus.microfiche.AlbumItemDataBinding

internal class AlbumViewHolder(val binding: AlbumItemDataBinding) : RecyclerView.ViewHolder(binding.root)
