/*
 * Shows one home-page tab, made of an inflated layout that holds a Lottie animation and a label,
 * and plays that animation forward on selection and backward on deselection. setLottieRes loads
 * the animation asynchronously and attaches it once it is parsed, and setTabName fills the label.
 * setTabSelected and setTabUnSelected set the label's selected state before they start playback.
 * Both directions share one LottieAnimationView, so each play first drops the previous update
 * listener. The tab colours are read once at construction and passed to lazily built interpolating
 * listeners.
 */
package com.heytap.store.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.RenderMode
import com.heytap.store.R
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.context.AppContext

/**
 * @description 首页tab 带动画view
 */
class MainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated root of the tab layout; the lottie_view and textview children are always looked up
     * through it.
     */
    private var tab: View
    private val evaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    @ColorInt
    private val selectedColor: Int
    private val unSelectedColor: Int


    private var tabSelected: Boolean = false

    /**
     * Interpolates from the unselected colour to the selected colour; it is built on the first
     * selection.
     */
    private val selectedAnimListener: ValueAnimator.AnimatorUpdateListener by lazy {
        updateTabSection(unSelectedColor, selectedColor)
    }

    private val unSelectedAnimListener: ValueAnimator.AnimatorUpdateListener by lazy {
        updateTabSection(selectedColor, unSelectedColor)
    }

    private var lottieRes: Int? = null

    private var tabName: String? = null

    init {
        // No parent is passed, so the XML root's layout parameters are dropped and addView gives
        // the view FrameLayout defaults.
        tab = LayoutInflater.from(context).inflate(R.layout.tab_item_view, null)
        selectedColor = ResourcesHelper.getAppColor(R.color.color_main_tab_selected_text)
        unSelectedColor = ResourcesHelper.getAppColor(R.color.color_main_tab_un_selected_text)
        addView(tab)
    }

    private fun updateTabSection(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int
    ): ValueAnimator.AnimatorUpdateListener {
        return ValueAnimator.AnimatorUpdateListener {
            // the interpolated color is computed but not applied to the text
            evaluator.evaluate(
                it.animatedFraction,
                startColor,
                endColor
            ) as Int
        }
    }

    private fun initLotteAnim(@RawRes animJsonRes: Int) {
        // Runs once the composition is parsed; playback progress is reset to the first frame
        // before the composition is attached.
        loadLottieAnim(animJsonRes) { lottieComposition ->
            val lottieView: LottieAnimationView? = tab?.findViewById(R.id.lottie_view)
            lottieView?.progress = 0f
            lottieComposition?.let {
                lottieView?.apply {
                    setComposition(lottieComposition)
                    // Software rendering is used with outline masks and mattes disabled for
                    // this composition.
                    renderMode = RenderMode.SOFTWARE
                    setOutlineMasksAndMattes(false)
                }
            }
        }
    }

    private fun loadLottieAnim(@RawRes res: Int, listener: LottieListener<LottieComposition>) {
        // The resource id also serves as the cache key, so loading the same raw resource again
        // reuses the parsed composition.
        LottieCompositionFactory.fromRawRes(AppContext.me(), res, res.toString())
            .apply {
                addListener(listener)
            }
    }

    private fun playTabAnimation(
        listener: ValueAnimator.AnimatorUpdateListener,
        speed: Float
    ) {
        val lottieView: LottieAnimationView? = tab?.findViewById(R.id.lottie_view)
        // Clearing first leaves only the listener for the current direction attached; otherwise
        // the opposite colour interpolation would also run.
        lottieView?.removeAllUpdateListeners()
        lottieView?.addAnimatorUpdateListener(listener)
        // A speed of 1 plays from start to end and a speed of -1 plays from end to start, which is
        // how deselection reverses the selection animation.
        lottieView?.speed = speed
        lottieView?.playAnimation()
    }

    private fun setText(text: String) {
        tab?.apply {
            val textView: AppCompatTextView = findViewById(R.id.textview)
            textView.text = text
        }
    }

    fun setLottieRes(@RawRes res: Int) {
        lottieRes = res
        tab ?: return
        initLotteAnim(res)
    }

    fun setTabName(name: String) {
        tabName = name
        setText(tabName!!)
    }

    fun setTabSelected() {
        tabSelected = true
        tab ?: return
        tab?.apply {
            val textView: AppCompatTextView = findViewById(R.id.textview)
            textView.isSelected = true
        }
        playTabAnimation(selectedAnimListener, 1f)
    }

    fun setTabUnSelected() {
        tabSelected = false
        tab ?: return
        tab?.apply {
            val textView: AppCompatTextView = findViewById(R.id.textview)
            textView.isSelected = false
        }
        playTabAnimation(unSelectedAnimListener, -1f)

    }

}
