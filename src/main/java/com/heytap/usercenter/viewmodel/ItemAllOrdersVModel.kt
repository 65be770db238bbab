/*
 * Drives the account page's order summary card. After a login check it requests one page holding
 * at most one of the user's orders and keeps the first order. It then derives a step code from the
 * order's status and pre-sale stage and writes status texts, button texts and visibility flags
 * into observable fields for data binding. Click handlers branch on that same step code to start
 * payment, open the review editor, put the products back in the cart or open the final-payment
 * link. Rx calls build and sign on the IO scheduler, deliver on the main thread and are held in a
 * CompositeDisposable that onCleared disposes along with the countdown timer.
 */
package com.heytap.usercenter.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.DateUtil
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.usercenter.helper.SecKitHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.service.IWebViewService
import com.heytap.user.UserService
import com.heytap.usercenter.api.AccountService
import com.heytap.usercenter.bean.BlindSale
import com.heytap.usercenter.bean.DeliveryStatus
import com.heytap.usercenter.bean.DepositPreSaleStep
import com.heytap.usercenter.bean.OrderStatus
import com.heytap.usercenter.bean.OrderType
import com.heytap.usercenter.bean.PayStage
import com.heytap.usercenter.bean.ShippingType
import com.heytap.usercenter.bean.StepCode
import com.heytap.usercenter.bean.TradeStatus
import com.heytap.usercenter.data.AccountOrderListResponse
import com.heytap.usercenter.data.CartItems
import com.heytap.usercenter.data.LogisticsRoute
import com.heytap.usercenter.data.PayInfo
import com.heytap.usercenter.data.Product
import com.oplus.nearx.track.TrackApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.math.BigDecimal
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The ActionResponse seeds the title and arrow image, and actionMenu may overwrite its uri before
 * firing its action.
 */
class ItemAllOrdersVModel(val context: Context, var response: ActionResponse) : BaseViewModel() {

   companion object {
      const val OPPO_NAME = "oppo"
      const val ORDER_TYPE = "all"
      const val ORDER_CURRENT_PAGE = 1
      /**
       * Page 1 with size 1 makes the list request return at most one order; handleData only ever
       * reads element 0.
       */
      const val ORDER_PAGE_SIZE = 1

      const val MINUTE_SEC = 60
      const val HOUR_SEC = 60 * 60
      const val DAY_SEC = 60 * 60 * 24
      const val SEC_MILLS: Int = 1000
      /**
       * Route and bundle key used by actionClick to open the review editor for a delivered order.
       */
      const val REVIEW_EDIT_ROUTE_PATH = "/order/review/edit"
      const val REVIEW_EDIT_ORDER_NO_KEY = "orderNo"
   }

   /**
    * Every Rx subscription is added here; onCleared disposes them so responses arriving afterwards
    * no longer reach these fields.
    */
   private val lifecycleComposite = CompositeDisposable()
   /**
    * Looked up lazily and may be null; every use is null-safe, so without the service texts fall
    * back to "" and service actions are skipped.
    */
   val appService: AppService? by lazy {
      HTAliasRouter.getInstance().getService(AppService::class.java)
   }
   private val userService: UserService? by lazy {
      HTAliasRouter.getInstance().getService(UserService::class.java)
   }

   override fun onCleared() {
      timer?.cancel()
      lifecycleComposite.dispose()
      super.onCleared()
   }

   val title = ObservableField(response.text ?: "")
   /**
    * Read while the object is built, so the lazy appService lookup already runs during
    * construction.
    */
   val info = ObservableField(appService?.getMe()?.viewAll ?: "")
   val actionArrowUrl = ObservableField(response.img)
   val actionArrowVisible = ObservableBoolean(true)
   val rightButtonVisible = ObservableBoolean(false)
   val orderStatus = ObservableField<String>()
   val orderTime = ObservableField<String>()
   val shippingTime = ObservableField<String>()
   val viewMore = ObservableField<String>()
   /**
    * Starts GONE; setOrderCardVisibility(true) with a NORMAL or PRE_ORDER order is the one path
    * that sets VISIBLE.
    */
   val clyOrderCardVisibility = ObservableField<Int>(View.GONE)
   val btPayNowVisibility = ObservableField<Int>(View.GONE)
   val btPayNowText = ObservableField<String>()
   /**
    * isShowViewMore and isShowViewMore2 are always written as opposites: true/false when the pay
    * button shows, false/true when it is hidden.
    */
   val isShowViewMore = ObservableBoolean(false)
   val isShowViewMore2 = ObservableBoolean(true)
   val isShowShippingTime = ObservableBoolean(false)
   val shippingText = ObservableField<String>()
   val orderText = ObservableField<String>()

   /**
    * Replaced in handleData by the order's redirect URL, which may be null; actionOrdersDetail
    * falls back to "".
    */
   var orderDetailUrl: String? = ""
   /**
    * Null until the login state is known; setOrderCardVisible only tests for false, so null takes
    * the logged-in path.
    */
   var isLogin: Boolean? = null
   /**
    * The order currently shown; handleData rewrites its stepCode before the view and click
    * handlers read it.
    */
   private var orderResponse: AccountOrderListResponse? = null
   var accountOrderList: ArrayList<AccountOrderListResponse> = arrayListOf()
   /**
    * At most one countdown is live: it is cancelled before each restart, on each login recheck, on
    * each data load and in onCleared.
    */
   private var timer: CountDownTimer? = null
   /**
    * Receives up to two item view models, one per leading product, each time order data is loaded.
    */
   var callback: ((data: ArrayList<ItemOderVModel>) -> Unit)? = null

   init {
      // Synchronous first guess at the login state; observerOrderInfo replaces it with the async
      // result.
      userService?.run {
         isLogin = isLogin()
      }
   }

   /**
    * Entry point for refreshing the card: a logged-in result triggers the order request, a
    * logged-out result clears the list and hides the card.
    */
   fun observerOrderInfo() {
      userService?.isLoginAsync {
         // The async login callback may arrive off the main thread, so the result is handled on
         // the UI thread before fields are touched.
         runOnUiThread {
            isLogin = it
            timer?.cancel()
            if (isLogin == true) {
               getOrderList()
            } else {
               accountOrderList.clear()
               setOrderCardVisible()
            }
         }
      }
   }

   /**
    * 设置订单展示
    */
   @SuppressLint("ClickableViewAccessibility")
   fun setOrderCardVisible() {
      //未登录隐藏订单卡片，不看数据
      if (isLogin == false) {
         setOrderCardVisibility(false)
         actionArrowVisible.set(true)
         rightButtonVisible.set(false)

      } else {
         // A displayable order already on screen needs no new delayed show.
         if (clyOrderCardVisibility.get() == View.VISIBLE && isDisplayedOrder()) {
            return
         }

         //如果有数据不显示加载状态 ，不显示箭头，显示订单展示
         if (accountOrderList.isNotEmpty()) {
            // The card is shown from a block posted 500 ms later, and isDisplayedOrder is
            // evaluated at that later time.
            postDelayed(500L) {
               setOrderCardVisibility(true)
            }
         } else {
            // No order loaded: keep the arrow, hide the right button and leave the card flag as
            // handleData or the logout path set it.
            actionArrowVisible.set(true)
            rightButtonVisible.set(false)
         }
      }
   }

   /**
    * Passing true shows the card only for NORMAL or PRE_ORDER orders; any other order type, or
    * false, hides it.
    */
   private fun setOrderCardVisibility(visibility: Boolean) {

      if (visibility) {
         if (isDisplayedOrder()) {
            showOrderCard()
            actionArrowVisible.set(false)
            rightButtonVisible.set(true)
            // Must follow showOrderCard, which leaves the card flag GONE; this write is what makes
            // the card appear.
            clyOrderCardVisibility.set(View.VISIBLE)
         } else {
            hideOrderCard()
         }
      } else {
         hideOrderCard()
      }
   }

   /**
    * 获取订单列表
    */
   fun getOrderList() {
      // Does nothing while logged out or unknown-as-false; isLogin must be true.
      if (isLogin == true) {
         // defer postpones building, signing and sending the request until subscription, so that
         // work runs on the IO scheduler.
         Observable.defer {
            // The default parameters arrive as a JSON object and are parsed into a mutable map; a
            // blank string or a null parse result starts from an empty map.
            val parameter = appService?.createDefaultParametersString() ?: ""
            val parametersMap = if (parameter.isNotBlank()) {
               Gsons.fromJson(
                  parameter,
                  GetOrderListBizContentMapType().type
               ) ?: LinkedHashMap<String, Any>()
            } else {
               LinkedHashMap<String, Any>()
            }
            parametersMap["type"] = ORDER_TYPE // 订单类型 all 所有订单
            parametersMap["filterTimeOutCancelOrder"] = true //过滤超时的订单
            // A null userService makes the nullable toString produce the text "null".
            parametersMap["userId"] = userService?.getSsoid().toString() // 用户id
            parametersMap["currentPage"] = ORDER_CURRENT_PAGE // 当前页
            parametersMap["pageSize"] = ORDER_PAGE_SIZE // 页面大小
            // Keys are sorted before serializing, and the same bodyJson string is both signed and
            // sent, so the signature covers exactly the bytes posted.
            val bodyJson = Gsons.toJson(parametersMap.toSortedMap())
            val requestBody = bodyJson.toRequestBody()
            // The signing headers are computed over method, path and body, so the path must match
            // the endpoint the API call posts to.
            val secHeaders = SecKitHelper.getSecKitCommonSignHeaders(context, "POST", "/v2/api/rest/mall/trade/order/list", bodyJson)
            RetrofitManager.getApiService(AccountService::class.java)
               .getOrderList(secHeaders, requestBody)
         }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
               handleData(response.data)
               // Runs after handleData so the visibility decision sees the new list and order;
               // errors in the chain are only printed and leave the card unchanged.
               setOrderCardVisible()
            }
            .subscribe(Functions.emptyConsumer(), { e -> e.printStackTrace() })
            .addTo(lifecycleComposite)
      }
   }

   /**
    * 增加购物车
    */
   private fun addCartBatch() {
      Observable.defer {
         val parameter = appService?.createDefaultParametersString() ?: ""
         val parametersMap = if (parameter.isNotBlank()) {
            Gsons.fromJson(
               parameter,
               AddCartBatchBizContentMapType().type
            ) ?: LinkedHashMap<String, Any>()
         } else {
            LinkedHashMap<String, Any>()
         }
         // Rebuilds the cart entries from the shown order's products, one sku and qty per product.
         parametersMap["cartItems"] = getAddCartItems(orderResponse)
         parametersMap["invite"] = "false"
         parametersMap["userId"] = userService?.getSsoid().toString()
         val bodyJson = Gsons.toJson(parametersMap.toSortedMap())
         val requestBody = bodyJson.toRequestBody()
         val secHeaders = SecKitHelper.getSecKitCommonSignHeaders(context, "POST", "/v2/api/rest/mall/trade/cart/add", bodyJson)
         RetrofitManager.getApiService(AccountService::class.java).addCartBatchWithHeaders(secHeaders, requestBody)
      }.subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .doOnNext { response ->
            if (1 == response.ret) {
               appService?.startCartActivity(context, context.javaClass.simpleName)
            } else {
               ToastUtils.show(response.errMsg)
            }
         }
         .subscribe(Functions.emptyConsumer(), { e -> e.printStackTrace() })
         .addTo(lifecycleComposite)
   }


   /**
    * 点击处理
    */

   fun actionClick() {
      // Branches on the step code set in handleData; a null order matches no branch, and codes not
      // listed here do nothing.
      when (orderResponse?.stepCode) {
         StepCode.ORDER.type
            -> {
            toPay(orderResponse?.orderNo)
            // logClick gets the current button text; a null text becomes "null" through toString.
            logClick(btPayNowText.get().toString())
         }
         
         StepCode.PAYMENT.type
              -> {
            // PAYMENT, OUTBOUND and REFUSED clicks are only logged.
            logClick(btPayNowText.get().toString())
         }

         StepCode.OUTBOUND.type
            -> {//已出库
            logClick(btPayNowText.get().toString())
         }

         StepCode.SHIPSIGNED.type
            -> {//跳转评论页面

            // Opens the review editor with the order number in the bundle.
            HTAliasRouter.getInstance().navigation(REVIEW_EDIT_ROUTE_PATH, context, null, Bundle().apply { putString(REVIEW_EDIT_ORDER_NO_KEY, orderResponse?.orderNo) })
            logClick(btPayNowText.get().toString())
         }

         StepCode.REFUSED.type
            -> {//拒收
            logClick(btPayNowText.get().toString())
         }

         StepCode.FULL.type
            -> {//再次购买
            // Cancelled orders, paid or not, both put the same products back into the cart.
            addCartBatch()
            logClick(btPayNowText.get().toString())
         }

         StepCode.REFOUND.type
            -> {//已退款
            addCartBatch()
            logClick(btPayNowText.get().toString())
         }

         StepCode.DEPOSITE_ORDER.type
            -> {//跳转到预付款支付页面
            toPay(orderResponse?.orderNo)
            logClick(btPayNowText.get().toString())
         }
         // Balance not yet payable: a click does nothing, not even logging.
         StepCode.DEPOSIT_FINAL_NO_PAY_ORDER.type -> {//预售-定金-尾款-未支付-尾款待支付
         }
         StepCode.DEPOSIT_FINAL_PAY_ORDER.type -> {//预售-定金-尾款-未支付-尾款可支付
            // The final order may be null; then both comparisons are false and no branch runs.
            orderResponse?.depositPreSaleFinalOrder.let {
               if (it?.tradeStatus == (TradeStatus.INITIAL.type)) {
                  //支付链接打开支付页面

                  orderResponse?.depositFinalCheckLink?.let {
                     // A link without a scheme is treated as a store-relative path: with domain d
                     // and view code v, "/pay/1" becomes "d/v/store/pay/1".
                     val parse = Uri.parse(it)
                     // URI中的协议（也称作schema）
                     var finalCheckLink = it
                     if (parse.scheme.isNullOrEmpty()) {
                        val currentStore = appService?.getCurrentStore()
                        finalCheckLink = "${currentStore?.storeDomain}/${currentStore?.storeViewCode}/store${finalCheckLink}"
                     }
                     startInnerWebView(context, finalCheckLink)
                  }

               } else if (it?.tradeStatus == (TradeStatus.PENDING.type) || it?.tradeStatus == (TradeStatus.PROCESSING.type)) {
                  // A pending or processing trade goes through the regular pay request for the
                  // order number.
                  toPay(orderResponse?.orderNo)
               }
            }
            // After the click the pay button and the first view-more link are forced visible
            // whatever branch ran.
            isShowViewMore.set(true)
            isShowViewMore2.set(false)
            btPayNowVisibility.set(View.VISIBLE)
         }
      }
   }

   /**
    * 点击
    */
   fun actionMenu() {
      val other: String? = response.otherUri
      // When an alternative uri exists and the user is logged in, it replaces uri on the shared
      // response object, and that change persists for later calls.
      if (!other.isNullOrEmpty()) {
         if (appService?.isLogin() == true) {
            response.uri = response.otherUri
         }
      }
      ActionResponse.createActionCallback(response, context).invoke()
   }


   /**
    * 去往订单详情页
    */
   fun actionOrdersDetail() {
      // An empty URL is passed on when no order detail URL was loaded.
      startInnerWebView(context, orderDetailUrl ?: "")
   }

   /**
    * 不足两位时补零
    */
   fun formatTime(timeValue: Long): String {
      // Values 0 to 9 get a leading zero: 7 gives "07", while 10 and above are unchanged.
      return if (timeValue < 10) "0$timeValue" else "$timeValue"
   }

   /**
    * Only these two order types ever make the card visible.
    */
   private fun isDisplayedOrder() = (orderResponse?.orderType == OrderType.NORMAL.type
      || orderResponse?.orderType == OrderType.PRE_ORDER.type)

   private fun logClick(buttonName: String) {
      // Product data comes from the first product; without one, both fields are null.
      val productsItems: Product? = orderResponse?.products?.getOrNull(0)

      val oppoPlus = NearxAnalytics.APP_CLICK
      val jsonObject = JSONObject()
      // The event type and id go into the payload and are also passed to track.
      jsonObject.put(oppoPlus.typeId, oppoPlus.eventId)
      jsonObject.put("page_id", "ACCOUNT")
      jsonObject.put("pre_page_url", "splash")
      jsonObject.put("button_name", buttonName)
      // org.json's put with a null value removes the key, so missing product data drops
      // product_name and order_id from the event.
      jsonObject.put("product_name", productsItems?.name)
      jsonObject.put("order_id", productsItems?.productCode)
      jsonObject.put("start_source", appService?.getStartSource())

      TrackApi.getInstance(20330L)
         .track(oppoPlus.typeId, oppoPlus.eventId, jsonObject)
   }

   /**
    * A null order or a null product list counts as not free.
    */
   private fun isFreeProduct(it: AccountOrderListResponse?): Boolean {
      it?.let {
         // Counts as free when any product has a blind-sale flag set and both percent and price
         // are zero. The sign is compared, so 0.00 also counts as zero.
         return it.products?.any { product -> (product.isBlindSale) != null && product.percent?.signum() == 0 && product.price?.signum() == 0 } ?: false
      } ?: return false
   }

   /**
    * True only when there is at least one route and every route is RETURNED or LOSE: [RETURNED,
    * LOSE] gives true, while an empty or null list gives false.
    */
   private fun isLose(it: AccountOrderListResponse?): Boolean {
      it?.let {
         return it.logisticsRouteList?.let { routes ->
            routes.isNotEmpty() && routes.all { route ->
               if (route?.deliveryStatus == DeliveryStatus.RETURNED.status) {
                  true
               } else route?.deliveryStatus == DeliveryStatus.LOSE.status
            }
         } ?: false
      } ?: return false
   }

   /**
    * The first payment entry in the balance stage, or null when there is none or no pay list.
    */
   private fun getBalancePayInfo(it: AccountOrderListResponse?): PayInfo? {
      return it?.payList?.firstOrNull {
         it.paymentStage == PayStage.BALANCE_PAY.status
      }
   }

   /**
    * Skips returned, lost and cancelled routes. Each remaining route offers its updatedEta when
    * positive, else its originEta, and the largest offer wins. A positive updatedEta that is not
    * larger blocks that route's originEta: A(updated 0, origin 100) then B(updated 80, origin 200)
    * gives 100.
    */
   private fun getDelivery(it: AccountOrderListResponse?): Long {
      var deliveryEta = 0L
      var deliveryRoute: LogisticsRoute? = null
      it?.logisticsRouteList?.filter { route ->
        route?.deliveryStatus != DeliveryStatus.RETURNED.status &&
                route?.deliveryStatus != DeliveryStatus.LOSE.status &&
                route?.deliveryStatus != DeliveryStatus.CANCELLED.status
      }?.forEach { route ->
        if ((route?.updatedEta ?: 0L) > 0L) {
          if ((route?.updatedEta ?: 0L) > deliveryEta) {
            deliveryEta = route?.updatedEta ?: 0L
            deliveryRoute = route
          }
        } else if ((route?.originEta ?: 0L) > deliveryEta) {
          deliveryEta = route?.originEta ?: 0L
          deliveryRoute = route
        }
      }
      val latestRoute = deliveryRoute
      // The winning route's updatedEta is returned when it exceeds its originEta; otherwise the
      // largest ETA found, 0 when nothing qualified.
      return if (latestRoute != null && (latestRoute.updatedEta ?: 0L) > (latestRoute.originEta ?: 0L)) {
        latestRoute.updatedEta ?: 0L
      } else {
        deliveryEta
      }
   }

   /**
    * Maps order status to a step code. Unknown statuses and a null order give FULL; a finished
    * order whose routes are all returned or lost gives REFUSED; a cancelled order with a positive
    * paidTime gives REFOUND.
    */
   private fun getDefaultStepCode(it: AccountOrderListResponse?): Int {
      var code = StepCode.FULL.type
      if (it != null) {
         when (it.status) {
            OrderStatus.CREATED.type, OrderStatus.UNPAID.type -> {
               code = StepCode.ORDER.type
            }

            OrderStatus.PAID.type, OrderStatus.PUSHED.type -> {
               code = StepCode.PAYMENT.type
            }

            OrderStatus.DELIVERING.type -> {
               code = StepCode.OUTBOUND.type
            }

            OrderStatus.FINISHED.type -> {
               code = StepCode.SHIPSIGNED.type
               if (isLose(it)) {
                  code = StepCode.REFUSED.type
               }
            }

            OrderStatus.CANCELLED.type -> {
               code = StepCode.FULL.type
               if ((it.paidTime ?: 0L) > 0L) {
                  code = StepCode.REFOUND.type
               }
            }
         }
      }
      return code
   }

   private fun setStepCodeView(it: AccountOrderListResponse?) {
      // Reset on each call; only the PAYMENT and final-payment branch turns it back on.
      isShowShippingTime.set(false)
      // Every branch sets the pay button and the view-more pair. btPayNowText is set only for
      // delivered, cancelled and initial-trade final-pay orders, so other steps keep whatever text
      // was last set.
      when (it?.stepCode) {
         StepCode.ORDER.type -> {
            startTimer(it)
            orderStatus.set(appService?.getMe()?.paymentIncompleteHint ?: "")
            // A zero, missing or unparsable total such as "abc" parses to 0.0 and hides the pay
            // button.
            if ((it.grandTotalPrice?.toDoubleOrNull() ?: 0.0) <= 0.0) {
               btPayNowVisibility.set(View.GONE)
               isShowViewMore.set(false)
               isShowViewMore2.set(true)
            } else {
               btPayNowVisibility.set(View.VISIBLE)
               isShowViewMore.set(true)
               isShowViewMore2.set(false)
            }
         }
         StepCode.PAYMENT.type, StepCode.DEPOSITE_FINAL_PAYMENT.type -> {
            orderStatus.set(appService?.getMe()?.orderPreparing ?: "")
            shippingTime.set(DateUtil.formatOrderListDate(it.orderWarehouseInfoVO?.etaTimestamp))
            isShowShippingTime.set(true)
            btPayNowVisibility.set(View.GONE)
            isShowViewMore.set(false)
            isShowViewMore2.set(true)
         }
         StepCode.OUTBOUND.type -> {
            orderStatus.set(appService?.getMe()?.orderShipped ?: "")
            // The ETA text is updated here, but isShowShippingTime stays false from the reset
            // above.
            shippingTime.set(DateUtil.formatOrderListDate(it.orderWarehouseInfoVO?.etaTimestamp))
            btPayNowVisibility.set(View.GONE)
            isShowViewMore.set(false)
            isShowViewMore2.set(true)
         }
         StepCode.SHIPSIGNED.type -> {
            orderStatus.set(appService?.getMe()?.orderDelivered ?: "")
            // Orders with a task gift get the review-for-points text; otherwise the plain review
            // text.
            if (it.isHaveTaskGift) {
               btPayNowText.set(appService?.getMe()?.reviewPoints ?: "")
            } else {
               btPayNowText.set(appService?.getMe()?.writeReview ?: "")
            }
            if (it.isCanComment) {
               btPayNowVisibility.set(View.VISIBLE)
               isShowViewMore.set(true)
               isShowViewMore2.set(false)
            } else {
               btPayNowVisibility.set(View.GONE)
               isShowViewMore.set(false)
               isShowViewMore2.set(true)
            }
         }
         StepCode.REFUSED.type -> {
            orderStatus.set(appService?.getMe()?.orderRejection ?: "")
            btPayNowVisibility.set(View.GONE)
            isShowViewMore.set(false)
            isShowViewMore2.set(true)
         }
         StepCode.FULL.type -> {
            orderStatus.set(appService?.getMe()?.orderCancelled ?: "")
            btPayNowText.set(appService?.getMe()?.orderAgain ?: "")
            isShowViewMore.set(true)
            isShowViewMore2.set(false)
            // Pre-orders cannot be bought again from the card, so the button stays hidden for
            // them.
            if (it.orderType == OrderType.PRE_ORDER.type) {
               btPayNowVisibility.set(View.GONE)
            } else {
               btPayNowVisibility.set(View.VISIBLE)
            }
         }
         StepCode.REFOUND.type -> {
            orderStatus.set(appService?.getMe()?.orderCancelled ?: "")
            btPayNowText.set(appService?.getMe()?.orderAgain ?: "")
            isShowViewMore.set(true)
            isShowViewMore2.set(false)
            if (it.orderType == OrderType.PRE_ORDER.type) {
               btPayNowVisibility.set(View.GONE)
            } else {
               btPayNowVisibility.set(View.VISIBLE)
            }
         }
         StepCode.DEPOSITE_ORDER.type -> {
            startTimer(it)
            orderStatus.set(appService?.getLocalString()?.depositPaymentIncomplete ?: "")
            btPayNowVisibility.set(View.VISIBLE)
            isShowViewMore.set(true)
            isShowViewMore2.set(false)
         }
         StepCode.DEPOSITE_FINAL_PAYMENT_AND_PRICE_ISNULL.type -> {
            // Blind-sale orders show the waiting text instead of the deposit text.
            if (it.isBlindSale == BlindSale.BLIND.type) {
               orderStatus.set(appService?.getLocalString()?.waitingPaymentIncomplete ?: "")
            } else {
               orderStatus.set(appService?.getLocalString()?.depositPaymentIncomplete ?: "")
            }
            btPayNowVisibility.set(View.GONE)
            isShowViewMore.set(true)
            isShowViewMore2.set(false)
         }
         StepCode.DEPOSIT_FINAL_NO_PAY_ORDER.type -> {
            orderStatus.set(appService?.getLocalString()?.waitingPaymentIncomplete ?: "")
            btPayNowVisibility.set(View.GONE)
            isShowViewMore.set(true)
            isShowViewMore2.set(false)
         } 
         StepCode.DEPOSIT_FINAL_PAY_ORDER.type -> {
            // An INITIAL trade offers the pay-balance button; a PENDING or PROCESSING trade starts
            // the countdown. Other trade statuses only get the flags below.
            it.let { order ->
               if (order?.depositPreSaleFinalOrder?.tradeStatus == (TradeStatus.INITIAL.type)) {
                  orderStatus.set(appService?.getLocalString()?.balancePaymentIncomplete ?: "")
                  btPayNowText.set(appService?.getMe()?.payBalance ?: "")
               } else if ((order?.depositPreSaleFinalOrder?.tradeStatus == (TradeStatus.PENDING.type)) || (order?.depositPreSaleFinalOrder?.tradeStatus == (TradeStatus.PROCESSING.type))) {
                  orderStatus.set(appService?.getLocalString()?.balancePaymentIncomplete ?: "")
                  startTimer(order)
               }
            }
            btPayNowVisibility.set(View.VISIBLE)
            isShowViewMore.set(true)
            isShowViewMore2.set(false)
         }
         else -> {
            isShowViewMore.set(false)
            isShowViewMore2.set(true)
            btPayNowVisibility.set(View.GONE)
         }
      }
      //订单预览
      val count: Int? = it?.products?.size
      // A null product list leaves viewMore as it was; 3 or more products use the view-more
      // template with the count, e.g. 3.
      if (count != null) {
         when {
            count > 2 -> {
               //订单卡片-横向单云订单卡
               viewMore.set(
                  String.format(
                     appService?.getMe()?.orderViewMore ?: "", count
                  )
               )
            }

            else -> {
               //订单卡片-纵向
               viewMore.set(
                  String.format(
                     if (btPayNowVisibility.get() == View.GONE) {
                        // For one or two products the view-more pair is re-derived from the pay
                        // button's final visibility, overriding the branch above.
                        isShowViewMore.set(false)
                        isShowViewMore2.set(true)
                        appService?.getMe()?.viewOrder ?: ""
                     } else {
                        isShowViewMore.set(true)
                        isShowViewMore2.set(false)
                        appService?.getMe()?.viewOrder ?: ""
                     }, count
                  )
               )
            }
         }
      }
   }

   /**
    * 计时器
    */
   private fun startTimer(it: AccountOrderListResponse?) {
      // Cancelled first so a previous countdown never keeps running next to a new one.
      timer?.cancel()
      // A zero or unparsable total shows the preparing text and starts no countdown.
      if ((it?.grandTotalPrice?.toDoubleOrNull() ?: 0.0) <= 0.0) {
         orderStatus.set(appService?.getMe()?.orderPreparing ?: "")
      } else {
         // Both stamps come from the order data, so the remaining time does not depend on the
         // device clock.
         val endAtStamp = it?.endAtStamp ?: 0L
         val currentTimeStamp = it?.currentTimeStamp ?: 0L
         if (endAtStamp < currentTimeStamp) {
            orderStatus.set(appService?.getMe()?.paymentIncompleteHint ?: "")
            return
         }
         // Remaining time is end minus current: 1,000,000 and 940,000 give 60,000.
         val endMillis = endAtStamp - currentTimeStamp
         // Equal stamps give 0, which shows the hint instead of starting a timer.
         if (endMillis <= 0) {
            orderStatus.set(appService?.getMe()?.paymentIncompleteHint ?: "")
         } else {
            // The timer gets this view model so it can update its fields while counting down.
            timer = OrderPayCountdownTimer(endMillis, this@ItemAllOrdersVModel)
            timer?.start()
         }
      }
   }

   /**
    * 处理订单数据
    */
   private fun handleData(data: List<AccountOrderListResponse>?) {
      // Any running countdown is cancelled before new data is shown.
      timer?.cancel()
      accountOrderList.clear()
      // No orders: hide the card and stop without invoking the callback.
      if (data.isNullOrEmpty()) {
         hideOrderCard()
         return
      }
      accountOrderList.clear()
      data.forEach { accountOrderList.add(it) }
      // Only the first order is displayed.
      orderResponse = accountOrderList[0]
      // Unless the remote switch is closed, pre-orders get their step code re-derived locally;
      // other orders keep the server's code.
      if (!ConfigManagerDataHelper.orderStepCodeSwitchClose) {
         orderResponse?.stepCode = getStepCode(orderResponse)
      }
      orderDetailUrl = orderResponse?.orderDetailRedirectUrl
      shippingText.set(appService?.getMe()?.shippingTimeText ?: "")
      orderText.set(appService?.getMe()?.orderPlaced ?: "")
      orderTime.set(DateUtil.formatOrderListDate(orderResponse?.createAtStamp))
      val grandTotalPrice = orderResponse?.grandTotalPrice?.toDoubleOrNull()
      // Runs after the step code is derived, so an unpaid order with a zero total is shown in the
      // PAYMENT step instead of awaiting payment.
      if ((grandTotalPrice ?: 0.0) <= 0.0 && orderResponse?.stepCode == StepCode.ORDER.type) {
         orderResponse?.stepCode = StepCode.PAYMENT.type
      }
      setStepCodeView(orderResponse)
      val items = arrayListOf<ItemOderVModel>()
      // At most the first two products get an item view model.
      orderResponse?.products?.forEachIndexed { index, product ->
         if (index < 2) {
            items.add(ItemOderVModel(context, orderResponse, product, null, orderDetailUrl))
         }
      }
      callback?.invoke(items)
   }

   /**
    * A null order or null product list gives an empty list.
    */
   private fun getAddCartItems(orderList: AccountOrderListResponse?): ArrayList<CartItems> {
      orderList?.run {
         val products = this.products
         val cartItems = arrayListOf<CartItems>()
         products?.forEach {
            val items = CartItems()
            items.qty = it.qty
            items.sku = it.sku
            cartItems.add(items)
         }
         return cartItems
      }

      return arrayListOf()
   }

   private fun startInnerWebView(context: Context, url: String) {
      // Session and cookies are refreshed before the web view opens.
      appService?.refreshSession(context)
      appService?.refreshCookies()

      val service = HTAliasRouter.getInstance().getService(IWebViewService::class.java)
      service?.startWeb(context, url)
   }

   private fun hideOrderCard() {
      actionArrowVisible.set(true)
      rightButtonVisible.set(false)
      clyOrderCardVisibility.set(View.GONE)
   }

   private fun showOrderCard() {
      actionArrowVisible.set(true)
      rightButtonVisible.set(false)
      clyOrderCardVisibility.set(View.GONE)
   }

   /**
    * Refines a pre-order's step code from status and pre-sale stage, otherwise returning the code
    * it was given. An unpaid order in FINAL_PAY_START whose balance payBeginTime is later than
    * currentTimeStamp gives DEPOSIT_FINAL_NO_PAY_ORDER; when payable and free it gives
    * DEPOSITE_FINAL_PAYMENT_AND_PRICE_ISNULL.
    */
   private fun preOrder(it: AccountOrderListResponse?, stepCode: Int?): Int? {
      var code = stepCode
      if (it != null) {
         when (it.status) {
            OrderStatus.CREATED.type, OrderStatus.UNPAID.type -> {
               if (it.depositPreSaleStep == DepositPreSaleStep.DEPOSIT_PAY_END.type) {
                  code = StepCode.DEPOSITE_ORDER.type
               } else if (it.depositPreSaleStep == DepositPreSaleStep.FINAL_PAY_START.type) {
                  code = StepCode.DEPOSIT_FINAL_PAY_ORDER.type
                  if ((getBalancePayInfo(it)?.payBeginTime ?: 0L) > (it.currentTimeStamp ?: 0L)) {//未到尾款支付时间
                     code = StepCode.DEPOSIT_FINAL_NO_PAY_ORDER.type
                  } else if (isFreeProduct(it)) {//已到尾款支付时间
                     // 尾款待付款商品价格为0后 订单卡片需要展示下方金额，所以尾款待付款，商品价格为0或者价格为空时需要判断
                     code = StepCode.DEPOSITE_FINAL_PAYMENT_AND_PRICE_ISNULL.type
                  }
               }
            }

            OrderStatus.PAID.type, OrderStatus.PUSHED.type -> {
               if (it.depositPreSaleStep == DepositPreSaleStep.FINAL_PAY_START.type) {
                  code = StepCode.DEPOSITE_FINAL_PAYMENT.type
               }
            }

            OrderStatus.DELIVERING.type -> {
               code = StepCode.OUTBOUND.type
            }
         }
      }
      return code
   }

   /**
    * Only orders with the pick-up shipping type are remapped, each status to its pick-up step;
    * other statuses and types keep the code passed in.
    */
   private fun pickUpOrder(it: AccountOrderListResponse?, stepCode: Int?): Int? {
      var code = stepCode
      if (it != null) {
         if (it.shippingType == ShippingType.PICK_UP.type) {
            when (it.status) {
               OrderStatus.CREATED.type, OrderStatus.UNPAID.type -> {
                  code = StepCode.PICK_UP_ORDER.type
               }

               OrderStatus.PAID.type, OrderStatus.PUSHED.type -> {
                  code = StepCode.PICK_UP_PAYMENT.type
               }

               OrderStatus.DELIVERING.type -> {
                  code = StepCode.PICK_UP_OUTBOUND.type
               }

               OrderStatus.FINISHED.type -> {
                  code = StepCode.PICK_UP_SHIPSIGNED.type
               }
            }
         }
      }
      return code
   }

   /**
    * Starts from the server's step code and lets preOrder replace it only for PRE_ORDER orders.
    */
   private fun getStepCode(it: AccountOrderListResponse?): Int? {
      var code = it?.stepCode

      val orderType = it?.orderType

      if (orderType == OrderType.PRE_ORDER.type) {
         code = preOrder(it, code)
      }
      return code
   }

   /**
    * 去支付
    */
   private fun toPay(orderNo: String?) {
      // A null or blank order number sends no request.
      if (orderNo.isNullOrBlank()) return
      Observable.defer {
         val parameter = appService?.createDefaultParametersString() ?: ""
         val parametersMap = if (parameter.isNotBlank()) {
            Gsons.fromJson(
               parameter,
               ToPayBizContentMapType().type
            ) ?: LinkedHashMap<String, Any>()
         } else {
            LinkedHashMap<String, Any>()
         }
         // Fixed client, virtual-cash and source values are added to the defaults before signing.
         parametersMap["clientValue"] = "WEB_APP"
         parametersMap["isVirtualCash"] = "1"
         parametersMap["orderFrom"] = "2"
         parametersMap["orderNo"] = orderNo
         val bodyJson = Gsons.toJson(parametersMap.toSortedMap())
         val requestBody = bodyJson.toRequestBody()
         val secHeaders = SecKitHelper.getSecKitCommonSignHeaders(context, "POST", "/v2/api/rest/mall/payment/pay", bodyJson)
         RetrofitManager.getApiService(AccountService::class.java).toPayWithHeaders(secHeaders, requestBody)
      }.subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .doOnNext { response ->
            if (1 == response.ret) {
               // On success the pay page URL takes the returned checksum, number, client and time
               // as query parameters; a null items object inserts the text "null" for each.
               response.data?.let { data ->
                  val url = "${data.url}?checksum=${data.items?.checksum}&no=${data.items?.no}&client=${data.items?.client}&time=${data.items?.time}"
                  LogUtils.d("url=${data.url}")
                  startInnerWebView(context, url)

               }

            } else {
               // Any ret other than 1 shows the server's error message; a missing data object on
               // success does nothing.
               ToastUtils.show(response.errMsg)
            }
         }
         .subscribe(Functions.emptyConsumer(), { e -> e.printStackTrace() })
         .addTo(lifecycleComposite)
   }

}

/** Gson types of the default parameters that each request extends. */
private class GetOrderListBizContentMapType : TypeToken<LinkedHashMap<String, Any>>()
private class AddCartBatchBizContentMapType : TypeToken<LinkedHashMap<String, Any>>()
private class ToPayBizContentMapType : TypeToken<LinkedHashMap<String, Any>>()
