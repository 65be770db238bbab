/*
 * Drives the review screens through the app's UI under Robolectric, with StoreStubServer answering
 * the requests. The first test signs in and clicks the Me page's review row, then builds
 * ReviewsActivity from the intent that was started. It opens ReviewEditActivity from an unreviewed
 * order, submits a review, and hands the edit page's result back by hand. The second test
 * recreates ReviewsActivity to count the restored list fragments. AppLauncher.waitFor polls for
 * every asynchronous load, and each test ends signed out.
 */
package com.heytap.store.order

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.order.views.activities.ReviewEditActivity
import com.heytap.store.order.views.activities.ReviewsActivity
import com.heytap.store.order.views.adapters.ReviewedAdapter
import com.heytap.store.order.views.adapters.UnReviewedAdapter
import com.heytap.store.order.views.fragments.ReviewedFragment
import com.heytap.store.order.views.fragments.UnReviewedFragment
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import com.heytap.usercenter.AccountFragment
import com.heytap.usercenter.accountapp.SystemAccountApp
import com.heytap.usercenter.data.enetity.AccountListEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M2: the Me page's reviews row opens both review lists; a review written from the list moves its item to the reviewed list. */
// the app's activity stack follows the first test's Application only (it lives for the process): the row-opening test runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class ReviewsActivityTest {

    @After
    fun signOut() = SystemAccountApp.logout()

    @Test
    fun reviewsRowShowsBothListsAndASubmittedReviewMovesToReviewed() {
        // shared() starts StoreStubServer before any screen sends a request.
        StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.ME.index)) as MainActivity
        // the reviews row asks for a sign-in: sign in on the Me page
        val userService = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        userService.login(app, "", "ACCOUNT")
        // Login completes asynchronously, so loginStatus is polled until it reports true.
        assertTrue(AppLauncher.waitFor { userService.loginStatus().value == true })
        val rows = main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single().binding!!.rvAccount
        // The review row's position is looked up by view type on each call, because the account
        // list can fill or rebind after sign-in. It gives null while no row of REVIEW_MODULE type
        // exists.
        val reviewRow = { (0 until (rows.adapter?.itemCount ?: 0)).firstOrNull { rows.adapter!!.getItemViewType(it) == AccountListEntity.ModuleType.REVIEW_MODULE.ordinal } }
        // Waits until the row is laid out, so there is a view holder to click.
        assertTrue(AppLauncher.waitFor { reviewRow()?.let { rows.findViewHolderForAdapterPosition(it) } != null })
        rows.findViewHolderForAdapterPosition(reviewRow()!!)!!.itemView.performClick()
        // generateSequence drains every activity started so far and keeps the last one, which is
        // the one the click started. Starts made earlier, such as during launch, are skipped.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals("com.heytap.store.action.reviews", opened.action)
        val reviews = AppLauncher.create(opened) as ReviewsActivity

        val unreviewed = reviews.supportFragmentManager.fragments.filterIsInstance<UnReviewedFragment>().single()
        val reviewed = reviews.supportFragmentManager.fragments.filterIsInstance<ReviewedFragment>().single()
        val toReview = { (unreviewed.binding!!.orderUnReviewRv.adapter as? UnReviewedAdapter)?.data.orEmpty() }
        val done = { (reviewed.binding!!.orderReviewedRv.adapter as? ReviewedAdapter)?.data.orEmpty() }
        // Each fragment loads its list with its own request, so the wait lasts until both adapters
        // hold data.
        assertTrue(AppLauncher.waitFor { toReview().isNotEmpty() && done().isNotEmpty() })
        // The first item of the first unreviewed order is kept so it can be found in the reviewed
        // list later.
        val item = toReview().first().orderItems!!.first()

        // "Write Review" on the order opens its review page for a result
        unreviewed.binding!!.orderUnReviewRv.findViewById<View>(R.id.order_goto_review_bt).performClick()
        val editIntent = shadowOf(app).nextStartedActivity
        val edit = AppLauncher.create(editIntent) as ReviewEditActivity
        val list = edit.binding.orderReviewList
        // The edit page binds its list asynchronously, so the test waits for the first row's view
        // holder before typing.
        assertTrue(AppLauncher.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.order_product_review_content).setText("Great phone")
        edit.binding.orderReviewSubmitBt.performClick()
        // Submitting finishes the edit activity once the upload has been answered.
        assertTrue(AppLauncher.waitFor { edit.isFinishing })
        // The two activities were built separately, so the edit page's result code and intent are
        // passed to ReviewsActivity here. This is what makes it refresh its lists.
        shadowOf(reviews).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)

        reviews.binding.orderReviewedTab.performClick()
        assertTrue(AppLauncher.waitFor { done().any { it.orderNo == item.orderNo && it.itemId == item.itemId && it.review?.content == "Great phone" } })
        // Switching tabs hides the unreviewed fragment's root view.
        assertTrue(AppLauncher.waitFor { unreviewed.binding!!.root.visibility == View.GONE })
        assertEquals(View.VISIBLE, reviewed.requireView().visibility)
    }

    @Test
    fun reviewsScreenRotatedKeepsOneOfEachList() {
        StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        assertTrue(AppLauncher.signIn())
        val app = RuntimeEnvironment.getApplication()
        // The activity is built here without AppLauncher.create, so Utils.init has to be called
        // directly.
        Utils.init(app) // as AppLauncher.create does
        // the screen rotates: the activity is made again, its fragment manager restoring the lists
        val opened = Intent("com.heytap.store.action.reviews").setPackage(app.packageName)
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(ReviewsActivity::class.java, opened).setup()
        // recreate destroys the activity and builds it again from saved state. Exactly one
        // fragment of each type afterwards shows that the activity does not add new list fragments
        // on top of the restored ones.
        controller.recreate()
        val fragments = controller.get().supportFragmentManager.fragments
        assertEquals(1, fragments.filterIsInstance<UnReviewedFragment>().size)
        assertEquals(1, fragments.filterIsInstance<ReviewedFragment>().size)
    }
}
