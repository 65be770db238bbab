/*
 * Exposes store actions to web pages through a JavaScript bridge. Each method is a separate entry
 * point that JavaScript calls on the WebView bridge thread. The methods route work to the app-wide
 * AppService looked up through HTAliasRouter, to RxBus events named by string keys, or to the two
 * constructor callbacks owned by the hosting page. Work that touches UI or starts activities is
 * posted with runOnUiThread. Deep-link results are returned to the page as JavaScript, sent
 * through the "rx_event_evaluate_javascript" event.
 */
package com.heytap.store.impl.jsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.impl.WebActivity
import com.heytap.store.impl.entity.BackHandleEntity
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.community.api.navigation.destination
import com.oplus.community.api.navigation.navigate
import com.oplus.community.threads.util.getOpCommunitySDKVersion

/**
 * The context is used both as the launch origin for activities and as the source of the caller
 * name passed to toShopCart; both callbacks may be null, in which case the title-bar and
 * back-handle calls do nothing.
 */
class OppoStoreClientStoreJS(
    private val context: Context,
    val isShowTitleBarCallback: ((Boolean) -> Unit)?,
    val backHandleCallback: ((BackHandleEntity) -> Unit)?
) {


    @JavascriptInterface
    fun updateCartNum(count: String) {
        // The count is passed on unchanged as a string, and nothing is posted to the UI thread; if
        // the router has no AppService, the call is silently dropped.
        HTAliasRouter.getInstance().getService(AppService::class.java)?.updateCArtNum(count)
    }


    @JavascriptInterface
    fun toShopCart() {
        // The call is posted to the UI thread because it starts navigation. The caller is
        // identified by the context's simple class name.
        runOnUiThread {
            HTAliasRouter.getInstance().getService(AppService::class.java)
                ?.toShopCart(context, context.javaClass.simpleName)
        }
    }

    /**
     * 显示店铺购物车
     */
    @JavascriptInterface
    fun showShopCart() {
        // Show and hide share one event key and differ only in the "show"/"hide" payload, so a
        // subscriber must compare the payload string.
        RxBus.get().sendEvent("rx_event_update_cart_visible", "show")
    }

    /**
     * 隐藏店铺购物车
     */
    @JavascriptInterface
    fun hideShopCart() {
        RxBus.get().sendEvent("rx_event_update_cart_visible", "hide")
    }


    /**
     * 外露，需要前端提供宿主调用function: refreshShoppingCartCount
     */
    @JavascriptInterface
    fun refreshShoppingCartCount() {
    }


    /**
     * 隐藏外层页面TitleBar
     */
    @JavascriptInterface
    fun hideTitleBar() {
        // This runs on the bridge thread rather than through runOnUiThread, so the receiving
        // callback has to switch threads before it changes views.
        isShowTitleBarCallback?.invoke(false)
    }

    /**
     * 显示外层页面TitleBar
     */
    @JavascriptInterface
    fun showTitleBar() {
        isShowTitleBarCallback?.invoke(true)
    }

    /**
     * 重置外层页面TitleBar的返回按钮事件
     */
    @JavascriptInterface
    fun resetBackHandle() {
        // The entity is built directly rather than parsed from JSON, and it is delivered through
        // the same callback that backHandle uses.
        backHandleCallback?.invoke(BackHandleEntity(""))
    }

    /**
     * 重置外层页面TitleBar的返回按钮事件
     * @param backHandleJson Json string, 传递返回按钮的响应规则,不能为 null
     */
    @JavascriptInterface
    fun backHandle(backHandleJson: String) {
        // The JSON is parsed even when backHandleCallback is null; only the delivery step is
        // skipped.
        val entity = Gsons.fromJson(backHandleJson, BackHandleEntity::class.java)
        backHandleCallback?.invoke(entity)
    }


    /**
     * 展示谷歌应用内评论
     */
    @JavascriptInterface
    fun showGoogleReviewFlowDialog() {
        // Posted to the UI thread because the review flow shows a dialog over the context.
        runOnUiThread {
            HTAliasRouter.getInstance().getService(AppService::class.java)
                ?.showGoogleReviewFlowDialog(context)
        }
    }

    /**
     * Deeplink跳转
     */
    @JavascriptInterface
    fun deepLink(deeplinkUrl: String) {
        runOnUiThread {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl))
                // A non-Activity context has no task to launch into, so startActivity requires
                // FLAG_ACTIVITY_NEW_TASK there; an Activity launches into its own task.
                when (context) {
                    is Activity -> {
                        context.startActivity(intent)
                    }
                    else -> {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
                // The success script is sent only after startActivity returns. Any exception, such
                // as no app handling the URI, skips this line and goes to the failure script
                // instead.
                RxBus.get().sendEvent(
                    "rx_event_evaluate_javascript",
                    OnePlusJavaScriptFunc.callJsDeepLinkSuccess()
                )
            } catch (e: Exception) {
                RxBus.get().sendEvent(
                    "rx_event_evaluate_javascript",
                    OnePlusJavaScriptFunc.callJsDeepLinkFail()
                )
            }
        }
    }

    /**
     * 通过Url跳转产品详情
     */
    @JavascriptInterface
    fun jumpToProductDetail(productUrl: String) {
        // Opens the URL in a new WebActivity directly, without a UI-thread post.
        WebActivity.startActivity(context, productUrl)
    }

    /**
     * 产品列表入口，目前仅提示分类ID
     */
    @JavascriptInterface
    fun jumpToProductList(categoryId: String) {
        // Only a bottom toast is shown, with the category ID appended to a fixed label.
        HTAliasRouter.getInstance().getService(AppService::class.java)
            ?.showToastAtBottom(context, "jumpToProductList $categoryId")
    }

    /**
     * 购买页面入口，目前仅提示产品信息
     */
    @JavascriptInterface
    fun jumpToPlaceOrder(productInfoJson: String) {
        HTAliasRouter.getInstance().getService(AppService::class.java)
            ?.showToastAtBottom(context, "jumpToPlaceOrder${productInfoJson}")
    }

    /**
     * 售前咨询入口，暂不处理
     */
    @JavascriptInterface
    fun jumpToPreSalesConsultant(productId: String) {
    }

    /**
     * 通过订单号跳转评论页面
     */
    @JavascriptInterface
    fun jumpToCommentEditPage(orderNo: String) {
        // The order number is passed to the review-edit route in a Bundle under the key "orderNo".
        HTAliasRouter.getInstance()
            .navigation("/order/review/edit", context, bundle = Bundle().also {
                it.putString("orderNo", orderNo)
            })
    }

    @JavascriptInterface
    fun getCommunitySDKVersion(): String {
        // Returns the value to JavaScript synchronously, as the return value of the bridge call.
        return getOpCommunitySDKVersion()
    }

    /**
     * 通过社区链接跳转社区详情
     */
    @JavascriptInterface
    fun showCommunitySDKDetail(communitySDKLink: String) {
        runOnUiThread {
            try {
                val communityUri = Uri.parse(communitySDKLink)
                // If destination returns null, nothing happens. Parsing and navigation errors are
                // caught and only printed, so the page gets no result.
                val destination = destination(communityUri)
                destination?.navigate(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
