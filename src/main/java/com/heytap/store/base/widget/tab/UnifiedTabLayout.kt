/*
 * Builds a strip of tabs from a list of UnifiedTabItem values, inflating one item view per tab and
 * keeping its child views in a TabViewHolder so later updates change those views directly instead
 * of inflating again. Styling is read from XML attributes in init and can be replaced through
 * setTabs. A click goes to handleTabClick and then to selectTab, which recolours titles, rebinds
 * icons, fires callbacks and finally shows the tab's Fragment. Each item's inner orientation
 * follows the layout mode and the measured width, and is recomputed on size and configuration
 * changes. setTabs rebuilds everything and clears Fragments and pending marketing hides, whereas
 * updateTabInPlace and updateBadge rebind a single holder.
 */
package com.heytap.store.base.widget.tab

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.heytap.store.base.widget.R
import kotlin.math.roundToInt

/**
 * 统一 Tab 组件
 *
 * 支持：
 * - 竖排 / 横排 / 自动三种布局模式
 * - 静态图标、网络图标、Lottie 动画图标
 * - 点状徽标与数字徽标
 * - 营销坑位
 * - 与 Fragment 自动联动
 * - 无障碍
 */
class UnifiedTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Fallbacks used when neither the tab nor the style supplies a value: the dot badge diameter
     * in dp and the title size in sp.
     */
    companion object {
        private const val DEFAULT_DOT_SIZE_DP = 10f
        private const val DEFAULT_TAB_TITLE_TEXT_SIZE_SP = 12f
    }

    /**
     * Caches one inflated item's views together with per-tab state that survives rebinding. That
     * state is the resolved text colours and the layout's original title typeface for fallback. It
     * also holds the last selection passed to the Lottie binding, which is null until the first
     * bind so that bind always counts as a change. The key of the last URL icon load and the tint
     * to reapply when a Lottie composition loads are kept here too.
     */
    private data class TabViewHolder(
        val root: LinearLayout,
        /** 徽标锚点容器。 */
        val badgeAnchor: ViewGroup,
        val iconContainer: ViewGroup,
        val iconView: ImageView,
        val lottieView: LottieAnimationView,
        val dotView: View,
        val badgeView: TextView,
        val titleView: TextView,
        var normalTextColor: Int,
        var selectedTextColor: Int,
        val defaultTitleTypeface: Typeface?,
        var lastSelected: Boolean? = null,
        var lastIconKey: String? = null,
        @ColorInt var currentLottieTint: Int? = null
    ) {
        /**
         * 文本与图标容器之间的间距统一通过 title.LayoutParams.margin 控制，
         * 竖排设置顶部 margin、横排设置起始 margin；图标容器不可见时清零。
         */
        fun applyTextSpacing(space: Int, orientation: Int) {
            // The cast requires the title's parent to use margin-capable params; reassigning
            // layoutParams after mutating them is what makes the title request a new layout.
            val lp = titleView.layoutParams as ViewGroup.MarginLayoutParams
            if (iconContainer.isVisible) {
                if (orientation == VERTICAL) {
                    lp.topMargin = space
                    lp.marginStart = 0
                } else {
                    lp.topMargin = 0
                    lp.marginStart = space
                }
                titleView.layoutParams = lp
            } else {
                lp.topMargin = 0
                lp.marginStart = 0
                titleView.layoutParams = lp
            }
        }
    }

    /**
     * onTabSelected fires only on a notified selection change. onTabClicked fires on every click
     * of an enabled normal or return-top tab, before selection. onTabReselected fires when the
     * already selected tab is clicked. onMarketingClick fires for a marketing tab without a valid
     * destination.
     */
    var onTabSelected: ((index: Int, tab: UnifiedTabItem) -> Unit)? = null
    var onTabClicked: ((index: Int, tab: UnifiedTabItem) -> Unit)? = null
    var onTabReselected: ((index: Int, tab: UnifiedTabItem) -> Unit)? = null
    var onMarketingClick: ((index: Int, tab: UnifiedTabItem) -> Unit)? = null

    /**
     * Used only for TabIcon.Url icons; while null, URL binds issue no load at all.
     */
    private var imageLoader: UnifiedTabImageLoader? = null

    /**
     * _tabs and tabHolders are index-aligned. Dividers are added to this ViewGroup but never to
     * tabHolders, so with dividers enabled, child indices of the layout differ from tab indices.
     */
    private var _tabs: List<UnifiedTabItem> = emptyList()
    private val tabHolders = mutableListOf<TabViewHolder>()

    /**
     * -1 means nothing is selected; setTabs resets it to -1 before choosing an initial tab.
     */
    private var selectedIndex: Int = -1
    /**
     * layoutModeValue is the requested mode and currentInnerOrientation the orientation actually
     * applied to item roots; in Auto mode the latter depends on the measured width.
     */
    private var layoutModeValue: LayoutMode = LayoutMode.Vertical
    private var currentInnerOrientation: Int = VERTICAL
    /**
     * Layout-wide style; per-tab fields override it wherever the tab supplies a value.
     */
    private var style: UnifiedTabStyle

    /**
     * Pending auto-hide runnables keyed by tab index, kept so they can be removed from the message
     * queue on rebuild or detach.
     */
    private val marketingHideRunnables = SparseArray<Runnable>()

    /**
     * Set by setupWithFragmentManager; until both the manager and the container id are set,
     * showFragment and clearFragments do nothing.
     */
    private var fragmentManager: FragmentManager? = null
    private var fragmentContainerId: Int = View.NO_ID
    /**
     * Fragments keyed by tab index, filled lazily either from the manager by tag or from the tab's
     * provider.
     */
    private val fragmentCache = SparseArray<Fragment>()

    /** 默认实心点资源，可通过 [setBadgeDrawable] 替换。 */
    @DrawableRes
    private var badgeDotRes: Int = R.drawable.widget_tab_red_dot

    /** 默认带边框的实心点资源（[TabBadge.Dot.bordered] = true 时使用）。 */
    @DrawableRes
    private var badgeDotBorderedRes: Int = R.drawable.widget_tab_red_dot_bordered

    /**
     * Tabs sit side by side. Clipping is disabled so translated badges and raised marketing tabs
     * can draw beyond their item bounds.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        clipChildren = false
        clipToPadding = false

        val ta = context.obtainStyledAttributes(attrs, R.styleable.UnifiedTabLayout)

        // Each attribute falls back to a fixed default, except those read through takeIf/hasValue,
        // which stay null when absent so later code falls back to a more general value.
        // tabTextSize is read in pixels and divided by scaledDensity, so 36px at scaledDensity 3
        // gives 12sp.
        style = UnifiedTabStyle(
            dividerStyle = DividerStyle(
                enable = ta.getBoolean(R.styleable.UnifiedTabLayout_tabDividerVisible, false),
                color = ta.getColor(
                    R.styleable.UnifiedTabLayout_tabDividerColor,
                    Color.parseColor("#1A000000"),
                ),
                widthPx = ta.getDimensionPixelSize(
                    R.styleable.UnifiedTabLayout_tabDividerWidth,
                    dp(1f)
                ),
                heightPx = ta.getDimensionPixelSize(
                    R.styleable.UnifiedTabLayout_tabDividerHeight,
                    dp(24f)
                ),
                marginVerticalPx = ta.getDimensionPixelSize(
                    R.styleable.UnifiedTabLayout_tabDividerMarginVertical,
                    0
                )
            ),
            textSizeSp = ta
                .takeIf { it.hasValue(R.styleable.UnifiedTabLayout_tabTextSize) }
                ?.getDimension(R.styleable.UnifiedTabLayout_tabTextSize, 0f)
                ?.let(::dimensionPxToSp),
            defaultTextColor = ta.getColor(
                R.styleable.UnifiedTabLayout_tabTextColor,
                Color.parseColor("#99000000"),
            ),
            selectedTextColor = ta.getColor(
                R.styleable.UnifiedTabLayout_tabTextColorSelected,
                Color.parseColor("#FF262626"),
            ),
            textFontRes = ta.getResourceId(R.styleable.UnifiedTabLayout_tabTextFont, 0)
                .takeIf { it != 0 },
            iconTextSpacingPx = ta.getDimensionPixelSize(
                R.styleable.UnifiedTabLayout_tabIconTextSpacing,
                dp(4f)
            ),
            iconTextVerticalSpacingPx = ta
                .takeIf { it.hasValue(R.styleable.UnifiedTabLayout_tabIconTextVerticalSpacing) }
                ?.getDimensionPixelSize(R.styleable.UnifiedTabLayout_tabIconTextVerticalSpacing, 0),
            iconTextHorizontalSpacingPx = ta
                .takeIf { it.hasValue(R.styleable.UnifiedTabLayout_tabIconTextHorizontalSpacing) }
                ?.getDimensionPixelSize(R.styleable.UnifiedTabLayout_tabIconTextHorizontalSpacing, 0),
            iconSizePx = ta.getDimensionPixelSize(
                R.styleable.UnifiedTabLayout_tabIconSize,
                dp(24f)
            )
        )

        // 1 selects Horizontal, 2 selects Auto, and 0 or any other value selects Vertical.
        val modeType = ta.getInt(R.styleable.UnifiedTabLayout_tabLayoutMode, 0)
        // not measured yet: the setter's re-layout has nothing to do, so the value is set directly
        layoutModeValue = when (modeType) {
            1 -> LayoutMode.Horizontal
            2 -> {
                // The breakpoint is read in pixels and stored in dp, and applyInnerOrientation
                // converts it back; the 768dp default at density 2 is read as 1536px and stored as
                // 768 again.
                val breakpointPx = ta.getDimensionPixelSize(
                    R.styleable.UnifiedTabLayout_tabAutoModeBreakpoint,
                    dp(768f)
                )
                LayoutMode.Auto(breakpointDp = pxToDp(breakpointPx))
            }

            else -> LayoutMode.Vertical
        }

        // Recycled only after every attribute above has been read.
        ta.recycle()
    }

    /**
     * A new mode re-evaluates the inner orientation right away only once the view has been
     * measured; otherwise onSizeChanged applies it at the first layout.
     */
    var layoutMode: LayoutMode
        get() = layoutModeValue
        set(value) {
            if (layoutModeValue == value) return
            layoutModeValue = value
            if (measuredWidth > 0) applyInnerOrientation(measuredWidth)
        }

    /**
     * Null lets each tab fall back to its own size or the default. A new value replaces the style
     * copy and resizes every existing title without rebuilding the views.
     */
    var tabTextSizeSp: Float?
        get() = style.textSizeSp
        set(value) {
            if (style.textSizeSp == value) return
            style = style.copy(textSizeSp = value)
            refreshAllTitleTextSizes()
        }

    /** 当前已配置的 Tab 列表（只读）。 */
    val tabs: List<UnifiedTabItem>
        get() = _tabs

    /**
     * Affects only later URL icon binds; icons that were already loaded are not reloaded.
     */
    fun setImageLoader(loader: UnifiedTabImageLoader?) {
        imageLoader = loader
    }

    /**
     * Equivalent to assigning tabTextSizeSp, for callers that prefer a method call.
     */
    fun updateTabTextSizeSp(textSizeSp: Float?) {
        tabTextSizeSp = textSizeSp
    }

    /**
     * Returns null for any index without a holder, including before the first setTabs.
     */
    fun getTabRootView(index: Int): View? {
        return tabHolders.getOrNull(index)?.root
    }

    /**
     * Each holder uses the tab at the same index so that the tab's own size override applies;
     * holders without a matching tab are skipped.
     */
    private fun refreshAllTitleTextSizes() {
        tabHolders.forEachIndexed { index, holder ->
            val tab = tabs.getOrNull(index) ?: return@forEachIndexed
            applyTitleTextSize(tab, holder.titleView)
        }
    }

    /** 与 [updateTab] 相同，但不销毁 Fragment（适合改文字、图标、角标）。 */
    fun updateTabInPlace(index: Int, item: UnifiedTabItem) {
        // Out-of-range indices are ignored. The list is copied rather than mutated because setTabs
        // stores the caller's list as it is.
        if (index !in _tabs.indices) return

        val newList = _tabs.toMutableList()
        newList[index] = item
        _tabs = newList

        // Without a holder for this index, only the data is updated.
        val holder = tabHolders.getOrNull(index) ?: return
        holder.root.isEnabled = item.enabled
        holder.root.alpha = if (item.enabled) 1f else 0.5f
        // A marketing tab is hidden only when marketingVisible is explicitly false; null leaves it
        // shown.
        holder.root.isVisible = !(item.type == TabType.MARKETING && item.marketingVisible == false)

        // The colours are stored on the holder because updateSelectionUi reads them from there,
        // not from the tab.
        val normal = item.normalTextColor ?: style.defaultTextColor
        val selected = item.selectedTextColor ?: style.selectedTextColor
        holder.normalTextColor = normal
        holder.selectedTextColor = selected

        holder.titleView.text = item.title.orEmpty()
        holder.titleView.isVisible = !item.title.isNullOrEmpty()
        applyTitleFont(item, holder.titleView, holder.defaultTitleTypeface)
        applyTitleTextSize(item, holder.titleView)

        // Rebinding with the current selection keeps the colour and icon consistent; for Lottie
        // icons an unchanged selection does not restart the animation from frame zero.
        val isSelected = selectedIndex == index
        holder.titleView.setTextColor(if (isSelected) selected else normal)
        bindIcon(item, holder, isSelected)
        bindBadge(item, holder)
        // Spacing is recomputed because the icon may have switched between None and a visible
        // icon.
        holder.applyTextSpacing(resolveIconTextSpacing(currentInnerOrientation), currentInnerOrientation)
        sendTabStateChangedForAccessibility(index)
    }

    /**
     * 设置 Tab 列表并整棵重建（会销毁并清理配套 Fragment 缓存与 Lottie 等子视图状态）。
     * 需要刷新已存在条目时请优先 [updateTabInPlace] / [updateTab] / [updateBadge]。
     */
    @JvmOverloads
    fun setTabs(
        items: List<UnifiedTabItem>,
        newStyle: UnifiedTabStyle? = null
    ) {
        // A null newStyle keeps the current style. Fragments are cleared while fragmentCache still
        // indexes the old tabs, before the list is replaced.
        style = newStyle ?: style
        clearFragments()
        clearMarketingHides()

        _tabs = items
        // Removing every child also drops the dividers; holders and the selection are reset so no
        // stale index survives.
        removeAllViews()
        tabHolders.clear()
        selectedIndex = -1

        // With an empty list the strip stays empty and nothing is selected.
        if (items.isEmpty()) return

        items.forEachIndexed { index, tab ->
            if (index > 0 && style.dividerStyle.enable) {
                // A divider goes between two tabs and never before the first one.
                addView(createDividerView())
            }

            val holder = createTabView(tab, index)
            tabHolders += holder
            addView(holder.root, createItemLayoutParams(tab))

            // Each new auto-hide runnable captures this holder; runnables from the previous list
            // were already cancelled above.
            scheduleMarketingAutoHide(index, tab, holder)
        }

        // Holders were created with the previous orientation, so it is re-evaluated now if a width
        // is known; otherwise onSizeChanged does it.
        if (measuredWidth > 0) {
            applyInnerOrientation(measuredWidth)
        }

        // Picks the first enabled normal or return-top tab, falling back to 0 when none qualifies;
        // for [MARKETING, disabled NORMAL, NORMAL] the result is 2. The selection is silent, so
        // onTabSelected does not fire, but the Fragment is still shown.
        val initial = items.indexOfFirst {
            it.enabled && (it.type == TabType.NORMAL || it.type == TabType.RETURN_TOP)
        }.takeIf { it >= 0 } ?: 0

        selectTab(initial, notifySelected = false)
    }

    /**
     * 更新某个 Tab（会重新创建全部视图，会销毁所有 Tab 绑定的 Fragment 与 Lottie 动画状态）。
     * 如果只想改徽标，请优先使用 [updateBadge]，开销更小。
     */
    fun updateTab(index: Int, item: UnifiedTabItem) {
        // Goes through setTabs, so the selection returns to the initial tab rather than staying on
        // the previously selected one.
        if (index !in _tabs.indices) return
        val list = _tabs.toMutableList()
        list[index] = item
        setTabs(list, style)
    }

    /**
     * 仅刷新徽标（Dot / Count / 偏移），不重建整棵 View 树。
     *
     * 适合"未读数"这类高频更新场景，避免 Lottie 回到首帧闪烁、Fragment 销毁再初始化。
     *
     * 注意：营销坑位 [TabType.MARKETING] 的徽标始终隐藏，本方法对营销坑位无效。
     */
    fun updateBadge(index: Int, badge: TabBadge) {
        // Only the badge changes in the data, and only the holder's badge views are rebound.
        if (index !in _tabs.indices) return
        val list = _tabs.toMutableList()
        list[index] = list[index].copy(badge = badge)
        _tabs = list
        val holder = tabHolders.getOrNull(index) ?: return
        bindBadge(list[index], holder)
    }

    /**
     * 自定义徽标资源：[dotRes] 用于实心点，[dotBorderedRes] 用于带边框的实心点，
     * 未传入时沿用 [dotRes]。
     */
    fun setBadgeDrawable(
        @DrawableRes dotRes: Int,
        @DrawableRes dotBorderedRes: Int? = null
    ) {
        // Applies only to badges bound afterwards; dots already shown keep their drawable until
        // they are rebound.
        badgeDotRes = dotRes
        badgeDotBorderedRes = dotBorderedRes ?: dotRes
    }

    fun setupWithFragmentManager(
        manager: FragmentManager,
        @IdRes containerId: Int
    ) {
        // Only stores the references; no Fragment is shown until the next selection or
        // setCurrentTab.
        this.fragmentManager = manager
        this.fragmentContainerId = containerId
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Deferred to a later message so the width is read after the configuration change is
        // handled; skipped when detached or not yet laid out.
        post {
            if (isAttachedToWindow && width > 0) {
                applyInnerOrientation(width)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes pending marketing auto-hides so none runs after the view leaves the window.
        clearMarketingHides()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs on every size change, including the first layout, which is where the initial inner
        // orientation is normally applied.
        applyInnerOrientation(w)
    }

    /** 仅保存 / 恢复自身状态，不向子 View 分发。 */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Every item is inflated from the same layout, so its child ids repeat across tabs; saving
        // only this view's own state keeps those children out of the state container.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Dividers are plain coloured views sized by the style and excluded from accessibility, so
     * screen readers do not stop on them between tabs.
     */
    private fun createDividerView(): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                style.dividerStyle.widthPx,
                style.dividerStyle.heightPx
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                topMargin = style.dividerStyle.marginVerticalPx
                bottomMargin = style.dividerStyle.marginVerticalPx
            }
            elevation = 0f
            setBackgroundColor(style.dividerStyle.color)
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun createItemLayoutParams(tab: UnifiedTabItem): LayoutParams {
        // A marketing tab with an explicit width keeps that fixed size, anchored at the bottom.
        // Every other tab has zero width and weight 1 and shares the remaining space equally.
        // Without dividers, three normal tabs and a 60px marketing tab in a 300px strip get 80px
        // each.
        return if (tab.type == TabType.MARKETING && tab.marketingWidthPx != null) {
            LayoutParams(
                tab.marketingWidthPx,
                tab.marketingHeightPx ?: LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        } else {
            LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    private fun createTabView(tab: UnifiedTabItem, index: Int): TabViewHolder {
        // Inflated against this view but not attached, so the root gets LinearLayout params;
        // addView later replaces them with createItemLayoutParams.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.widget_unified_tab_item, this, false) as LinearLayout
        root.orientation = currentInnerOrientation

        val badgeAnchor = root.findViewById<ViewGroup>(R.id.unified_tab_badge_anchor)
        val iconContainer = root.findViewById<ViewGroup>(R.id.unified_tab_icon_container)
        val iconView = root.findViewById<ImageView>(R.id.unified_tab_icon)
        val lottieView = root.findViewById<LottieAnimationView>(R.id.unified_tab_lottie)
        val dotView = root.findViewById<View>(R.id.unified_tab_dot)
        val badgeView = root.findViewById<TextView>(R.id.unified_tab_badge)
        val titleView = root.findViewById<TextView>(R.id.unified_tab_title)

        // With these ids cleared, the tabs' roots and Lottie views no longer share the same ids
        // from the layout.
        root.id = View.NO_ID
        lottieView.id = View.NO_ID

        val isMarketing = tab.type == TabType.MARKETING
        // The marketing icon container takes the given width and height, keeping the layout's
        // value wherever one is null. The offset is applied as negative translationY, so a
        // positive marketingOffsetYPx raises the tab.
        if (isMarketing) {
            val lp = iconContainer.layoutParams
            lp.height = tab.marketingHeightPx ?: lp.height
            lp.width = tab.marketingWidthPx ?: lp.width
            iconContainer.layoutParams = lp

            root.gravity = Gravity.CENTER

            // The minimum height is set only when the root has layout params, which inflating
            // against a parent supplies.
            tab.marketingHeightPx?.let {
                if (root.layoutParams != null) {
                    root.minimumHeight = it
                }
            }

            // Lets the marketing image extend past the tab and icon container bounds; the strip
            // itself already does not clip.
            if (tab.marketingAllowOverflow) {
                root.clipChildren = false
                root.clipToPadding = false
                iconContainer.clipChildren = false
                iconContainer.clipToPadding = false
            }

            tab.marketingBackgroundRes?.let(root::setBackgroundResource)
            tab.marketingElevationPx?.let { root.elevation = it.toFloat() }
            tab.marketingOffsetYPx?.let { root.translationY = -it.toFloat() }
        }

        val normalTextColor = tab.normalTextColor ?: style.defaultTextColor
        val selectedTextColor = tab.selectedTextColor ?: style.selectedTextColor

        titleView.setTextColor(normalTextColor)
        titleView.text = tab.title.orEmpty()
        titleView.isVisible = !tab.title.isNullOrEmpty()
        // The layout's typeface is captured before any custom font is applied, so later updates
        // can restore it when the font is removed.
        val defaultTitleTypeface = titleView.typeface
        applyTitleFont(tab, titleView, defaultTitleTypeface)
        applyTitleTextSize(tab, titleView)

        val holder = TabViewHolder(
            root = root,
            badgeAnchor = badgeAnchor,
            iconContainer = iconContainer,
            iconView = iconView,
            lottieView = lottieView,
            dotView = dotView,
            badgeView = badgeView,
            titleView = titleView,
            normalTextColor = normalTextColor,
            selectedTextColor = selectedTextColor,
            defaultTitleTypeface = defaultTitleTypeface
        )

        root.isEnabled = tab.enabled
        root.alpha = if (tab.enabled) 1f else 0.5f
        // The listener captures the index at creation. Any change in the number of tabs goes
        // through setTabs and rebuilds every view, so the captured index matches the tab's
        // position.
        root.setOnClickListener { handleTabClick(index) }
        if (isMarketing && tab.marketingVisible == false) {
            root.isVisible = false
        }

        setupTabAccessibility(root, index)
        applyBadgeFont(holder.badgeView)
        // Every tab is bound as unselected here; setTabs then selects the initial tab, which
        // rebinds that one as selected.
        bindIcon(tab, holder, isSelected = false)
        bindBadge(tab, holder)
        holder.applyTextSpacing(
            resolveIconTextSpacing(currentInnerOrientation),
            currentInnerOrientation
        )

        // The holder's current tint is reapplied whenever a composition finishes loading, which
        // also covers animations set later by bindLottieIcon.
        if (tab.icon is TabIcon.Lottie) {
            holder.lottieView.addLottieOnCompositionLoadedListener {
                applyLottieTint(holder.lottieView, holder.currentLottieTint)
            }
        }

        return holder
    }

    /**
     * The tab font wins over the style font, and null or 0 keeps the layout's typeface. A font
     * that fails to load falls back to that typeface instead of throwing.
     */
    private fun applyTitleFont(tab: UnifiedTabItem, titleView: TextView, defaultTypeface: Typeface?) {
        val resId = tab.textFontRes ?: style.textFontRes
        if (resId == null || resId == 0) {
            titleView.typeface = defaultTypeface
            return
        }
        val tf = runCatching { ResourcesCompat.getFont(context, resId) }.getOrNull()
        titleView.typeface = tf ?: defaultTypeface
    }

    /**
     * The size comes from the tab, then the style, then 12sp.
     */
    private fun applyTitleTextSize(tab: UnifiedTabItem, titleView: TextView) {
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            tab.textSizeSp ?: style.textSizeSp ?: DEFAULT_TAB_TITLE_TEXT_SIZE_SP
        )
    }

    /**
     * Badges use only the style font, never the per-tab font; if it is unset or fails to load, the
     * badge keeps its layout typeface.
     */
    private fun applyBadgeFont(badgeView: TextView) {
        val resId = style.textFontRes
        if (resId != null && resId != 0) {
            runCatching {
                ResourcesCompat.getFont(context, resId)
            }.getOrNull()?.let { tf ->
                badgeView.typeface = tf
            }
        }
    }

    /**
     * The container size is applied first and then overwritten by a marketing tab's explicit width
     * and height, so those dimensions always win.
     */
    private fun bindIcon(tab: UnifiedTabItem, holder: TabViewHolder, isSelected: Boolean) {
        applyIconContainerSize(tab.icon, holder)
        if (tab.type == TabType.MARKETING) {
            holder.iconContainer.updateLayoutParams {
                tab.marketingWidthPx?.let { width = it }
                tab.marketingHeightPx?.let { height = it }
            }
        }
        when (val icon = tab.icon) {
            is TabIcon.Static -> bindStaticIcon(icon, holder, isSelected)
            is TabIcon.Url -> bindUrlIcon(tab, holder, isSelected)
            is TabIcon.Lottie -> bindLottieIcon(icon, holder, isSelected)
            TabIcon.None -> {
                holder.iconContainer.isVisible = false
                holder.iconView.isVisible = false
                holder.lottieView.isVisible = false
            }
        }
    }

    /**
     * Lottie and None always use the style icon size, while Static and Url may override it in dp;
     * iconSizeDp 20 at density 3 gives 60px.
     */
    private fun applyIconContainerSize(icon: TabIcon, holder: TabViewHolder) {
        val size = when (icon) {
            is TabIcon.Static -> icon.iconSizeDp?.let(::dp) ?: style.iconSizePx
            is TabIcon.Url -> icon.iconSizeDp?.let(::dp) ?: style.iconSizePx
            is TabIcon.Lottie -> style.iconSizePx
            TabIcon.None -> style.iconSizePx
        }
        holder.iconContainer.updateLayoutParams {
            width = size
            height = size
        }
    }

    private fun bindStaticIcon(icon: TabIcon.Static, holder: TabViewHolder, isSelected: Boolean) {
        holder.iconContainer.isVisible = true
        holder.iconView.isVisible = true
        holder.lottieView.isVisible = false

        // The selected drawable is used only when the tab is selected and the drawable is
        // provided; otherwise normalRes is shown.
        val resId = if (isSelected && icon.selectedRes != null) icon.selectedRes else icon.normalRes
        holder.iconView.setImageResource(resId)
    }

    private fun bindUrlIcon(tab: UnifiedTabItem, holder: TabViewHolder, isSelected: Boolean) {
        holder.iconContainer.isVisible = true
        holder.iconView.isVisible = true
        holder.lottieView.isVisible = false
        // Marketing images are cropped to fill the container, while regular icons are scaled down
        // to fit without cropping.
        holder.iconView.scaleType = if (tab.type == TabType.MARKETING) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.CENTER_INSIDE
        }

        // The key combines id, the icon's string form and the selection, so rebinding an unchanged
        // normal tab skips the load; marketing tabs reload on every bind.
        val stateKey = "${tab.id}_${tab.icon}_$isSelected"
        if (holder.lastIconKey == stateKey && tab.type != TabType.MARKETING) return

        imageLoader?.load(holder.iconView, tab, isSelected)
        holder.lastIconKey = stateKey
    }

    private fun bindLottieIcon(icon: TabIcon.Lottie, holder: TabViewHolder, isSelected: Boolean) {
        holder.iconContainer.isVisible = true
        holder.iconView.isVisible = false
        holder.lottieView.isVisible = true

        // The current animation is kept in the view tag, so setAnimation runs only when the target
        // changes.
        val targetAnim = if (isSelected && icon.selectedAnim != null) icon.selectedAnim else icon.normalAnim
        if (holder.lottieView.tag != targetAnim) {
            holder.lottieView.setAnimation(targetAnim)
            holder.lottieView.tag = targetAnim
        }

        // A looping icon repeats by its own repeatCount; otherwise the animation plays once.
        holder.lottieView.repeatCount = if (icon.loop) icon.repeatCount else 0
        holder.lottieView.speed = icon.speed

        // The selected tint falls back to the normal tint, and a null tint clears the colour
        // filter.
        val tint = if (isSelected) {
            icon.selectedTint ?: icon.normalTint
        } else {
            icon.normalTint
        }
        holder.currentLottieTint = tint
        applyLottieTint(holder.lottieView, tint)

        // A selection change restarts the animation from frame zero, and the first bind counts as
        // a change because lastSelected starts as null. Without a change, it plays again only for
        // autoPlay icons or a selected looping icon.
        val changed = holder.lastSelected != isSelected
        if (changed) {
            holder.lottieView.cancelAnimation()
            holder.lottieView.setProgress(0f)
            holder.lottieView.playAnimation()
        } else if (icon.autoPlay || (isSelected && icon.loop)) {
            holder.lottieView.playAnimation()
        }
        holder.lastSelected = isSelected
    }

    private fun applyLottieTint(view: LottieAnimationView, @ColorInt tint: Int?) {
        // The same filter is set as a value callback on every layer, through the key path that
        // matches all layers, and also on the view itself; null clears both.
        val colorFilter = tint?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        view.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) { colorFilter }
        view.setColorFilter(colorFilter)
    }

    private fun bindBadge(tab: UnifiedTabItem, holder: TabViewHolder) {
        // Marketing tabs never show a badge, whatever badge they carry.
        if (tab.type == TabType.MARKETING) {
            holder.dotView.isVisible = false
            holder.badgeView.isVisible = false
            return
        }
        when (val badge = tab.badge) {
            TabBadge.None -> {
                holder.dotView.isVisible = false
                holder.badgeView.isVisible = false
            }

            is TabBadge.Dot -> {
                holder.dotView.isVisible = true
                holder.badgeView.isVisible = false
                holder.dotView.setBackgroundResource(
                    if (badge.bordered) badgeDotBorderedRes else badgeDotRes
                )

                // Layout params are reassigned only when the size differs, which avoids a relayout
                // on repeated updates. A null sizeDp gives 10dp, which is 30px at density 3.
                val size = dp(badge.sizeDp ?: DEFAULT_DOT_SIZE_DP)
                val lp = holder.dotView.layoutParams
                if (lp.width != size || lp.height != size) {
                    lp.width = size
                    lp.height = size
                    holder.dotView.layoutParams = lp
                }

                // The dot is shifted right and up by 5dp and then by the caller's pixel offsets;
                // at density 2 with offsetXPx 2, translationX is 12.
                val baseOffsetX = dp(5).toFloat()
                val baseOffsetY = -dp(5).toFloat()
                holder.dotView.translationX = baseOffsetX + badge.offsetXPx
                holder.dotView.translationY = baseOffsetY + badge.offsetYPx
            }

            is TabBadge.Count -> {
                holder.dotView.isVisible = false
                // A zero or negative count hides the badge, and this return leaves bindBadge
                // entirely.
                if (badge.count <= 0) {
                    holder.badgeView.isVisible = false
                    return
                }

                holder.badgeView.isVisible = true
                // Counts above maxCount are capped with a plus sign; count 120 with maxCount 99
                // shows 99+.
                holder.badgeView.text = if (badge.count > badge.maxCount) {
                    "${badge.maxCount}+"
                } else {
                    badge.count.toString()
                }

                // Before custom offsets, the count badge sits further right (12dp) and higher
                // (10dp) than the dot.
                val baseOffsetX = dp(12).toFloat()
                val baseOffsetY = -dp(10).toFloat()
                holder.badgeView.translationX = baseOffsetX + badge.offsetXPx
                holder.badgeView.translationY = baseOffsetY + badge.offsetYPx
            }
        }
    }

    /**
     * Marketing tabs and the already selected index are ignored. The previous tab is deselected
     * before the new one is selected, and both are rebound and announced to accessibility. The
     * Fragment switch happens after the callback.
     */
    private fun selectTab(index: Int, notifySelected: Boolean) {
        if (index !in _tabs.indices) return

        val nextTab = _tabs[index]
        if (nextTab.type == TabType.MARKETING) return
        if (selectedIndex == index) return

        val previous = selectedIndex
        selectedIndex = index

        // previous is -1 right after setTabs, so nothing is deselected on the first selection.
        if (previous in tabHolders.indices) {
            updateSelectionUi(tabHolders[previous], _tabs[previous], false)
            sendTabStateChangedForAccessibility(previous)
        }

        updateSelectionUi(tabHolders[index], _tabs[index], true)
        sendTabStateChangedForAccessibility(index)

        if (notifySelected) {
            onTabSelected?.invoke(index, nextTab)
        }

        showFragment(index)
    }

    /**
     * Programmatic selection in which out-of-range indices and marketing tabs are ignored; a
     * different index goes through selectTab with notifySelected as given.
     */
    @JvmOverloads
    fun setCurrentTab(index: Int, notifySelected: Boolean = true, forceNotifySelected: Boolean = false) {
        if (index !in _tabs.indices) return

        val tab = _tabs[index]
        if (tab.type == TabType.MARKETING) return

        if (selectedIndex == index) {
            // 同 index：默认不触发 onTabSelected，仅在显式强制时回调；始终重新显示对应 Fragment。
            if (notifySelected && forceNotifySelected) {
                onTabSelected?.invoke(index, tab)
            }
            showFragment(index)
            return
        }

        selectTab(index, notifySelected)
    }

    /**
     * The colour is taken from the holder, and the icon is rebound with the new selection state.
     */
    private fun updateSelectionUi(holder: TabViewHolder, tab: UnifiedTabItem, selected: Boolean) {
        holder.titleView.setTextColor(if (selected) holder.selectedTextColor else holder.normalTextColor)
        bindIcon(tab, holder, selected)
    }

    /**
     * The tab's own onClick always runs first, before any layout-level callback or selection
     * change.
     */
    private fun handleTabClick(index: Int) {
        val tab = _tabs.getOrNull(index) ?: return
        if (!tab.enabled) return

        tab.onClick?.invoke(tab)

        // Normal and return-top tabs either report a reselection or change the selection. A
        // marketing tab whose marketingNavigateToIndex points at a valid non-marketing tab selects
        // that tab, for example index 0, instead of calling onMarketingClick.
        when (tab.type) {
            TabType.NORMAL, TabType.RETURN_TOP -> {
                onTabClicked?.invoke(index, tab)
                if (selectedIndex == index) {
                    onTabReselected?.invoke(index, tab)
                } else {
                    selectTab(index, notifySelected = true)
                }
            }

            TabType.MARKETING -> {
                val destination = tab.marketingNavigateToIndex
                if (destination != null && destination in _tabs.indices && _tabs[destination].type != TabType.MARKETING) {
                    selectTab(destination, notifySelected = true)
                } else {
                    onMarketingClick?.invoke(index, tab)
                }
            }
        }
    }

    private fun scheduleMarketingAutoHide(index: Int, tab: UnifiedTabItem, holder: TabViewHolder) {
        // A null or non-positive duration means no auto-hide is scheduled.
        val duration = tab.marketingDurationMs ?: return
        if (duration <= 0) return

        val runnable = Runnable {
            // Hiding the root removes it from the layout, so the remaining weighted tabs widen to
            // fill the space.
            holder.root.isVisible = false
        }
        marketingHideRunnables.put(index, runnable)
        postDelayed(runnable, duration)
    }

    private fun clearMarketingHides() {
        // Callbacks that have not yet run are removed from the queue, and then the map is emptied.
        for (i in 0 until marketingHideRunnables.size()) {
            marketingHideRunnables.valueAt(i)?.let(::removeCallbacks)
        }
        marketingHideRunnables.clear()
    }

    private fun setupTabAccessibility(tabRoot: View, index: Int) {
        // The delegate reads selectedIndex and builds the description each time node info is
        // requested, so it reflects the current state rather than the state at creation.
        ViewCompat.setAccessibilityDelegate(tabRoot, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = context.getString(R.string.widget_unified_tab_role_tab)
                info.isSelected = index == selectedIndex
                info.contentDescription = buildTabContentDescription(index)
            }
        })
    }

    /**
     * Parts are joined in order: the title or a numbered placeholder, the badge, the selected
     * state and the position. Tab 2 of 4 with a title and a count of 3, not selected, yields the
     * title, the count text and position 2 of 4.
     */
    private fun buildTabContentDescription(index: Int): String {
        val tab = _tabs.getOrNull(index) ?: return ""

        val titleDesc = tab.title?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.widget_unified_tab_item_unnamed, index + 1)

        val badgeDesc = when (val badge = tab.badge) {
            is TabBadge.Dot -> context.getString(R.string.widget_unified_tab_badge_dot)
            is TabBadge.Count -> if (badge.count > 0) {
                context.getString(R.string.widget_unified_tab_badge_count, badge.count)
            } else {
                null
            }

            else -> null
        }

        val selectedDesc = if (index == selectedIndex) {
            context.getString(R.string.widget_unified_tab_state_selected)
        } else {
            null
        }

        val positionDesc = if (_tabs.isNotEmpty()) {
            context.getString(R.string.widget_unified_tab_position, index + 1, _tabs.size)
        } else {
            null
        }

        return listOfNotNull(
            titleDesc,
            badgeDesc,
            selectedDesc,
            positionDesc
        ).joinToString("\uff0c")
    }

    private fun sendTabStateChangedForAccessibility(index: Int) {
        // Tells accessibility services that this tab's content changed so they refresh its
        // description.
        tabHolders.getOrNull(index)?.root?.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }

    /**
     * Orientation-specific spacing wins over the shared spacing; with only the shared 4dp set,
     * both orientations use 4dp.
     */
    private fun resolveIconTextSpacing(orientation: Int): Int {
        return if (orientation == HORIZONTAL) {
            style.iconTextHorizontalSpacingPx ?: style.iconTextSpacingPx
        } else {
            style.iconTextVerticalSpacingPx ?: style.iconTextSpacingPx
        }
    }

    /**
     * Auto picks VERTICAL only for widths from 1px up to just below the breakpoint, and a width of
     * 0 gives HORIZONTAL. With a 768dp breakpoint at density 2 (1536px), a width of 1080px gives
     * VERTICAL and 1600px gives HORIZONTAL.
     */
    private fun applyInnerOrientation(parentWidth: Int) {
        val nextOrientation = when (layoutModeValue) {
            LayoutMode.Vertical -> VERTICAL
            LayoutMode.Horizontal -> HORIZONTAL
            is LayoutMode.Auto -> {
                val breakpointPx = dp((layoutModeValue as LayoutMode.Auto).breakpointDp)
                if (parentWidth in 1 until breakpointPx) VERTICAL else HORIZONTAL
            }
        }

        // Returns when the orientation is unchanged, so repeated size changes cost nothing.
        if (currentInnerOrientation == nextOrientation) return
        currentInnerOrientation = nextOrientation

        tabHolders.forEach { holder ->
            holder.root.orientation = nextOrientation
            holder.applyTextSpacing(resolveIconTextSpacing(nextOrientation), nextOrientation)
        }

        // Deferred to the next message so the relayout is requested outside the layout pass that
        // calls onSizeChanged; forceLayout makes each root remeasure.
        post {
            tabHolders.forEach { it.root.forceLayout() }
            requestLayout()
        }
    }

    /** 显示当前 Tab 对应的 Fragment，隐藏其余已添加的 Fragment；状态已保存时跳过。 */
    private fun showFragment(currentIndex: Int) {
        // Does nothing without a manager, a container, or a provider for the current tab, and
        // nothing once state is saved; a tab without a provider leaves the previously shown
        // Fragment in place.
        val fm = fragmentManager ?: return
        if (fragmentContainerId == View.NO_ID) return
        val currentTab = _tabs.getOrNull(currentIndex) ?: return
        val provider = currentTab.fragmentProvider ?: return

        if (fm.isStateSaved) return

        val transaction = fm.beginTransaction()

        // Walks every index. The current tab's Fragment comes from the cache, then from the
        // manager by tag, then from its provider, and is shown or added. Every other added
        // Fragment is hidden rather than removed, so it keeps its state.
        repeat(_tabs.size) { index ->
            val tag = buildFragmentTag(index)
            // The tag lookup picks up Fragments the manager already holds but the cache lacks, and
            // caches them.
            val cachedFragment = fragmentCache[index] ?: fm.findFragmentByTag(tag)?.also {
                fragmentCache.put(index, it)
            }

            if (index == currentIndex) {
                val fragment = cachedFragment ?: provider().also {
                    fragmentCache.put(index, it)
                }

                if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    transaction.add(fragmentContainerId, fragment, tag)
                }
            } else if (cachedFragment?.isAdded == true) {
                transaction.hide(cachedFragment)
            }
        }

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // The isStateSaved check above already skips the case where state has been saved before
        // this commit is reached.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Tags depend only on the index, so after a rebuild a tag can belong to a different tab;
     * clearFragments removes the old Fragments first.
     */
    private fun buildFragmentTag(index: Int): String = "UnifiedTabFragment_$index"

    private fun clearFragments() {
        val fm = fragmentManager ?: return

        // Nothing is done with an empty cache, and once state is saved the cache is left
        // untouched.
        if (fm.isStateSaved || fragmentCache.size() == 0) return

        val transaction = fm.beginTransaction()
        for (i in 0 until fragmentCache.size()) {
            fragmentCache.valueAt(i)?.let(transaction::remove)
        }
        fragmentCache.clear()
        transaction.commitAllowingStateLoss()
        // Runs the removals immediately, so a later showFragment cannot find the old Fragments by
        // tag.
        fm.executePendingTransactions()
    }

    /**
     * Converts dp to pixels with rounding; 5dp at density 2.75 is 13.75, which rounds to 14.
     */
    private fun dp(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).roundToInt()

    private fun dp(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).roundToInt()

    /**
     * Inverse of dp with rounding; 1536px at density 2 gives 768.
     */
    private fun pxToDp(px: Int): Int = (px / resources.displayMetrics.density).roundToInt()

    /**
     * Converts pixels to sp through scaledDensity without rounding; 36px at 3.0 gives 12sp.
     */
    private fun dimensionPxToSp(px: Float): Float {
        return px / resources.displayMetrics.scaledDensity
    }
}
