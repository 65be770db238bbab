/*
 * Hosts the unreviewed and reviewed list fragments in one container and switches between them with
 * two tabs, showing one and hiding the other. The fragments are looked up by tag before being
 * created, so after the activity is recreated the restored ones are reused rather than added
 * twice. ReviewsViewModel links the pieces: the unreviewed count updates its tab, and a successful
 * edit result is published through isSubmitSuccess.
 */
package com.heytap.store.order.views.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.businessbase.Constants
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.order.R
import com.heytap.store.order.databinding.OrderReviewsActivtyBinding
import com.heytap.store.order.viewmodels.ReviewsViewModel
import com.heytap.store.order.views.fragments.ReviewedFragment
import com.heytap.store.order.views.fragments.UnReviewedFragment
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

/**
 * The review lists (action ".action.reviews", the Me page's reviews row): the orders to review, with their
 * count on the tab, and the reviewed items. A review submitted from [ReviewEditActivity] reloads both lists.
 */
class ReviewsActivity : StoreBaseActivity<ReviewsViewModel, OrderReviewsActivtyBinding>() {

    override val layoutId: Int = R.layout.order_reviews_activty
    override val pageName: String = "ReviewsActivity"
    override val needLoadingView: Boolean = false
    override val needAppBar: Boolean = false

    /**
     * This may be null. The tab titles then fall back to empty strings.
     */
    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }
    private val unReviewedFragment by lazy {
        supportFragmentManager.findFragmentByTag("unReviewedList") as? UnReviewedFragment ?: UnReviewedFragment()
    }
    private val reviewedFragment by lazy {
        supportFragmentManager.findFragmentByTag("reviewedList") as? ReviewedFragment ?: ReviewedFragment()
    }

    override fun createViewModel(): ReviewsViewModel = getActivityScopeViewModel(ReviewsViewModel::class.java)

    override fun onCreateActivityFragment() {
        binding.orderUnReviewedTab.setTabContent(appService?.localString?.toBeReviewed.orEmpty())
        binding.orderReviewedTab.setTabContent(appService?.localString?.reviewed.orEmpty())
        binding.orderUnReviewedTab.setOnClickListener { showList(unReviewedFragment) }
        binding.orderReviewedTab.setOnClickListener { showList(reviewedFragment) }
        // Only missing fragments are added. commitNow attaches them before showList runs its show
        // and hide transaction.
        if (!unReviewedFragment.isAdded || !reviewedFragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            if (!unReviewedFragment.isAdded) transaction.add(R.id.order_reviews_container, unReviewedFragment, "unReviewedList")
            if (!reviewedFragment.isAdded) transaction.add(R.id.order_reviews_container, reviewedFragment, "reviewedList")
            transaction.commitNow()
        }
        // The unreviewed list is shown on every create, whichever tab was selected before.
        showList(unReviewedFragment)
        viewModel.unReviewedOrderCount.observe(this) { binding.orderUnReviewedTab.setTabContentAmount(it) }
    }

    private fun showList(fragment: Fragment) {
        // An identity comparison with the two lazily held fragments decides which tab is checked
        // and which fragment is hidden.
        binding.orderUnReviewedTab.setCheckStatus(fragment === unReviewedFragment)
        binding.orderReviewedTab.setCheckStatus(fragment === reviewedFragment)
        supportFragmentManager.beginTransaction()
            .show(fragment)
            .hide(if (fragment === unReviewedFragment) reviewedFragment else unReviewedFragment)
            .commitNow()
    }

    /** The review page of an order (opened by the unreviewed list's "Write Review") answers here. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.JUMP_TO_EDIT_ACTIVITY_REQUEST_CODE && resultCode == Constants.REVIEW_SUBMIT_SUCCESS_RESULT_CODE) {
            // The value is set on the main thread. LiveData dispatches every set, so a second
            // successful submit notifies observers again even though the value stays true.
            viewModel.isSubmitSuccess.value = true
        }
    }
}
