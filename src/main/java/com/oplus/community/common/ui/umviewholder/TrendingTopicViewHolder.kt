/*
 * Builds the trending topic home row around a flipper that shows topics from a
 * TrendingTopicAdapter and slides them vertically. All setup runs once in init. The slide distance
 * is the flipper's height, so the in and out animators are built at once only when the flipper
 * already has a settled layout. Otherwise they are built after its first layout through a one-shot
 * listener, and both paths make the same pair.
 */
package com.oplus.community.common.ui.umviewholder

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutExploreTrendingTopicBinding

class TrendingTopicViewHolder(parent: ViewGroup, handler: IThreadsActionHandler) :
    HomeUiModelBaseViewHolder<LayoutExploreTrendingTopicBinding>(
        parent,
        R.layout.layout_explore_trending_topic,
        handler
    ) {

    init {

        // If the binding or the flipper is missing, no adapter or animations are set.
        val flipper = dataBinding?.topicFlipper
        if (flipper != null) {
            // The duration and the interpolator are read once here and shared by both animators on
            // either path.
            val duration =
                flipper.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            val decor: Interpolator = AccelerateDecelerateInterpolator()
            val context: Context = flipper.context
            flipper.adapter = TrendingTopicAdapter(context, handler)
            // Before layout the height would be zero and so would the slide distance, which is why
            // the ready check comes first.
            if (flipper.isLaidOut && !flipper.isLayoutRequested) {
                val animIn = ObjectAnimator().apply {
                    setProperty(View.TRANSLATION_Y)
                    // The incoming item starts one flipper height below, for example 120 px, and
                    // ends at its resting position 0.
                    setFloatValues(
                        flipper.height.toFloat(),
                        0f
                    )
                    interpolator = decor
                    setDuration(duration)
                }
                flipper.inAnimation = animIn
                val animOut = ObjectAnimator().apply {
                    setProperty(View.TRANSLATION_Y)
                    // The outgoing item moves from 0 up by one height, for example to -120 px,
                    // while the next item enters.
                    setFloatValues(
                        0f,
                        -flipper.height.toFloat()
                    )
                    interpolator = decor
                    setDuration(duration)
                }
                flipper.outAnimation = animOut
            } else {
                // The slide distance depends on the flipper height, so wait for the first layout
                flipper.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first so that the setup runs only once, even
                        // though later layout changes would fire it again.
                        v.removeOnLayoutChangeListener(this)

                        val animIn = ObjectAnimator().apply {
                            setProperty(View.TRANSLATION_Y)
                            setFloatValues(
                                flipper.height.toFloat(),
                                0f
                            )
                            interpolator = decor
                            setDuration(duration)
                        }
                        flipper.inAnimation = animIn
                        val animOut = ObjectAnimator().apply {
                            setProperty(View.TRANSLATION_Y)
                            setFloatValues(
                                0f,
                                -flipper.height.toFloat()
                            )
                            interpolator = decor
                            setDuration(duration)
                        }
                        flipper.outAnimation = animOut
                    }
                })
            }
        }
    }
}
