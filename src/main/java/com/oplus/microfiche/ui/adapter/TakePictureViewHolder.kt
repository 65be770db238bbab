/*
 * Holds a take-picture binding so the adapter can set its handler on bind.
 */
package com.oplus.microfiche.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.oplus.microfiche.TakePictureBinding

class TakePictureViewHolder( val binding: TakePictureBinding) : RecyclerView.ViewHolder(binding.root)
