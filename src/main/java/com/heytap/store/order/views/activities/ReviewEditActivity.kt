/*
 * Shows the items of one order as review cards and submits them in one call. Cards and picture
 * rows register through the two addObserver overloads and are held by weak references, so this
 * activity does not keep a collected card alive. The submit button gathers each live card's
 * review. ReviewEditViewModel's submitStatus then drives the list, the button and the exit.
 */
package com.heytap.store.order.views.activities

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.businessbase.Constants
import com.heytap.store.order.R
import com.heytap.store.order.databinding.OrderReviewEditActivityBinding
import com.heytap.store.order.interfaces.IActivityResultObservable
import com.heytap.store.order.interfaces.IActivityResultObserver
import com.heytap.store.order.interfaces.IReviewUploadObservable
import com.heytap.store.order.interfaces.IReviewUploadObserver
import com.heytap.store.order.viewmodels.ReviewEditViewModel
import com.heytap.store.order.views.adapters.ReviewEditAdapter
import com.heytap.store.platform.htrouter.facade.annotations.Route
import java.lang.ref.WeakReference

/**
 * Writes the reviews of one order ("orderNo" extra): one card per item, submitted together;
 * a successful submit returns REVIEW_SUBMIT_SUCCESS_RESULT_CODE, so the review lists reload.
 */
@Route(path = Constants.REVIEW_EDIT_ROUTE_PATH)
class ReviewEditActivity : StoreBaseActivity<ReviewEditViewModel, OrderReviewEditActivityBinding>(),
    IReviewUploadObservable, IActivityResultObservable {

    override val layoutId: Int = R.layout.order_review_edit_activity
    override val pageName: String = "ReviewEditActivity"
    override val needLoadingView: Boolean = true
    override val needAppBar: Boolean = false

    private val uploadObservers = ArrayList<WeakReference<IReviewUploadObserver>>()
    private val resultObservers = ArrayList<WeakReference<IActivityResultObserver>>()
    private val reviewEditAdapter = ReviewEditAdapter()
    /**
     * A missing extra becomes an empty string rather than null.
     */
    private val orderNo: String by lazy { intent.getStringExtra(Constants.REVIEW_EDIT_ORDER_NO_KEY).orEmpty() }

    override fun createViewModel(): ReviewEditViewModel = getActivityScopeViewModel(ReviewEditViewModel::class.java)

    override fun getUploadObservers(): ArrayList<WeakReference<IReviewUploadObserver>> = uploadObservers

    /**
     * Nothing here removes entries. A reference whose card has been collected just yields null
     * later.
     */
    override fun addObserver(observer: IReviewUploadObserver) {
        uploadObservers.add(WeakReference(observer))
    }

    override fun getResultObservers(): ArrayList<WeakReference<IActivityResultObserver>> = resultObservers

    override fun addObserver(observer: IActivityResultObserver) {
        resultObservers.add(WeakReference(observer))
    }

    /** The picture picker of each review card answers here: every card's picture row sees the result. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every registered row gets every result, so each row must check requestCode itself. Rows
        // already collected are skipped.
        resultObservers.forEach { it.get()?.notifyResult(requestCode, resultCode, data) }
    }

    override fun onCreateActivityFragment() {
        binding.orderReviewList.layoutManager = LinearLayoutManager(this)
        binding.orderReviewList.adapter = reviewEditAdapter
        binding.orderReviewSubmitBt.setOnClickListener {
            // mapNotNull drops both collected cards and cards whose getReview returns null. For
            // example, three cards where one returns null submit two reviews.
            viewModel.uploadReviews(uploadObservers.mapNotNull { it.get()?.getReview() })
        }
        viewModel.submitStatus.observe(this) { status ->
            when (status) {
                ReviewEditViewModel.GET_ORDER_CONTENT -> {
                    // orderDetail is looked up by this order's number. A missing map or entry
                    // shows an empty list.
                    reviewEditAdapter.setList(viewModel.orderDetail?.get(orderNo).orEmpty())
                    showContentView()
                }
                // The button is disabled while submitting so a second tap cannot send the reviews
                // twice. Either failure status enables it again.
                ReviewEditViewModel.START_SUBMITTING -> binding.orderReviewSubmitBt.isEnabled = false
                ReviewEditViewModel.SUCCESS_SUBMITTED -> {
                    // This result code tells ReviewsActivity to reload its lists before this page
                    // closes.
                    setResult(Constants.REVIEW_SUBMIT_SUCCESS_RESULT_CODE)
                    finish()
                }
                ReviewEditViewModel.FAIL_SUBMITTED, ReviewEditViewModel.FAIL_UPLOADED_IMAGES ->
                    binding.orderReviewSubmitBt.isEnabled = true
            }
        }
        // The load starts after the observer is attached, so the GET_ORDER_CONTENT status that
        // follows fills the adapter.
        viewModel.getOrderItemsByOrderNo(orderNo)
    }
}
