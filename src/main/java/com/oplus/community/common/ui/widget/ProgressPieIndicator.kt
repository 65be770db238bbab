/*
 * Supplies BigImageView with a loading indicator inflated from a layout whose text view shows the
 * download percentage. Only getView and onProgress do any work, and onProgress changes nothing
 * until getView has stored the layout.
 */
package com.oplus.community.common.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView
import com.oplus.community.common.ui.R
import java.util.Locale

class ProgressPieIndicator : ProgressIndicator {
    private var progressPieView: RelativeLayout? = null

    override fun getView(parent: BigImageView?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val layout = inflater.inflate(R.layout.layout_progress_indicator, parent, false) as RelativeLayout?
        progressPieView = layout
        return layout!!
    }

    override fun onStart() {
    }

    override fun onProgress(progress: Int) {
        // Values outside 0 to 100 are ignored, so the label keeps the last percentage it showed;
        // 42 is shown as "42%".
        if (progress in 0..100) {
            progressPieView?.findViewById<TextView>(R.id.tv_progress)?.also {
                val tvStr = String.format(Locale.getDefault(), "%d%%", progress)
                it.text = tvStr
            }
        }
    }

    override fun onFinish() {
    }
}
