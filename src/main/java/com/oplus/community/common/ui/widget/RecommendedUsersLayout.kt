/*
 * Shows two lists of users from an ExplorePopularSet and switches between them with a radio group
 * whose tabs are rebuilt for each new data set. onFinishInflate must run first: it finds the two
 * RecyclerViews and the group, and installs the listener that picks the visible list and fills
 * that list's adapter. setRecommendedUsers creates fresh adapters and calls setupRadioGroup, which
 * adds a tab for each non-empty list and then checks one, which fires that listener. lastCheckedId
 * carries the chosen tab across data changes.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.adapter.ExplorePopularAdapter
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.data.ExplorePopularSet

class RecommendedUsersLayout : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private var topCreatorsAdapter: ExplorePopularAdapter? = null
    private var activeRankingAdapter: ExplorePopularAdapter? = null
    private var topCreatorsRv: RecyclerView? = null
    private var activeRankingRv: RecyclerView? = null
    private var mRadioGroup: RadioGroup? = null
    private var mRecommendedUsers: ExplorePopularSet? = null

    @IdRes
    private var lastCheckedId: Int? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        topCreatorsRv = findViewById(R.id.rv_top_creators)
        activeRankingRv = findViewById(R.id.rv_active_ranking)
        val group = findViewById<RadioGroup>(R.id.radioGroup)
        group.setOnCheckedChangeListener { _, checkedId ->
            lastCheckedId = checkedId
            when (checkedId) {
                R.id.tv_top_creators -> {
                    setTopCreatorsAndActiveRankingState(true)
                    // Adapters are filled only when their tab is selected, so a list whose tab is
                    // never checked never receives data.
                    topCreatorsAdapter?.setList(mRecommendedUsers?.topCreatorList)
                }

                R.id.tv_active_ranking -> {
                    setTopCreatorsAndActiveRankingState(false)
                    activeRankingAdapter?.setList(mRecommendedUsers?.activeRankingList)
                }
            }
        }
        mRadioGroup = group
    }

    fun setRecommendedUsers(data: ExplorePopularSet, handler: IThreadsActionHandler?) {
        // A set equal to the current one returns early and leaves the existing adapters, their
        // handler and the selected tab as they are.
        if (mRecommendedUsers != data) {
            topCreatorsAdapter = ExplorePopularAdapter(handler)
            activeRankingAdapter = ExplorePopularAdapter(handler)
            topCreatorsRv?.adapter = topCreatorsAdapter
            activeRankingRv?.adapter = activeRankingAdapter
            mRecommendedUsers = data
            setupRadioGroup(data)
        }
    }

    private fun setupRadioGroup(users: ExplorePopularSet) {
        // Returns without building tabs if onFinishInflate has not run yet.
        val radioGroup = mRadioGroup ?: return
        radioGroup.removeAllViews()
        val context = context
        val inflater = LayoutInflater.from(context)
        // apply top creators tab item
        if (!users.topCreatorList.isNullOrEmpty()) {
            val tab = inflater.inflate(
                R.layout.layout_recommended_tab_item,
                radioGroup,
                false
            ) as RadioButton
            // The tab takes the same id the listener matches, which ties each tab to its list.
            tab.id = R.id.tv_top_creators
            tab.setText(com.oplus.community.resources.R.string.explore_top_creator_title)
            radioGroup.addView(tab)
        }

        // apply active ranking tab item
        if (!users.activeRankingList.isNullOrEmpty()) {
            val tab = inflater.inflate(
                R.layout.layout_recommended_tab_item,
                radioGroup,
                false
            ) as RadioButton
            tab.id = R.id.tv_active_ranking
            tab.setText(com.oplus.community.resources.R.string.explore_active_ranking_title)
            radioGroup.addView(tab)
        }

        // This is read before clearCheck, because clearCheck fires the listener with -1, and that
        // overwrites lastCheckedId.
        val last = lastCheckedId
        // Clearing first sets the group's checked id to -1, so the check below always fires the
        // listener, even for the same id, and fills the new adapters. If the remembered tab still
        // exists it is reselected. Otherwise the first tab is checked; for example, if only the
        // active ranking list has data, that tab is selected. With no tabs, nothing is checked.
        radioGroup.clearCheck()
        if (last != null && radioGroup.findViewById<View>(last) != null) {
            radioGroup.check(last)
        } else {
            radioGroup.getChildAt(0)?.let { radioGroup.check(it.id) }
        }
    }

    private fun setTopCreatorsAndActiveRankingState(isTopCreators: Boolean) {
        val states = if (isTopCreators) {
            true to false
        } else {
            false to true
        }
        // Exactly one of the two lists is visible at a time.
        topCreatorsRv?.isVisible = states.first
        activeRankingRv?.isVisible = states.second
    }
}
