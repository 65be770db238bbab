/*
 * Declares shared string keys and fixed values as compile-time constants, grouped into nested
 * objects that act only as namespaces, so callers write ConstantKey.Group.NAME. There is no state,
 * no method and no order of use: every member is a const val, all of type String except
 * LOADING.AUTO_REFRESH_DELAY and RequestCode.REQUEST_WINDOW, which are Int. Several names recur in
 * different groups with different values, for example the key Analyze.LOGIN_PORTAL and the object
 * LOGIN_PORTAL. Several different names also hold the same string. When changing a value, search
 * for its string as well as its name.
 */
package com.heytap.store.businessbase

/**
 * Being const, each member can appear where Kotlin requires a compile-time constant, such as
 * annotation arguments or when branches. Importing a nested object, for example
 * ConstantKey.Analyze, lets callers write Analyze.PAGE_ID.
 */
object ConstantKey {

    /**
     * Mixes snake_case names such as "page_id" with title-case strings such as "Home Page". The
     * type does not tell them apart, so each one has to be used exactly as written.
     */
    object Analyze {
        const val APP = "app"

        const val H5 = "h5"
        const val PRODUCT = "product"
        const val BRAND_SITE = "brand_site"
        const val BRAND_NAME = "brand_name"
        const val PRODUCT_NAME = "product_name"
        const val PRODUCT_ID = "product_id"
        const val CURRENT_SCREEN = "current_screen"
        const val PAGE_TYPE = "page_type"
        const val PAGE_ID = "page_id"
        const val SHARE_POINTS = "share_points"
        const val PAGE_CONTENT = "page_content"
        const val WEB_URL = "web_url"
        const val WEB_NAME = "web_name"

        /**
         * These two are camelCase ("eventID", "logTag"), unlike the snake_case strings around
         * them. A lookup using "event_id" would not match.
         */
        const val EVENT_ID = "eventID"
        const val LOG_TAG = "logTag"

        //for start source
        const val START_SOURCE = "start_source"
        const val UTM_SOURCE = "utm_source"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_MEDIUM = "utm_medium"
        const val START_URL = "start_url"
        const val UNKNOW = "unknow"
        const val PUSH = "push"
        const val LAUNCHER = "launcher"

        const val ADS_BANNER = "ads_banner"
        const val CARD_TYPE = "card_type"

        //for event_info
        const val POSITION_ID = "position_id"

        //for card info
        const val CARD_POS = "card_pos"
        const val CARD_RES = "card_res"
        const val CARD_CONT = "card_cont"
        const val CARD_PAGE_POS = "card_page_pos"
        const val CARD_URL = "card_url"

        //for mod_info
        const val MOD_CATE = "mod_cate"
        const val MOD_CONT = "mod_cont"
        const val MOD_NAME = "mod_name"
        const val MOD_URL = "mod_url"
        const val MOD_POS = "mod_pos"
        const val MOD_ID = "mod_id"
        const val MOD_RES = "mod_res"

        const val EXPOSURE_TYPE = "exposure_type"
        const val ACTION_TYPE = "action_type"
        const val AD_URL = "ad_url"
        const val AD_RES = "ad_res"//for start_info
        const val START_RES = "start_res"

        //for start component
        const val BANNER_NAME = "banner_name"

        //for event_info
        const val SALE_REGION = "sale_region"
        const val MODULE_NAME="module_name"
        const val CENTER_NAME="center_name"
        const val SERVICE_NAME="service_name"
        const val PAGE_NAME = "page_name"

        const val EVENT_DURATION = "event_duration"

        const val PRE_PAGE_URL = "pre_page_url"
        const val PRE_MOD_NAME = "pre_mod_name"

        // for card_exposure
        const val EXPOSURE_TIME = "exposure_time"

        const val START_SRC_CONT = "start_src_cont"

        // for app start
        const val APP_START_PAGE = "App Start Page"
        const val START_PAGE = "Start Page"

        // for 背景
        const val BACKSTAGE = "backstage"

        const val RESET = "reset"

        // for result
        const val SIGNIN_SUCCESS = "Signin_Success"

        const val LIMITED_ACTIVITY_MOD = "Limited Activity Mod"

        // for 登录入口
        const val LOGIN_PORTAL = "login_portal"

        // for 登录结果
        const val LOGIN_RESULT = "login_result"

        const val FAIL_REASON = "fail_reason"

        const val ACCOUNT_PAGE = "Account Page"

        const val CART_PAGE = "Cart Page"

        /**
         * HOMEPAGE is "Homepage" and HOME_PAGE further down is "Home Page". They differ by a space
         * and by case, so choosing one for the other produces a different string.
         */
        const val HOMEPAGE = "Homepage"

        // for 锁屏页面
        const val LOCK_SCREEN = "Lock_screen"

        /**
         * PRODUCT_LIST ("Product List") and PRODUCT_LIST_PAGE ("Product List Page") are separate
         * strings, and neither is a substitute for the other.
         */
        const val PRODUCT_LIST = "Product List"

        const val SUPPORT_PAGE = "Support Page"

        const val TRADE_IN = "Trade_in"

        const val IS_FIRST_START = "is_first_start"

        const val PRODUCT_LIST_PAGE = "Product List Page"
        const val SEARCH_SUG_PAGE = "Search_Sug_Page" //关键字搜索页面
        const val COUNTRY_SITE_CODE = "country_site_code"
        const val MEMBER_SHIP = "OPPO_Membership"

        const val POP_UP = "Pop_Up"

        const val CATEGORY_PAGE = "Category Page"
        const val HOME_PAGE = "Home Page"

        //end
        const val END_TYPE = "end_type"

        /**
         * Has the same value, "data", as Key.DATA. The two are independent declarations, so
         * editing one leaves the other unchanged.
         */
        const val DATA = "data"

        /**
         * Repeats Key.HOME_NOTICE_DIALOG_INFO character for character. Both have to be edited
         * together if the strings are meant to stay equal.
         */
        const val HOME_NOTICE_DIALOG_INFO = "home_notice_dialog_info"

        const val EVENT_INFO = "event_info"

        // for web_global_info
        const val PLATFORM = "platform"
        const val DEVICE_TYPE = "device_type"

        const val ORDER_ID = "order_id"

        const val STATUS = "status"

        /**
         * BUTTON_NAME equals NewBieKey.NEWBIE_WINDOW_BUTTON ("button_name"). ELEMENT_NAME shares
         * its identifier with the top-level object ELEMENT_NAME, so only the qualifier tells
         * ConstantKey.Analyze.ELEMENT_NAME from ConstantKey.ELEMENT_NAME.
         */
        const val BUTTON_NAME = "button_name"
        const val ELEMENT_NAME = "element_name"
        const val PAGE = "page"
        /**
         * MODULE has the same value, "module", as NewBieKey.NEWBIE_WINDOW_PARAMS_MODULE.
         */
        const val MODULE = "module"
        const val MORE = "more"
        const val PICTURE = "picture"
    }

    /**
     * Holds exactly six strings, forming a view/click pair for each of three pop-up kinds. Each
     * value is the constant's name in mixed case.
     */
    object EventId {
        const val HOME_UPGRADE_POP_UP_VIEW = "Home_Upgrade_Pop_Up_View" //首页升级弹窗展示
        const val HOME_UPGRADE_POP_UP_CLICK = "Home_Upgrade_Pop_Up_Click" //首页升级弹窗弹幕点击
        const val HOME_POP_UP_VIEW = "Home_Pop_Up_View" //首页活动弹窗展示
        const val HOME_POP_UP_CLICK = "Home_Pop_Up_Click" //首页活动弹窗点击
        const val HOME_POP_COMMON_VIEW = "Home_Pop_Common_View" //首页常规弹窗展示
        const val HOME_POP_COMMON_CLICK = "Home_Pop_Common_Click" //首页常规弹窗点击
    }

    /**
     * Most values here are camelCase, but some are snake_case, such as "current_location",
     * "grant_type", "client_id" and "account_env". Neighbouring entries therefore say nothing
     * about the casing of a new one.
     */
    object Key {
        // 应用跳转链接
        const val APP_URI = "appUri"
        const val NEW_URL = "newUrl"
        const val URI = "uri"
        const val LOCAL_STRING = "localString"
        const val LOCAL_TRANS_STRING = "localTransString"

        // H5页面当前链接
        const val CURRENT_PAGE = "currentPage"
        const val POST_CODE = "postCode"

        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val PIN_CODE = "pinCode"
        const val STREET_NAME = "streetName"
        const val CITY_NAME = "cityName"
        const val PROVINCE_NAME = "provinceName"
        const val COUNTRY_CODE = "countryCode"
        const val EMAIL = "email"
        const val MOBILE = "mobile"
        const val IS_DEFAULT = "isDefault"
        const val DETAIL = "detail"
        const val CURRENT_LOCATION = "current_location"

        const val GRANT_TYPE = "grant_type"
        const val DEVICE_ID = "deviceId"
        const val CLIENT = "client"
        const val PHONE = "phone"
        const val SECRET = "secret"
        const val CLIENT_ID = "client_id"
        const val PAGE_SIZE = "pageSize"
        const val ACCOUNT_ENV = "account_env"
        const val USER_ID = "userId"
        const val REGISTER_ID = "registerId"

        const val FILTER_GROUP_QUERY = "filterGroupQuery"

        // for 判断是否打开过网页
        const val IS_OPEN_FOR_FIRST = "isOpenForFirst"
        const val IS_FIRST_JUMP_TO_WEB = "isFirstJumpToWeb"
        const val IS_FIRST_LOAD = "isFirstLoad"

        // for 是否显示成长值
        const val IS_SHOW_BONUS = "isShowBonus"

        // for 首页是否显示地区
        const val IS_SHOW_REGION_HOME = "isShowRegionHome"

        // for 从首页网页跳转是否显示地区
        const val IS_SHOW_REGION = "isShowRegion"

        // for 是否从状态页返回首页Start Page
        const val IS_FROM_START_PAGE = "isFromStartPage"

        const val DATA = "data"

        /**
         * The value "getStoreKeyList" does not match the constant's name, so code should refer to
         * STORE_KEY_LIST rather than retyping the string.
         */
        const val STORE_KEY_LIST = "getStoreKeyList"

        // for 更新用户隐私状态
        const val IS_PRIVACY_AGREED = "is_privacy_agreed"

        const val IS_OLD_AP = "isOldAp"

        //应用启动时数据
        const val APP_REMOTE_CONFIG_CACHE = "app_remote_config_cache"

        // 协议同意
        const val USER_TERMS = "user_terms"

        const val CONTENT = "content"
        const val TAG_CODE = "tagCode"
        const val TITLE = "title"
        const val LOGO = "logo"
        const val HIDE = "hide"
        const val SHOW = "show"

        //tab信息
        const val TAB_INDEX = "tabIndex"

        //下载文件id
        const val DOWNLOAD_ID = "download_id"

        //下载文件ACTION
        const val ACTION = "action"
        const val DOWNLOAD_ACTION = "download_action"

        //分类id
        const val CATEGORY_ID = "categoryId"
        /**
         * The identifier is mixed case, so references must spell it Cache_CATEGORY_ID exactly.
         */
        const val Cache_CATEGORY_ID = "cacheCategoryId"

        //系统弹窗消息未读数、消息
        const val UNREAD_MESSAGE_COUNT = "unread_message_count"
        const val MESSAGE_ID = "message_id"

        const val SETTLE_CHANNEL = "settleChannel"

        const val HOME_NOTICE_DIALOG_INFO = "home_notice_dialog_info"
        const val USER_NAME = "userName"

        const val SAAS_HOME_ASK_NOTIFICATION_PERMISSION = "saasHomeAskNotificationPermission"
        const val USER_CENTER_ASK_NOTIFICATION_PERMISSION = "userCenterAskNotificationPermission"

        /**
         * The value ends in an underscore. Appending a suffix, for example "123", gives
         * "auto_subscribe_privacy_uploaded_123" with the separator already in place.
         */
        const val AUTO_SUBSCRIBE_PRIVACY_UPLOADED_PREFIX = "auto_subscribe_privacy_uploaded_"
        const val SUBSCRIBE_TYPE = "subscribeType"

        //广告栏活动CODE
        const val ACTIVITY_CODE_LIST = "activityCodeList"
        const val ACTIVITY_CODE = "activityCode"
        const val ACTIVITY_CODES = "activityCodes"
        const val ACTIVITY_CODE_CACHE = "activityCodeCache"

        //api域名
        const val API_DOMAIN = "apiDomain"

        const val VISITOR_ID = "visitorId"

        //国家旗帜
        const val COUNTRY_FLAG = "countryFlag"

        /**
         * Holds "source", the same string as SOURCE below. If both are used as keys in one map or
         * bundle, the second write replaces the first.
         */
        const val IS_FORM_PUSH = "source"

        const val CHANNEL = "channel"

        //地区id
        const val COUNTRY_ID = "countryId"

        const val COUNTRY_LANGUAGE = "country_language"
        const val COUNTRY = "country"

        const val COUNTRY_CALLING_CODE = "countryCallingCode"

        //商品code
        const val PRODUCT_CODES = "productCodes"

        //分类code
        const val CATEGORY_CODE = "categoryCode"

        const val CONST_TOKEN = "constToken"
        const val CONST_CODE = "constCode"

        //Fcm token
        const val FCM_TOKEN = "fcmToken"

        const val SOURCE_PACKAGE_NAME = "sourcePackageName"

        const val SOURCE = "source"
        const val PROMO_ID = "promoId"

        const val BUSINESS_TYPE = "businessType"

        const val STORE = "store"
        const val STORE_VIEW_CODE = "storeViewCode"
        const val STORE_VIEW_CODE_HOME = "storeViewCodeHome"

        const val VERSION_INFO = "version_info"
    }

    /**
     * Three of these values also appear in Analyze under other names. NEWBIE_WINDOW_PARAMS_SCREEN
     * equals Analyze.CURRENT_SCREEN, NEWBIE_WINDOW_BUTTON equals Analyze.BUTTON_NAME, and STATUS
     * equals Analyze.STATUS.
     */
    object NewBieKey {
        const val STATUS = "status"
        const val NEWBIE_FUNCTION_TYPE = "function_type"
        const val NEWBIE_WINDOW_SHOW = "welcome_gifts_exp" //弹窗出现
        const val NEWBIE_WINDOW_PARAMS_SCREEN = "current_screen"
        const val ENTER_TITLE = "enter_TITLE"
        const val NEWBIE_WINDOW_BUTTON = "button_name"//点击按钮
        const val NEWBIE_WINDOW_BUTTON_CLICK = "welcome_gifts_click"
        const val NEWBIE_WINDOW_SCROLL = "welcome_gifts_slide" // 滑动
        const val NEWBIE_WINDOW_PARAMS_MODULE = "module"
        const val NEWBIE_WINDOW_PARAMS_NAV_NAME = "nav_name"
    }

    /**
     * Three members share their names with NewBieKey members but hold different strings.
     * NewBieKey.NEWBIE_WINDOW_PARAMS_MODULE is "module", while
     * NewBieValue.NEWBIE_WINDOW_PARAMS_MODULE is "Popups", so the object qualifier must always be
     * kept.
     */
    object NewBieValue {
        const val NEWBIE_WINDOW_PARAMS_MODULE = "Popups"
        const val NEWBIE_WINDOW_PARAMS_SCREEN = "Home"
        const val NEWBIE_WINDOW_PARAMS_NAV_NAME = "APP"
        const val NEWBIE_WINDOW_BUTTON_USE = "Use now"
        /**
         * "Claim now" also appears as ButtonName.CLAIM_NOW. The two are separate declarations with
         * equal values.
         */
        const val NEWBIE_WINDOW_BUTTON_CLAIM = "Claim now"
        const val NEWBIE_WINDOW_BUTTON_CLOSE = "close"
        const val NEWBIE_WINDOW_SCROLL_DOWN = "down"
        const val NEWBIE_WINDOW_SCROLL_UP = "up"
        const val NEWBIE_COMP_PARAMS_MODULE = "Enter"
    }

    /**
     * Each value is identical to its constant's name, so a value and a name can be matched
     * directly.
     */
    object ModCont
    {
        const val COMMON_POP_UP_COUPON = "COMMON_POP_UP_COUPON"
        const val COMMON_POP_UP_ROUTINE = "COMMON_POP_UP_ROUTINE"
        const val COMMON_POP_UP_UPGRADE = "COMMON_POP_UP_UPGRADE"
    }

    /**
     * One of only two Int constants in the file. Its unit is not stated here.
     */
    object LOADING {
        const val AUTO_REFRESH_DELAY = 200
    }

    object ButtonName {
        const val DETAILS = "Details"
        const val CLAIM_NOW = "Claim now"
        const val UPDATE = "UPDATE"
        const val SKIP = "SKIP"
    }

    /**
     * An Int, like LOADING.AUTO_REFRESH_DELAY. It is the only member of RequestCode.
     */
    object RequestCode {
        const val REQUEST_WINDOW = 111
    }

    object DOWNLOAD_ACTION {
        const val CANCEL = "cancel"
    }

    object BRAND {
        const val OPPO = "OPPO"
        const val ONEPLUS = "Oneplus"
    }

    /**
     * Shares its name with the key Analyze.END_TYPE. Unqualified END_TYPE inside Analyze resolves
     * to the key, not to this object.
     */
    object END_TYPE {
        const val BACKGROUND = "background"
        const val BLACKSCREEN = "blackscreen"
    }

    /**
     * The member h5 is lower-case. The value "Store Website" contains a space that is part of the
     * string.
     */
    object LOGIN_PORTAL {
        const val APP = "StoreAPP"
        const val h5 = "Store Website"
        const val RCC = "RCC"
    }

    object PRE_MOD_NAME {
        const val HOME_TAG_MODULE = "home_tag_module"
        const val BOTTOM_BUTTON = "bottom_button"
    }

    /**
     * All three values are upper-case words equal to their names. MESSAGE_EXPOSE_MOD below breaks
     * that pattern with TOP_BACK as "top_back".
     */
    object EXPOSE_TYPE {
        const val PAGE = "PAGE"
        const val MOD = "MOD"
        const val CARD = "CARD"
    }

    object MESSAGE_EXPOSE_MOD {
        const val MESSAGE = "MESSAGE"
        const val PROMOTION = "PROMOTION"
        const val NOTIFICATION = "NOTIFICATION"
        const val TOP_BACK = "top_back"
    }

    object ME_MODULE {
        const val COMMENT = "me_ordercomment"
        const val CANCEL = "me_ordercancel"
        const val ORDERPAY = "me_orderpay"
        const val ORDERSHIP = "me_ordership"
        const val OPERATION = "me_operation"
        const val ORDERALL = "me_orderall"
        const val VIP_CARD = "me_vip_card"
    }

    /**
     * The square brackets in "openId[GUID]" and its siblings are literal characters of the key,
     * not an index. The lower-case members hold their own names as values.
     */
    object OPUSH {
        const val GUID = "openId[GUID]"
        const val DUID = "openId[DUID]"
        const val OUID = "openId[OUID]"
        const val appId = "appId"
        const val packageName = "packageName"
        const val token = "token"
        const val regionCode = "regionCode"
        const val merchantCode = "merchantCode"
        const val regId = "regId"
    }

    /**
     * Values are lower-case with separators removed, for example PRODUCT_DETAILS is
     * "productdetails". Each string is spelled independently of its constant's name, so the value
     * must be read here rather than derived from the name.
     */
    object SHARE_MODULE {
        const val PRODUCT_DETAILS = "productdetails"
        const val FACEBOOK = "facebook"
        const val TWITTER = "twitter"
        const val INSTAGRAM = "instagram"
        const val LINE = "line"
        const val WHATSAPP = "whatapps"
        const val COPY_LINK = "copylink"
    }

    /**
     * Values mix upper snake case ("TITLE_MOUDLE"), title case with spaces ("Details popup") and
     * lower case with spaces ("version button"). Nothing here normalises them, so each must be
     * copied exactly. This object also shares its name with the key Analyze.MOD_NAME.
     */
    object MOD_NAME {
        const val BANNER_OPERATION_MODULE = "BANNER_OPERATION_MOUDLE"  // banner
        const val TITLE_MODULE = "TITLE_MOUDLE"
        const val TRADE_IN_MODULE = "TRADE_IN_MODULE"
        const val LANTERN_SITE_MODULE = "LANTERN_SITE_MOUDLE"
        const val SIGNUP_ENTRY = "Signup_Entry"
        const val COUPON_MODULE = "Coupon"
        const val COUPON_MODULE_POPUP = "coupon_popup"
        const val CATEGORY_ICON = "CATEGORY_ICON"
        const val FILTER_ICON = "FILTER_ICON"
        const val PERSONAL_INFO = "PERSONAL_INFORMATION_MOUDLE"
        const val FULL_IMAGE_MODULE = "FULL_IMAGE_MOUDLE"
        const val OFFICIAL_ADVANTAGE_MODULE = "OFFICIAL_ADVANTAGE_MOUDLE"
        const val SLIDESHOW_IMAGE_MODULE = "SLIDESHOW_IMAGE_MOUDLE"
        const val MULTI_PRODUCT_IMAGE_MODULE = "MULTI_PRODUCT_IMAGE_MOUDLE"
        const val LIMITED_TIME_ACTIVITY_MODULE = "LIMITED_TIME_ACTIVITY_MOUDLE"
        const val MULTI_GRID_MODULE = "MULTI_GRID_MOUDLE"
        const val GOODSCENTER_TAG_MODULE = "GOODSCENTER_TAG_MODULE"
        const val NOTICE_MODULE = "NOTICE_MOUDLE"
        const val SORT_ICON = "SORT_ICON"
        const val FILTER_CANCEL_BUTTON = "FILTER_CANCEL_BUTTON"
        const val FILTER_CONFIRM_BUTTON = "FILTER_CONFIRM_BUTTON"
        const val CLEAR_CACHE = "clear cache BOTTON"
        const val COUNTRY_REGION = "country region BOTTON"
        const val VERSION_BUTTON = "version button"
        const val MESSAGE_NOTIFICATION_BUTTON = "message notifications button"
        const val MESSAGE_BUTTON = "MESSAGE_BUTTON"
        const val TOP_BUTTON = "TOP_BUTTON"
        const val SIGN_IN = "SIGN_IN_BOTTON"
        const val CREATE_ACCOUNT = "CREATE_ACCOUNT_BOTTON"
        const val BOTTOM_BUTTON = "BOTTOM_BOTTON"
        const val BOTTOM_LINE = "BOTTOM_LINE"
        /**
         * "top_back_botton" is a different string from MESSAGE_EXPOSE_MOD.TOP_BACK ("top_back").
         */
        const val TOP_BACK_BUTTON = "top_back_botton"
        const val REACOMMAND = "Recommand Banner"
        const val FLASH_SALE = "Flash_Sale"
        const val DETAILS_POPUP = "Details popup"
        const val SEARCH = "Search"
        const val TOP_MODULE = "TOP_MODULE"
    }

    object ELEMENT_NAME {
        const val FILTER_BUTTON = "Filter Button"
        const val FILTER_CONFIRM_BUTTON = "Filter Confirm Button"
        const val FILTER_RESET_BUTTON = "Filter Reset Button"
        const val SELECTED_FILTER_CRITERIA = "Selected Filter Criteria"
        const val SELECTED_FILTER_BUTTON = "Second Filter Buttons"
        const val PROMOTION_CLICK = "Promotion Click"
        const val PROMOTION_IMAGE_CLICK = "Promotion Image Click"
        const val SEARCH_BUTTON = "Search button"
        const val PRODUCT_ENTRY = "Product Entry"
        const val SHOPPING_CLICK = "Shopping Bag Click"

    }

    /**
     * SETTINGS is the only lower-case value ("setting"), and WEB maps to "WEB_PAGE" rather than
     * "WEB". The other five values equal their names.
     */
    object PAGE_NAME {
        const val HOME = "HOME"
        const val LIST = "LIST"
        const val CATEGORIES = "CATEGORIES"
        const val ACCOUNT = "ACCOUNT"
        const val SETTINGS = "setting"
        const val FILTER = "FILTER"
        const val WEB = "WEB_PAGE"
    }

    /**
     * Shares its name with the key Analyze.PAGE_TYPE. The member h5 holds "he", and APP holds
     * "app_native".
     */
    object PAGE_TYPE {
        const val h5 = "he"
        const val APP = "app_native"
    }

    /**
     * PLATFORM.APP equals Analyze.APP ("app"). This object also shares its name with the key
     * Analyze.PLATFORM.
     */
    object PLATFORM {
        const val APP = "app"
        const val WEB = "web"
    }

    /**
     * PRICE_FILTER_DESC ("HIGHTOLOW") and PRICE_FILTER_ASCEND ("LOWTOHIGH") are the two opposite
     * orders. PRICE_INPUT contains hyphens ("SELF-DEFINITION-PRICE"), unlike the rest.
     */
    object FIND_FILTER {
        const val SORT = "SORT"
        const val PRICE_SORT = "PRICESORT"
        const val PRICE_INPUT = "SELF-DEFINITION-PRICE"
        const val PRICE_FILTER_DESC = "HIGHTOLOW"
        const val PRICE_FILTER_ASCEND = "LOWTOHIGH"
    }

    /**
     * Shares its name with the key Analyze.DEVICE_TYPE. The values are short lower-case words such
     * as "mo".
     */
    object DEVICE_TYPE {
        const val MO = "mo"
        const val TABLET = "tablet"
        const val PC = "pc"
    }

    /**
     * The values carry no "web" prefix, so WEB.START_TIME is just "start_time". TOTAL_TIME is a
     * separate key whose value is not computed here.
     */
    object WEB {
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val TOTAL_TIME = "total_time"
    }
}
