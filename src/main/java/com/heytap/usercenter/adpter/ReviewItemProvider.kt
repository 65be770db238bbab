/*
 * Fills the review menu row. menuEntity copies the row's title and right-hand image from the
 * server item into one shared MenuEntity. observerReviewedOrders later fetches the order summary
 * off the main thread and writes the unreviewed count into that same entity's observable fields,
 * so the bound row updates without a rebind.
 */
package com.heytap.usercenter.adpter

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserService
import com.heytap.usercenter.api.AccountService
import com.heytap.usercenter.data.enetity.AccountListEntity
import com.heytap.usercenter.data.enetity.MenuEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/** The "to review" menu row of the Me page (REVIEW_MODULE), with the number of items the user has not reviewed yet. */
class ReviewItemProvider(pageStartMills: Long) : MenuItemProvider(pageStartMills) {

    override val itemViewType: Int by lazy {
        AccountListEntity.ModuleType.REVIEW_MODULE.ordinal
    }

    /**
     * One instance for the provider's life; menuEntity returns it every time, so a count set
     * earlier stays on it.
     */
    private val entity = MenuEntity()

    private val composite = CompositeDisposable()

    override fun menuEntity(item: AccountListEntity) = entity.apply {
        title = item.menu?.text
        rightButtonUrl = item.menu?.img
    }

    /** Signed out, or a failed call: no number is shown. */
    fun observerReviewedOrders() {
        // A missing user service counts as signed out, since only an isLogin of true passes.
        if (HTAliasRouter.getInstance().getService(UserService::class.java)?.isLogin() != true) {
            entity.showNumDot.set(false)
            return
        }
        RetrofitManager.getApiService(AccountService::class.java)
            .getOrders(bizContent = HttpParameterHelper.createParameters("type" to 0, "currentPage" to 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val count = response.data?.unReviewCount ?: 0
                // Example: unReviewCount 3 gives the tip "3" and shows the dot; 0 or a missing
                // value sets the tip "0" and hides the dot.
                entity.numTip.set(count.toString())
                entity.showNumDot.set(count > 0)
            }, RxAction.errorPrint("observerReviewedOrders"))
            .addTo(composite)
    }
}
