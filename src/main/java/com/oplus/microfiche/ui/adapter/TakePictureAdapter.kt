/*
 * Shows a single take-picture cell at position 0 that can be hidden or shown at runtime. Building
 * the adapter registers it as the given switch's listener, so switch calls reach turnOff and
 * turnOn here.
 */
package com.oplus.microfiche.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oplus.microfiche.TakePictureBinding

class TakePictureAdapter(
    private val handler: (() -> Unit)? = null,
    takePictureSwitch: TakePictureSwitch? = null
) : RecyclerView.Adapter<TakePictureViewHolder>(), OnSwitchListener {

    init {
        takePictureSwitch?.onSwitchListener = this
    }

    override fun onBindViewHolder(holder: TakePictureViewHolder, position: Int) {
        holder.binding.handler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TakePictureViewHolder {
        return TakePictureViewHolder(
            TakePictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = if (showTakePicture) 1 else 0

    override fun turnOff() {
        // The guard keeps notifications in step with the real count; a repeated turnOff would
        // otherwise report removing a row already gone.
        if (showTakePicture) {
            showTakePicture = false
            notifyItemRemoved(0)
        }
    }

    override fun turnOn() {
        if (!showTakePicture) {
            showTakePicture = true
            notifyItemInserted(0)
        }
    }

    private var showTakePicture = true
}
