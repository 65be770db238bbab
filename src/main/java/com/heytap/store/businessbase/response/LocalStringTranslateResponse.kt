/*
 * Holds the text the app shows to users, plus a few numeric settings, as one object in which every
 * property has a default. Gson fills an instance from a JSON object key by key. A key named in
 * @SerializedName takes priority. Any other property is matched by its own Kotlin name under
 * Gson's default field naming. Any key the JSON leaves out keeps its default. Many values are
 * format patterns, so callers must pass arguments in the order and of the types their placeholders
 * expect.
 */
package com.heytap.store.businessbase.response

import com.google.gson.annotations.SerializedName

/**
 * The class has only a no-argument constructor, so Gson calls it and every property initializer
 * runs before the JSON values are applied. If the JSON gives a nullable property the value null,
 * that null replaces the default, so code reading the String? fields still needs its own fallback.
 */
class LocalStringTranslateResponse {

    /**
     * Its default matches confirm, but it has its own key, so the server can word the picker's
     * button differently from other confirm buttons.
     */
    @SerializedName("picker_confirm")
    var pickerConfirm: String? = "Confirm"

    @SerializedName("picker_hint")
    var pickerHint: String? = "Please choose to update your country/region, language."

    @SerializedName("picker_title")
    var pickerTitle: String? = "Country/Region"

    @SerializedName("warning")
    var warning: String? = "Warning"

    @SerializedName("confirm")
    var confirm: String? = "Confirm"

    @SerializedName("no")
    var no: String? = "No"


    @SerializedName("sure_clear_cache")
    var sureClearCache: String? = "Do you really want to clear the cache?"

    @SerializedName("yes")
    var yes: String? = "Yes"

    var disagree: String? = "Disagree"

    var agree: String? = "Agree"


    /**
     * 会员等级 引导页
     */
    @SerializedName("vip_membership_title_new")
    var vipMemberShipTitleNew: String? = "Welcome to Acme Shop!"

    /**
     * %d needs an integer level: String.format(vipMemberShipMsgNew, 3) gives "...Your membership
     * level is Lv.3...". Passing a string for %d throws IllegalFormatConversionException.
     */
    @SerializedName("vip_membership_msg_new")
    var vipMemberShipMsgNew: String? = "You’ve signed up your Acme account. Your membership level is Lv.%d. Check your benefits now."

    /**
     * The integer fills %d directly after the plus sign, so 50 gives "+50 Experience points".
     */
    @SerializedName("vip_membership_point_new")
    var vipMemberShipPointNew: String? = "+%d Experience points"

    @SerializedName("vip_membership_action_new")
    var vipMemberShipActionNew: String? = "Check my membership benefits"

    /**
     * 老会员
     */
    @SerializedName("vip_membership_title_old")
    var vipMemberShipTitleOld: String? = "Acme Membership launched!"

    /**
     * It has two placeholders in a fixed order: an integer level for %d, then a string for %s. So
     * ("2", wait) is wrong; (2, "Gold") gives "...You’ve became Lv.2 Gold member...". A server
     * text that swaps or drops a placeholder breaks callers that pass these two arguments.
     */
    @SerializedName("vip_membership_msg_old")
    var vipMemberShipMsgOld: String? = "Congratulations! You’ve became Lv.%d %s member. Check your membership benefits now."


    /**
     * 升级
     */
    @SerializedName("vip_membership_title_upgrade")
    var vipMemberShipTitleUpgrade: String? = "Membership upgraded!"

    /**
     * The argument order is the same as in vipMemberShipMsgOld, integer first and string second:
     * (4, "Gold") gives "...You’ve reached Lv.4 Gold member...".
     */
    @SerializedName("vip_membership_msg_upgrade")
    var vipMemberShipMsgUpgrade: String? = "Congrats! You’ve reached Lv.%d %s member. Check your new benefits now."

    @SerializedName("vip_membership_action_upgrade")
    var vipMemberShipActionUpgrade: String? = "Check my new benefits"

    /**
     * 搜索结果页
     */
    @SerializedName("filter_cancel")
    var filterCancel: String? = "Reset"

    @SerializedName("filter_more")
    var filterMore: String? = "Filter"

    @SerializedName("sort_by")
    var sortBy: String? = "Sort by"

    /**
     * 双击返回
     */
    @SerializedName("double_click_exit")
    var doubleClickExit: String? = "Double clicks to exit app"

    /**
     * 商品tag标签：‘新品’
     */
    @SerializedName("product_new_tag")
    var productNewTag: String? = "New"

    /**
     * storage permission denied
     */
    @SerializedName("storage_permission_denied")
    var storagePermissionDenied: String? = "Permission denied"

    /**
     * The single %s takes the price as text, so "$99" gives "From $99". Because %s formats any
     * argument through toString, numbers work too.
     */
    @SerializedName("surprise_top_product_price")
    var surpriseTopProductPrice: String? = "From %s"

    /**
     * 开启通知
     */
    @SerializedName("open_notification_tip")
    var openNotificationTip: String? = "Allow APP notification permission, be the first to obtain Orders/Logistics and the latest event information"

    /**
     * 开启通知
     */
    @SerializedName("str_btn_open")
    var btnOpen: String? = "Allow Notification Permission"

    @SerializedName("notification")
    var notification: String? = "Notification"

    @SerializedName("network_error")
    var networkError: String? = "No Internet connection"

    @SerializedName("refresh")
    var refresh: String? = "Refresh"

    /**
     * download_title: "Download..."
     */
    @SerializedName("download_title")
    var downloadTitle: String? = "Download..."

    /**
     * cellular_network_hint: "We notice that you are using cellular data to download the file, would you like to continue to download?"
     */
    @SerializedName("cellular_network_hint")
    var cellularNetworkHint: String? = "We notice that you are using cellular data to download the file, would you like to continue to download?"

    /**
     * download_cancel: "Cancel"
     */
    @SerializedName("download_cancel")
    var downloadCancel: String? = "Cancel"

    /**
     * download_continue: "Continue"
     */
    @SerializedName("download_continue")
    var downloadContinue: String? = "Continue"

    /**
     * download_failed_hint: "Fail to download, please try again"
     */
    @SerializedName("download_failed_hint")
    var downloadFailedHint: String? = "Fail to download, please try again"

    /**
     * download_retry: "Retry"
     */
    @SerializedName("download_retry")
    var downloadRetry: String? = "Retry"

    /**
     * preview: "Preview"
     */
    @SerializedName("preview")
    var preview: String? = "Preview"

    /**
     * download_complete: "Download Completed"
     */
    @SerializedName("download_complete")
    var downloadComplete: String? = "Download Completed"

    @SerializedName("bottom_line")
    var bottomLine: String? = "\u2014\u2014\u2014\u2014 You've reached the bottom \u2014\u2014\u2014\u2014"

    /**
     * page_load_failed: "Page failed to load"
     */
    @SerializedName("page_load_failed")
    var pageLoadFailed: String? = "Page failed to load"

    /**
     * refresh_page: "Refresh Page"
     */
    @SerializedName("refresh_page")
    var refreshPage: String? = "Refresh Page"

    /**
     * tap_screen_tip: "Please make sure you're connected to the internet and tap the screen to reload."
     */
    @SerializedName("tap_screen_tip")
    var tapScreenTip: String = "Please make sure you're connected to the internet and tap the screen to reload."

    /**
     * VIP权限错误
     */
    @SerializedName("vip_unauthorized")
    var vipUnAuthorized: String? = "Unauthorized user, please try to sign-in again."

    @SerializedName("vip_unidentified")
    var vipUnidentified: String? = "Unidentified user, please try to sign-in again."

    @SerializedName("vip_limited")
    var vipLimited: String? = "This account is partial function-limited, please contact customer service for support."

    /**
     * trade_in_main_title: "",
     */
    @SerializedName("trade_in_main_title")
    var tradeInMainTitle: String? = ""

    @SerializedName("gift")
    var gift: String? = "Gift"


    /**
     * 此处Warning：　int有上限  9876543210L
     */
    @SerializedName("home_interval_time")
    var homeIntervalTime: Long? = 90L


    /**
     * Like homeIntervalTime, this is typed Long? so JSON numbers beyond the Int range still parse.
     * For example, 9876543210 is larger than 2147483647, and Gson rejects such a number for an Int
     * property. An explicit JSON null leaves the value null, so callers cannot assume 90.
     */
    @SerializedName("category_interval_time")
    var categoryIntervalTime: Long? = 90L

    /**
     * Home, category and search each have their own interval key, so each screen can be tuned
     * alone. All three default to 90.
     */
    @SerializedName("search_interval_time")
    var searchIntervalTime: Long? = 90L


    @SerializedName("coming_soon")
    var comingSoon: String? = "Coming soon"


    @SerializedName("out_stock")
    var outStock: String? = "Out of stock"

    @SerializedName("category_nps_title")
    var categoryNpsTitle: String? = "Encounter issues?"

    @SerializedName("category_nps_describe")
    var categoryNpsDescribe: String? = "Look forward to your feedback."

    @SerializedName("category_nps_next")
    var categoryNpsNext: String? = "Write feedback"

    /**
     * The category, search and home entry points each have their own survey address key, so the
     * server can send them to different surveys. The defaults here apply only when the key is
     * absent.
     */
    @SerializedName("category_nps_url")
    var categoryNpsUrl: String? = "https://survey.example/v2/front/answerSurvey/1zDqM3"

    @SerializedName("search_nps_url")
    var searchNpsUrl: String? = "https://survey.example/v2/front/answerSurvey/yky5kQ"

    @SerializedName("home_nps_url")
    var homeNpsUrl: String? = "https://survey.example/v2/front/answerSurvey/aNmxbe"

    @SerializedName("nps_rate_now")
    var npsRateNow: String? = "Rate now"

    @SerializedName("nps_desc")
    var npsDesc: String? = "How would you rate your experience on this page?"

    /**
     * These three are non-null String and have no annotation, so their keys are learnMore, buy and
     * buyNow, and Kotlin callers read them without null checks.
     */
    var learnMore: String = "Learn more"
    var buy: String = "Buy"
    var buyNow: String = "Buy now"

    @SerializedName("refresh_hint")
    var refreshHint: String? = "Page refreshed"


    @SerializedName("splash_skip")
    var splashSkip: String? = "Skip"

    /**
     * The JSON key tab_discovery differs from the property name discovery. Changing the
     * annotation, not the property name, is what changes which key fills it.
     */
    @SerializedName("tab_discovery")
    var discovery: String? = "Discover"


    @SerializedName("tab_category")
    var tabCategory: String? = "Category"

    @SerializedName("tab_home")
    var tabHome: String? = "Home"


    @SerializedName("tab_me")
    var tabMe: String? = "Me"

    @SerializedName("back_top")
    var backTop: String? = "BackTop"


    @SerializedName("sign_up")
    var signUp: String? = "Sign Up"

    @SerializedName("to_get_gift")
    var toGetGift: String? = "to get a gift!"

    @SerializedName("get_started")
    var getStarted: String? = "Get Started"


    /**
     * Gson matches keys by exact case, so only a JSON key spelled From, with a capital F, fills
     * this property. A lowercase from key is ignored.
     */
    @SerializedName("From")
    var from: String? = "From"


    /**
     * It takes two string placeholders: the monthly amount, then the number of months. ("$10",
     * "12") gives "$10/mo for 12 mo".
     */
    @SerializedName("installmentMo")
    var installmentMo: String? = "%s/mo for %s mo"

    /**
     * 新版本积分文案
     */
    @SerializedName("reward_points")
    var rewardPoints: String? = "Reward Points"

    @SerializedName("experience_points")
    var experiencePoints: String? = "Experience points"

    /**
     * Because the placeholder is %s, not %d, the point count may be passed as a number or as text:
     * 20 gives "Check in to earn 20 points".
     */
    @SerializedName("check_in_points")
    var checkInPoints: String? = "Check in to earn %s points"

    @SerializedName("points_worth")
    var pointsWorth: String? = "Your points worth %s"

    @SerializedName("check_in_coupon")
    var checkInCoupon: String? = "Check in to earn exclusive coupon"

    @SerializedName("bank_offer")
    var bankOffer: String? = "Bank offer bonus"

    @SerializedName("points_discount")
    var pointsDiscount: String? = "Points discount"

    @SerializedName("exchange_bonus")
    var exchangeBonus: String? = "Exchange bonus"

    /**
     * From here on, many properties have no annotation, so their keys are camelCase property names
     * such as couponReceiveSuccessfully. Most keys above are snake_case, so a server sending
     * couponReceiveSuccessfully under any other spelling leaves the default in place.
     */
    var couponReceiveSuccessfully: String? = "Received successfully."

    var couponReceiveFailed: String? = "Failed to received."

    var claimNow: String? = "Claim now"
    var claimed: String? = "Claimed"
    var details: String? = "Details"
    var expired: String? = "Expired"


    var coupon: String? = "Coupon"

    var stackableCoupon: String? = "Stackable Coupon"
    var giftCode: String? = "Gift Code"
    var cashCoupon: String? = "Cash Coupon"
    var tradein: String? = "Trade in"
    var appExclusive: String? = "APP Exclusive"
    var cancel: String? = "Cancel"

    var conditionUse: String? = "Condition of use"

    var validityPeriod: String? = "Validity Period"

    var scopeApplication: String? = "Applied Products"
    var couponDescription: String? = "Coupon Description"

    var employee: String? = "Employee"



    /**
     * This annotated key is separate from the unannotated supportTitle property, which has the
     * lowercase default "support". The two are filled independently.
     */
    @SerializedName("tab_support")
    var tabSupport: String? = "Support"




    @SerializedName("clear_cache")
    var clearCache: String? = "Clear cache"


    @SerializedName("clearance_to_complete")
    var clearanceToComplete: String? = "Cache cleaning completed"


    @SerializedName("file_upload_permission_error")
    var fileUploadPermissionError: String? = "Storage permission is needed to upload files"

    @SerializedName("message")
    var message: String? = "Messages"


    @SerializedName("no_cache")
    var noCache: String? = "No cache"


    @SerializedName("region_language")
    var regionLanguage: String? = "Country / Region and Language"

    @SerializedName("setting")
    var setting: String? = "Setting"

    @SerializedName("setting_country_current_visit")
    var settingCountryCurrentVisit: String? = "Current visiting"

    @SerializedName("setting_message_notification")
    var settingMessageNotification: String? = "Message Notifications"

    @SerializedName("setting_new")
    var settingNew: String? = "Update is available"


    @SerializedName("sign_in_sign_up")
    var signInSignUp: String? = "Sign in/Sign up"

    @SerializedName("version")
    var version: String? = "Version"

    @SerializedName("copyright")
    var copyright: String? = "© 2021 Acme Shop All rights reserved"

    @SerializedName("copyright2025")
    var copyright2025: String? = "© 2025 Acme Shop All rights reserved"

    @SerializedName("view_all")
    var viewAll: String? = "View All"

    /**
     * The first %s is the number of days and the second is the order count: ("30", "5") gives
     * "Joined 30 days ago | 5 Orders".
     */
    @SerializedName("user_info")
    var userInfo: String? = "Joined %s days ago | %s Orders"

    //Order列表 转译
    @SerializedName("paymentIncompleteHint")
    var paymentIncompleteHint: String? = "Payment Incomplete"

    @SerializedName("order_preparing")
    var orderPreparing: String? = "Order Preparing"

    /**
     * The single %s is filled by the caller, so "2 days" gives "Pay in 2 days".
     */
    @SerializedName("pay_in")
    var payIN: String? = "Pay in %s"

    @SerializedName("review_points")
    var reviewPoints: String? = "Review and Get Points"


    @SerializedName("order_again")
    var orderAgain: String? = "Order Again"

    /**
     * The order status keys mix camelCase, as in orderShipped, with snake_case, as in
     * order_preparing. Each spelling must match the server's key exactly or the default stays.
     */
    @SerializedName("orderShipped")
    var orderShipped: String? = "Order Shipped"

    @SerializedName("orderDelivered")
    var orderDelivered: String? = "Order Delivered"

    @SerializedName("orderRejection")
    var orderRejection: String? = "Package Returned"

    /**
     * The deposit texts have no annotation and so are read from their camelCase property names. Of
     * these, only deposit is declared as a non-null String.
     */
    var depositPaymentIncomplete: String? = "Deposit payment incomplete"

    var waitingPaymentIncomplete: String? = "Waiting for balance payment"

    var balancePaymentIncomplete: String? = "Balance payment incomplete"

    var payBalance: String? = "Pay balance"
    var deposit: String = "Deposit"


    @SerializedName("orderCancelled")
    var orderCancelled: String? = "Order Cancelled"

    /**
     * The count goes inside the parentheses: 3 gives "View More (3)".
     */
    @SerializedName("orderViewMore")
    var orderViewMore: String? = "View More (%s)"

    @SerializedName("view_order")
    var viewOrder: String? = "View order"

    @SerializedName("order_placed")
    var orderPlaced: String? = "Order Placed"

    @SerializedName("shipping_time_text")
    var shippingTimeText: String? = "Estimated delivery"

    @SerializedName("failed_load")
    var failedLoad: String? = "Failed to load"


    /**
     *  设备
     */

    @SerializedName("device_value_exchange")
    var deviceValueExchange: String? = "Exchange value up to %s"

    /**
     * The %s receives the bonus amount already formatted as text, for example "$20", which gives
     * "Included extra bonus up to $20".
     */
    @SerializedName("included_bonus")
    var includedBonus: String? = "Included extra bonus up to %s"

    /**
     * The single %s names what is upgraded. upgradeYourDevice below is the same sentence with no
     * placeholder, for callers that have no name to insert.
     */
    @SerializedName("upgrade_your")
    var upgradeYour: String? = "Upgrade your %s now!"

    @SerializedName("upgrade_your_device")
    var upgradeYourDevice: String? = "Upgrade your device now!"


    /**
     * The \n splits the heading from the explanation within one string, so a single text view
     * shows them on two lines.
     */
    @SerializedName("service_error")
    var serviceError: String? = "Server Error\nSorry, the server has encountered an error. Please try again later."

    @SerializedName("copy_link")
    var copyLink: String? = "Copy link"

    @SerializedName("dialog_copy_success")
    var dialogCopySuccess: String? = "Link copied. Share it with your friends!"

    @SerializedName("dialog_title")
    var dialogTitle: String? = "Share with friends"

    /**
     * The %s is the point amount: "50" gives "Share to Get 50 Points".
     */
    @SerializedName("dialog_integral_title")
    var dialogIntegralTitle: String? = "Share to Get %s Points"

    @SerializedName("facebook")
    var facebook: String? = "Facebook"

    @SerializedName("instagram")
    var instagram: String? = "Instagram"

    @SerializedName("share")
    var share: String? = "Share"

    @SerializedName("share_failed")
    var shareFailed: String? = "Share failed"

    @SerializedName("share_successful")
    var shareSuccessful: String? = "Shared successfully"

    @SerializedName("whatsapp")
    var whatsapp: String? = "WhatsApp"

    @SerializedName("x")
    var x: String? = "X"

    var supportTitle: String? = "support"


    @SerializedName("whatsapp_not_installed")
    var whatsappNotInstalled: String? = "Please install WhatsApp"


    var enterPhoneNumber: String? = "Enter phone number"

    var enterEmail: String? = "Enter email address"

    /**
     * The sentence stops before the policy name, which is held on its own in privacyPolicy.
     */
    var notifyMePolicy: String? = "By subscribing, I agree to the Acme"
    var privacyPolicy: String? = "Privacy Policy"
    var sms: String? = "SMS"
    var email: String? = "Email"
    var invalidSms: String? = "Invalid phone number"
    var invalidEmail: String? = "Invalid email address"

    var subscribed: String? = "You’re subscribed!"
    var sendNotification: String? = "We’ll send you a notification when the event is about to start."
    var sendNotificationCoupon: String? = "A coupon has just been sent to you"
    var gotIt: String? = "Got it"
    var phoneUsedSubscribe: String = "This phone number has been used to subscribe."
    var emailUsedSubscribe: String = "This email address has been used to subscribe."

    var toBeReviewed: String = "To be Reviewed"
    var reviews: String = "Reviews"
    var reviewed: String = "Reviewed"
    var writeReviews: String = "Write reviews"
    var viewDetails: String = "View Details"

    var writeReview: String = "Write Review"
    var commentExperience: String = "Comment on this item with your own experience!"
    var submit: String = "Submit"
    /**
     * The JvmName annotations rename only the getter and setter, so Java code calls getPublic and
     * setPublic. Gson reads the backing field, whose name stays public_, so under default naming
     * its JSON key is public_.
     */
    @get:JvmName("getPublic")
    @set:JvmName("setPublic")
    var public_: String = "Public"
    var identityTip: String = "Publish with username and profile photo"
    var noReviews: String = "No Reviews Yet"
    var goShopping: String = "Go Shopping"

    /**
     * These five rating labels are separate keys. Nothing in this class ties them to numeric
     * scores.
     */
    var unsatisfactory: String = "Unsatisfactory"
    var mediocre: String = "Mediocre"
    var good: String = "Good"
    var great: String = "Great"
    var excellent: String = "Excellent"

    var publishingYourReviews: String = "Publishing Your Reviews"
    var profilePublic: String = "Make Your Profile Public"
    /**
     * The \n separates the two numbered points, so they appear on separate lines in one text view.
     */
    var orderReviewProfileContent: String =
        "1. Select the “Public” checkbox to show you username and your profile photo on the review page with your reviews.\n2. This will help make your reviews more believable and more helpful to other users."
    var anonymousReviewProfileTitle: String = "Stay Anonymous"
    var anonymousReviewProfileContent: String =
        "1. Deselect the “Public” checkbox to hide your username and profile photo from your review."
    var orderReviewEditExitTitle: String = "Discard Review?"
    var orderReviewEditExitContent: String =
        "Your review has not been published yet. Are you sure to discard the draft and skip?"

    var permissionDenied: String = "Permission Denied!"
    var orderWarningTipReviewSubmitFail: String = "Review submission failed,please submit again."
    var orderWarningTipImageUploadFail: String =
        "Failed to upload the photo(s),please check and submit again."

    var reviewSubmitted: String = "Review Submitted"
    var orderReviewSubmitSuccessContent: String =
        "Thanks for your review! Your review(s) will be processed in 24 hours."

    var orderReviewPointsSubmitSuccessContent: String =
        "Thanks for your review, Your review(s) and points will be processed in 24 hours."
    var viewMyReview: String = "View My Review(s)"

    var oPPOStoreStaff: String = "Reply by Acme Shop Staff"
    /**
     * The single %s receives the report type and falls in the middle of the sentence, after
     * "report type:".
     */
    var orderReviewReportedTip: String =
        "This review has been reported, report type: %s. We have determined this review is harmful, this review will be hidden from public view"


    var membershipCentre: String = "Membership Centre"
    var joinToBenefits: String = "Join to enjoy exclusive benefits"

    var likeProduct: String = "How do you like this product?"

    var responseSW3Request: String = "Response SW3 pre-signed urls no equal to request"
    var uploadImagesFail: String = "Upload review images fail,cannot get file from"

    /**
     * It has two %s placeholders in this order: the uploadObservable size, then the fileUris size.
     * (2, 3) gives "...uploadObservable size is 2, fileUris size is 3".
     */
    var uploadImagesFailSize: String =
        "Upload review images fail, uploadObservable size is %s, fileUris size is %s"

    /**
     * The order is failCount first and successCount second: (1, 4) gives "...failCount is 1,
     * successCount is 4".
     */
    var uploadImagesFailFailCount: String =
        "Upload review images fail, failCount is %s, successCount is %s"

    var addPhoto: String = "Add Photo"


    /**
     * 隐私政策统一国际化
     */
    var privacyDesc: String? = "We have updated our Privacy Notice. These changes aim to provide you with more information about how your data is used."


    var privacyLinkText: String? = "Privacy Notice"


    var privacyButtonText: String? = "GOT IT"


    var privacyTitle: String? = "Privacy Notice Update"


    /**
     * The statement title and content are keys separate from the notice-update texts above, so
     * each can be translated or replaced alone.
     */
    var privacyStatementTitle: String? = "Privacy Statement"


    var privacyStatementContent: String? =
        "We respect your privacy very much. To ensure that you can enjoy a better user experience, we will collect and process your personal information when you use Acme Shop. If you'd like to learn more about how your personal information is collected and proceeded, please visit our Privacy Policy."


    /**
     * 用户协议
     */
    var userAgreement: String? = "User Agreement"


    var signInJoinFree: String = "Sign in / Join Free"
    var helloFriend: String = "Hello, friend"
    var dialogBtnText: String = "Stay connected"
    var stayConnectedContent: String = "Turn on notifications to never miss out on great offers."

    var dialogMessage: String =
        "Turn on notifications to receive messages on order changes and other important updates."

    var eaDialogTerms: String = "Special offers, new products, activities and other marketing messages"

    var saasDialogContent: String = "Turn on your message notification and stay connected with new product releases, exclusive offers and more Stay cornected."
    var saasDialogDesc: String = "You can turn off at: Setting---notification at any time."
    /**
     * It has the same default as eaDialogTerms and messageTypeDesc, but each is its own key, so
     * the server can change one without the others.
     */
    var saasDialogTerms: String = "Special offers, new products, activities and other marketing messages"
    var messageNotification: String = "Message notification"
    var messageNotificationDesc: String = "Please keep the [Message channel] open, or you may miss the [Message type] you need."
    var messageChannel: String = "Message channel"
    var push: String = "Notification push"
    var messageType: String = "Message type"
    var messageTypeDesc: String = "Special offers, new products, activities and other marketing messages"
    var toastDesc: String = "Setting saved. Please allow 24 hours for processing."

    var cart: String = "cart"
    var back: String = "Return to previous page"
    var closeStr: String = "Close"
    var nextPage: String = "Click to jump to Next Page"
    /**
     * currentPrice and originalPrice each take one price string: "$5" gives "Current Price: $5".
     */
    var currentPrice: String = "Current Price: %s"
    var originalPrice: String = "Original Price: %s"
    var sortArrowCollapse: String = "Collapse list"
    var sortArrowExpand: String = "Expand list"

    var googlePlayDownloadSuccessTips: String = "An update has just been downloaded."
    var googlePlayDownloadSuccessRestart: String = "RESTART"

    var goToPermissions: String = "Go to enable permissions"
    var permissionsTip: String = "Please enter the system settings and turn on the camera \"switch\" to use the photo and video functions normally."

    var loading: String = "Loading…"

    /**
     * %d needs an integer: 7 gives "7 days", while passing the string "7" throws
     * IllegalFormatConversionException.
     */
    var days: String = "%d days"

    var noMessageYet:String = "No message yet"

    var selectCountry:String ="Select your country or region"
    var availableCountries:String ="Available Countries & Regions"
    var comingSoonCountries:String ="Coming Soon Countries & Regions"

    var select:String ="Select"
    var notSelect:String ="Not selected"

    var permissionAllowed:String="Message notification has been successfully enabled."

    /**
     * The annotated key is the same as the property name, so the annotation keeps the JSON key
     * customerService even if the property is renamed.
     */
    @SerializedName("customerService")
    var customerService:String="Customer service"




}
