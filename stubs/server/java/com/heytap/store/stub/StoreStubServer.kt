// Stand-in for the shop's servers that can't be had here (the store REST gateway and its country list, the credit servers):
// OkHttp's MockWebServer with a dispatcher that computes each answer from its own data file,
// stubs/server/data.json. Used by the start runner (StartApp) and the tests.
package com.heytap.store.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

/**
 * [shared] is started once per JVM on the port of the app's checked "store" environment
 * (src/main/assets/environment.json), which EnvironmentSwitcherInitializer applies at start.
 */
class StoreStubServer(dataFile: File = File(System.getProperty("stub.data", "stubs/server/data.json"))) {

    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = MockWebServer()
    private val cart: JsonArray = data.getAsJsonArray("cart")

    /** Paths the app asked for, in order (tests read them). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Tracking events the SDK uploaded ("$event_id" and the rest, as sent). */
    val trackedEvents: MutableList<JsonObject> = java.util.Collections.synchronizedList(ArrayList())

    /** Starts on [port] (0: any free port). */
    fun start(port: Int = 0): StoreStubServer {
        server.dispatcher = object : Dispatcher() {
            // one request at a time: the handlers change the data file's objects in place
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StoreStubServer) { answer(request) }
        }
        server.start(port)
        return this
    }

    /** The base URL the app's environment is pointed at (ends with "/"). */
    fun baseUrl(): String = server.url("/").toString()

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        // some services' paths hold "//" (a constant with a leading slash after "api/rest/"): one slash serves them
        val path = (request.requestUrl?.encodedPath ?: "").replace(Regex("/{2,}"), "/")
        requests.add(path)
        when {
            path.startsWith("/track/v1/upload/") -> {
                JsonParser.parseString(request.body.readUtf8()).asJsonObject.getAsJsonArray("events")
                    ?.forEach { trackedEvents.add(it.asJsonObject) }
                return MockResponse().setBody("{\"code\":200}")
            }
            path == "/v2/getDnsSetAndIp" -> {
                // this server stands in for every host the HTTP DNS asks about: one set, one address
                return MockResponse().setHeader("Content-Type", "text/plain").setBody("-1\n${server.hostName},600,100,0,0")
            }
            path.startsWith("/media/") && path.endsWith(".png") -> {
                return MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(splashPng()))
            }
            // the community API: {"code":200,"msg":null,"data":...}; another code is an error the app turns into ServerException
            path == "/operate/api/settings/v2/get" -> return community(data.get("communitySettings"))
            path == "/user/api/contentreport/v1/getReasons" -> return community(data.get("reportReasons"))
            // T4: the sticker packs, each with the address and SHA-256 of its zip; a pack's zip
            path == "/operate/api/sticker/v1/packs/gets" -> return community(JsonArray().apply { stickerPacks.forEach { p -> add(p.deepCopy().apply {
                addProperty("zipUrl", "{self}operate/api/sticker/v1/packs/zip?id=${p.get("id")}")
                addProperty("zipSha256", okio.ByteString.of(*stickerZip(p)).sha256().hex())
            }) } })
            path == "/operate/api/sticker/v1/packs/zip" -> return stickerPacks.firstOrNull { it.get("id").asString == q(request, "id") }
                ?.let { MockResponse().setHeader("Content-Type", "application/zip").setBody(okio.Buffer().write(stickerZip(it))) }
                ?: MockResponse().setResponseCode(404)
            // W4: the offline web packages' config (the region in its file name picks it); the active packages, each with its zip's
            // address, MD5 and size; a package's zip
            path.startsWith("/web/release/offline/") -> return offlinePackages.getAsJsonObject("configs").get(path.substringAfterLast('_').removeSuffix(".json"))
                ?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it.toString()) } ?: MockResponse().setResponseCode(404)
            path == "/api/v1/offline-packages/active" -> return MockResponse().setBody(JsonObject().apply {
                addProperty("code", 200)
                add("data", JsonObject().apply { add("pkgs", JsonArray().apply { offlinePkgs.forEach { p -> val zip = offlineZip(p); add(JsonObject().apply {
                    listOf("pkgId", "version", "status").forEach { add(it, p.get(it)) }
                    addProperty("url", "${baseUrl()}offline-packages/${offlineZipName(p)}")
                    addProperty("md5", okio.ByteString.of(*zip).md5().hex())
                    addProperty("size", zip.size)
                }) } }) })
            }.toString())
            path.startsWith("/offline-packages/") -> return offlinePkgs.firstOrNull { path == "/offline-packages/${offlineZipName(it)}" }
                ?.let { MockResponse().setHeader("Content-Type", "application/zip").setBody(okio.Buffer().write(offlineZip(it))) }
                ?: MockResponse().setResponseCode(404)
            path == "/user/api/contentreport/v1/add" -> {
                val body = runCatching { JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject }.getOrNull() ?: JsonObject()
                val targetId = body.get("targetId")?.asString
                val known = data.getAsJsonArray("reportableContents").any { it.asString == targetId }
                return if (known) community(JsonParser.parseString("true"))
                else community(null, 10431, "The content $targetId does not exist or was deleted")
            }
            // SH1: a content pool's short videos: one by id, or the `limit` after (next) / before (prev) the current one
            path == "/ugc/api/video/v1/detail" -> return poolVideos(request).firstOrNull { videoId(it) == q(request, "videoId") }
                ?.let { community(it) } ?: community(null, 10404, "No such video")
            path == "/ugc/api/video/v1/page" -> return community(around(poolVideos(request), request, ::videoId))
            // T3/CC6: the threads recommended for a product (spu), a page after the current thread, or all of them
            path == "/ugc/api/recommending/v1/page" -> return community(around(spuThreads(request), request) { it.get("tid").asString })
            path == "/ugc/api/recommending/v1/list" -> return community(JsonArray().apply { spuThreads(request).forEach { add(it) } })
            // T1: a thread's detail as the signed-in user sees it, a vote on its poll, the signed-in community user (by the token header)
            path == "/ugc/api/thread/v6/get" -> return threads.firstOrNull { it.get("tid").asString == q(request, "id") }
                ?.let { community(it.deepCopy().apply { add("id", it.get("tid")) }, msg = "") } ?: community(JsonObject(), 10404, "No such thread")
            path == "/ugc/api/thread/v6/poll/vote" -> return vote(request)
            // T1: the signed-in user's like and bookmark of a thread (body: id), follow of its author (body: uid); "add" or "cancel"
            path == "/ugc/api/thread/v1/praise/add" || path == "/ugc/api/thread/v1/praise/cancel" ->
                return mark(request, "praised", "praiseCount", path.endsWith("/add"))
            path == "/user/api/thread/v1/collection/add" || path == "/user/api/thread/v1/collection/remove" ->
                return mark(request, "collected", "favouriteCount", path.endsWith("/add"))
            path == "/user/api/follow/v1/create" || path == "/user/api/follow/v1/cancel" -> return follow(request, path.endsWith("/create"))
            path == "/user/api/user/v2/loginInfo" -> return if (request.getHeader("token").isNullOrEmpty()) community(null, 401, "Not signed in")
                else community(data.get("communityUser"))
            // T2: a comment's replies, a thread's comments (a page of each), one comment, a new comment or reply by the signed-in user
            path == "/ugc/api/comment/v7/query/reply" -> return community(page(comments.filter { it.long("parentCid") == q(request, "parentCid")?.toLong() }, request))
            path.startsWith("/ugc/api/comment/v7/query/") -> return community(page(comments.filter { it.long("tid") == q(request, "tid")?.toLong() && it.long("parentCid") == null }, request))
            path == "/ugc/api/comment/v7/get" -> return comments.firstOrNull { it.long("id") == q(request, "id")?.toLong() }
                ?.let { community(withReplies(it)) } ?: community(null, 10404, "No such comment")
            path == "/ugc/api/comment/v4/create" -> return createComment(request)
            // P4: the survey config files under "nss/" (the "nss" module of environment.json): contents.json lists each store's survey pages
            path.startsWith("/nss/") -> return data.getAsJsonObject("nssFiles").get(path.removePrefix("/nss/"))
                ?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it.toString().replace("{self}", baseUrl())) }
                ?: MockResponse().setResponseCode(404)
            // W3: the Discover tab's web pages under "discover/" (the "discover" module of environment.json names index.html)
            path.startsWith("/discover/") -> return data.getAsJsonObject("discoverPages").get(path.removePrefix("/discover/"))
                ?.let { MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setBody(it.asString.replace("{self}", baseUrl())) }
                ?: MockResponse().setResponseCode(404)
            // C1-C5: the credit and member-web servers (CreditApi, MyGreenApi), reached through the heytap.sdk.host setting
            path.startsWith("/api/config/v1/") || path.startsWith("/api/sign/v1/") ->
                return credits(path, JsonParser.parseString(request.body.readUtf8().ifEmpty { "{}" }).asJsonObject)
            path == "/v1/device/token" -> {
                val req = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val token = sha1("${req.get("appId")?.asString}:${req.get("time")?.asString}")
                return MockResponse().setBody("{\"code\":200,\"data\":{\"token\":\"$token\"}}")
            }
        }
        val body: JsonElement = when (path) {
            "/api/rest/mallapp/openscreen/info/query" -> mall(currentSplash())
            "/api/rest/mallapp/basicdata/key/list" -> mall(data.get("basicConfig"))
            "/api/rest/mallapp/store/h5/domain/whitelist" -> mall(data.get("whitelist"))
            "/api/rest/mallapp/cart/item/num" -> mall(JsonParser.parseString(cartCount().toString()))
            "/api/rest/mall/basicdata/web/store/list" -> mall(countries())
            "/country/list" -> JsonObject().apply { add("data", data.get("regions")) }
            "/api/rest/mall/search/product" -> mall(search(biz(request)))
            "/api/rest/mall/category/page/config/v2/fetch" -> mall(data.get("categoryConfig"))
            "/api/rest/mall/search/new/suggest" -> mall(suggest(biz(request)))
            // P1: a category's products a page at a time; P3: a tag's sort options and products
            "/api/rest/mallapp/category/goods/fetch" -> categoryGoods(biz(request))
            // P1: a series page (category of displayMode 1): its products by series, one row of cards per series
            "/api/rest/mall/category/page/sub/goods/product/card/fetch" -> mall(seriesCards(biz(request)))
            "/api/rest/mall/category/page/tag/config/fetch" -> mall(JsonArray().apply { data.getAsJsonArray("productTags")
                .filter { it.asJsonObject.get("tagCode").asString == biz(request).get("tagCode")?.asString }.forEach { add(it) } })
            "/api/rest/mall/category/page/goods/fetch" -> mall(JsonArray().apply { chosen(products { p ->
                p.getAsJsonArray("tagCodes")?.any { it.asString == biz(request).get("tagCode")?.asString } == true },
                biz(request).get("filterGroupQuery")?.asString).forEach { add(it) } })
            // the Me page's order card: newest first, one page of pageSize; paying an unpaid order
            "/api/rest/mall/trade/order/list" -> return orderList(biz(request))
            "/api/rest/mall/payment/pay" -> return payOrder(biz(request))
            // the app version the settings page shows
            "/api/rest/mallapp/softversion/fetch" -> mall(data.get("softVersion"))
            // the React Native page config (a plain map): no page is on RN here, so the home tab is the native one
            "/json/oppo_rn_config.json", "/json/oppo_rn_config_developer.json" -> data.get("rnConfig")
            // U3: the app's remote config (AppRemoteConfigManager): per store, the notification screen's e-mail/WhatsApp event codes
            "/json/oppo_app_config.json" -> data.get("appConfig")
            "/api/rest/review/order/list" -> mall(reviewOrders(biz(request)))
            "/api/rest/review/submit/list" -> mall(submitReviews(biz(request)))
            "/api/rest/mallapp/account/message/categories/fetch" -> mall(data.get("messageCategories"))
            "/api/rest/mallapp/account/category/messages/fetch" -> mall(messageModules(biz(request)))
            "/api/rest/mallapp/account/message/new/count/fetch" -> mall(JsonObject().apply { addProperty("newMessageCount", unread()) })
            "/api/rest/mallapp/account/message/read/update" -> mall(markRead(biz(request)))
            // U8/U3: SubscriptionService (MessageNotificationVModel.subscribe/unsubscribe/querySubscriptionStatus)
            "/api/rest/amp/partake/activity/engine" -> return amp(setSubscribed(biz(request), true))
            "/api/rest/amp/unsubscribe" -> return amp(setSubscribed(biz(request), false))
            "/api/rest/mall/subscribe/info/fetch" -> mall(subscriptionStatus())
            // U8: Main's automatic subscription (MainViewModel.querySubscriptionStatus): the switch and the "auto" event's status
            "/api/rest/amp/unsubscribe/check" -> mall(JsonObject().apply {
                addProperty("autoSubscriptionSwitch", subscriptions.get("autoSubscriptionSwitch").asBoolean)
                addProperty("subscriptionStatus", subscriptions.get("auto").asInt) })
            // H1-H3, the home tab (HomeService): its categories, each category's modules a page at a time, the popups, the privacy
            // notice, coupons (query / claim) and the search bar's words
            "/api/rest/mallapp/store/category/fetch" -> mall(data.get("homeCategories"))
            "/api/rest/mallapp/store/module/fetch" -> homeModules(biz(request))
            "/api/rest/mallapp/common/module/fetch" -> mall(live(data.get("homePopups")))
            "/api/rest/mall/privacy/notice/fetch" -> mall(data.get("privacyNotice"))
            "/api/rest/mallapp/store/coupon/activity/query" -> mall(coupons(biz(request)))
            "/api/rest/mall/coupon/receive/list" -> mall(claimCoupons(biz(request)))
            "/api/rest/mall/search/page/detail" -> mall(data.get("searchPageDetail"))
            // H1/H2: the newbie activity (its page, claiming its rewards) and the signed-in user's device binding (member host)
            "/api/rest/levin/newbie/page/info" -> mall(newbiePage(biz(request)))
            "/api/rest/levin/newbie/receive/coupon" -> mall(receiveNewbie(biz(request)))
            "/membercore/device/current" -> mall(JsonObject().apply { addProperty("autoBind", true); addProperty("canBind", !deviceBound) })
            "/membercore/device/bind" -> mall(bindDevice())
            // H1: a check-in lantern's activity (its activityCode) and the signed-in user's points (keys signActivity, userPoints)
            "/api/restlevin.sign.detail" -> signedIn(biz(request)) { signDetail(it) }
            "/api/rest/levin/userPoint/fetch" -> signedIn(biz(request)) { userPoints() }
            // U1: the Me page (AccountService) — menu rows, member level, user header, order count, support block, device modules
            "/api/rest/mallapp/account/menu/fetch" -> mall(data.get("accountMenu"))
            "/api/rest/mall/account/member/fetch" -> mall(data.get("accountMember"))
            "/api/rest/mall/account/info/fetch" -> mall(data.get("accountInfo"))
            "/api/rest/mall/order/status/count" -> mall(JsonArray().apply { add(JsonObject().apply {
                addProperty("orderStatus", "all"); addProperty("count", accountOrders.size()) }) })
            "/api/rest/mallapp/support/layout/fetch" -> mall(data.get("supportLayout"))
            "/api/rest/mallapp/account/page/fetch" -> mall(data.get("accountModules"))
            "/api/rest/basex/guide/config/v2" -> mall(JsonArray())
            // M2: the items of the asked orders (ReviewEditActivity), the review lists' reward tip
            "/api/rest/review/order/status" -> mall(orderItems(biz(request)))
            "/api/rest/levin/user/task/point/query" -> mall(JsonArray())
            // P4: the NPS survey's saved answer per scene
            "/api/rest/mall/personal/setting/fetch" -> mall(JsonPrimitive(personalSettings[biz(request).get("bizScene")?.asString ?: ""] ?: ""))
            "/api/rest/mall/personal/setting/update" -> mall(saveSetting(biz(request)))
            else -> return MockResponse().setResponseCode(404).setBody("{\"ret\":0,\"success\":false,\"errMsg\":\"no such path: $path\"}")
        }
        // "{self}" in the data file stands for this server's own base URL (media, domains, hosts)
        return MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
            .setBody(Gson().toJson(body).replace("{self}", baseUrl()))
    }

    /** The order items of each asked order number (`orderNos`), by order number. */
    private fun orderItems(biz: JsonObject): JsonObject {
        val asked = biz.getAsJsonArray("orderNos")?.map { it.asString }?.toSet() ?: emptySet()
        return JsonObject().apply {
            orders.map { it.asJsonObject }.filter { it.get("orderNo").asString in asked }
                .forEach { add(it.get("orderNo").asString, it.get("orderItems")) }
        }
    }

    /** Personal settings (the NPS survey's answers) kept per scene for this server's life. */
    private val personalSettings = HashMap<String, String>()

    private fun saveSetting(biz: JsonObject): JsonPrimitive {
        val scene = biz.get("bizScene")?.asString ?: return JsonPrimitive(false)
        personalSettings[scene] = biz.get("content")?.asString ?: ""
        return JsonPrimitive(true)
    }

    private val subscriptions: JsonObject get() = data.getAsJsonObject("subscriptions")

    /** The event code names the channel (data.json); an unknown code is refused the AMP way. */
    private fun setSubscribed(biz: JsonObject, on: Boolean): String? {
        val code = biz.get("eventCode")?.asString ?: return "no eventCode"
        val channel = subscriptions.getAsJsonObject("eventCodes").get(code)?.asString ?: return "no such event: $code"
        subscriptions.addProperty(channel, if (on) 1 else 0)
        return null
    }

    private fun amp(error: String?) = MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(JsonObject().apply {
        addProperty("success", error == null); add("data", JsonObject()); addProperty("errorCode", if (error == null) "" else "400"); addProperty("errorMsg", error ?: "") }))

    private fun subscriptionStatus() = JsonObject().apply {
        addProperty("emailSubscriptionStatus", subscriptions.get("email").asInt)
        addProperty("whatsAppSubscriptionStatus", subscriptions.get("whatsApp").asInt)
        addProperty("whatsAppSendNumber", subscriptions.get("whatsAppSendNumber").asString) }

    private val orders: JsonArray = data.getAsJsonArray("reviewOrders")
    private val messages: JsonArray = data.getAsJsonArray("messages")

    /** The JSON of the multipart part "biz_content" (HttpParameterHelper.createParameters). */
    private val accountOrders: JsonArray get() = data.getAsJsonArray("accountOrders")

    /** The order API's wrapper {"ret":1,"data":...} that HttpOrderListResponse reads; ret 0 with errMsg on failure. */
    private fun orderWrap(payload: JsonElement?, errMsg: String = "") = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(Gson().toJson(JsonObject().apply {
            addProperty("ret", if (errMsg.isEmpty()) 1 else 0); add("data", payload)
            addProperty("errMsg", errMsg); addProperty("errCode", "")
        }).replace("{self}", baseUrl()))

    /** An unpaid order's countdown runs from now: endAtStamp = now + payMinutes. */
    private fun orderList(biz: JsonObject): MockResponse {
        val now = System.currentTimeMillis(); val size = biz.get("pageSize")?.asInt ?: 10; val page = (biz.get("currentPage")?.asInt ?: 1) - 1
        val list = accountOrders.map { it.asJsonObject.deepCopy() }.sortedByDescending { it.get("createAtStamp").asLong }.onEach {
            it.addProperty("currentTimeStamp", now); it.addProperty("endAtStamp", now + (it.get("payMinutes")?.asLong ?: 0) * 60_000)
        }
        return orderWrap(JsonArray().apply { list.drop(page * size).take(size).forEach { add(it) } })
    }

    private fun payOrder(biz: JsonObject): MockResponse {
        val no = biz.get("orderNo")?.asString ?: ""
        if (accountOrders.none { it.asJsonObject.get("orderNo").asString == no }) return orderWrap(null, "no such order: $no")
        return orderWrap(JsonObject().apply {
            addProperty("url", "${baseUrl()}pay"); addProperty("time", System.currentTimeMillis().toString())
            add("items", JsonObject().apply {
                addProperty("no", no); addProperty("client", "WEB_APP"); addProperty("checksum", sha1(no))
                addProperty("time", System.currentTimeMillis().toString())
            })
        })
    }

    private fun biz(request: RecordedRequest): JsonObject {
        val text = request.body.clone().readUtf8()
        val s = text.indexOf('{'); val e = text.lastIndexOf('}')
        return if (s in 0 until e) JsonParser.parseString(text.substring(s, e + 1)).asJsonObject else JsonObject()
    }

    /** Products whose name holds the keyword (any case); filterGroupQuery (JSON text) sorts by price
     *  (PRICESORT LOWTOHIGH/HIGHTOLOW) and keeps a "low,high" price range (SELF-DEFINITION-PRICE); page offSet (from 1) of number products. */
    private fun search(biz: JsonObject): JsonObject {
        val word = biz.get("keyword")?.asString.orEmpty().trim()
        var list = data.getAsJsonArray("products").map { it.asJsonObject }
            .filter { word.isNotEmpty() && it.get("productName").asString.contains(word, ignoreCase = true) }
        val price = { p: JsonObject -> p.get("nowPrice").asString.toDouble() }
        biz.get("filterGroupQuery")?.asString?.let { JsonParser.parseString(it).asJsonArray }?.map { it.asJsonObject }?.forEach { q ->
            val option = q.get("filterOptions")
            when (q.get("groupType").asString) {
                "PRICESORT" -> list = if (option.asString == "HIGHTOLOW") list.sortedByDescending(price) else list.sortedBy(price)
                "SELF-DEFINITION-PRICE" -> {
                    val (low, high) = option.asJsonArray[0].asString.split(",").map { it.toDoubleOrNull() }
                    list = list.filter { (low == null || price(it) >= low) && (high == null || price(it) <= high) }
                }
            }
        }
        val offSet = biz.get("offSet")?.asInt ?: 1; val number = biz.get("number")?.asInt ?: list.size
        return JsonObject().apply {
            addProperty("searchId", "s-$word"); addProperty("recallNumber", list.size)
            addProperty("noProductEnum", if (list.isEmpty()) "NO_PRODUCT" else "")
            add("storeProductSalesVOList", JsonArray().apply { list.drop((offSet - 1).coerceAtLeast(0) * number).take(number).forEach { add(it) } })
        }
    }

    private fun products(keep: (JsonObject) -> Boolean) = data.getAsJsonArray("products").map { it.asJsonObject }.filter(keep)

    /** filterGroupQuery (JSON text): a SORT/PRICESORT choice (LOWTOHIGH/HIGHTOLOW) orders by price; any other group keeps
     *  the products that carry each chosen option code (their "optCodes"). */
    private fun chosen(list: List<JsonObject>, query: String?): List<JsonObject> {
        var out = list
        val price = { p: JsonObject -> p.get("nowPrice").asString.toDouble() }
        query?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonArray }?.map { it.asJsonObject }?.forEach { q ->
            val options = q.get("filterOptions")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
            when (q.get("groupType")?.asString) {
                "SORT", "PRICESORT" -> when (options.firstOrNull()) {
                    "LOWTOHIGH" -> out = out.sortedBy(price)
                    "HIGHTOLOW" -> out = out.sortedByDescending(price)
                }
                else -> out = out.filter { p -> options.all { o -> p.getAsJsonArray("optCodes")?.any { it.asString == o } == true } }
            }
        }
        return out
    }

    /** One page (currentPage from 1, pageSize) of the category's chosen products, with the page info the list reads. */
    private fun categoryGoods(biz: JsonObject): JsonObject {
        val all = chosen(products { it.get("categoryCode")?.asString == biz.get("categoryCode")?.asString }, biz.get("filterGroupQuery")?.asString)
        val size = biz.get("pageSize")?.asInt?.takeIf { it > 0 } ?: 10; val page = biz.get("currentPage")?.asInt ?: 1
        return mall(JsonObject().apply { add("productList", JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } }) })
            .apply { add("page", JsonObject().apply {
                addProperty("currentPage", page); addProperty("pageSize", size); addProperty("totalRecord", all.size)
                addProperty("totalPage", (all.size + size - 1) / size) }) }
    }

    /** The categoryCode's products grouped by their "series" (data.json), each group a row with its name and one card per product. */
    private fun seriesCards(biz: JsonObject): JsonArray = JsonArray().apply {
        products { it.get("categoryCode")?.asString == biz.get("categoryCode")?.asString }.groupBy { it.get("series")?.asString ?: "" }
            .forEach { (series, list) -> add(JsonObject().apply {
                addProperty("categoryName", series)
                add("modules", JsonArray().apply { add(JsonObject().apply { addProperty("mainTitle", series) }) })
                add("productCardList", JsonArray().apply { list.forEach { p -> add(JsonObject().apply {
                    addProperty("spuName", p.get("productName").asString); add("spuInfo", p) }) } })
            }) }
    }

    /** Suggestions: the names of the products whose name holds the typed word. */
    private fun suggest(biz: JsonObject): JsonObject {
        val word = biz.get("keyword")?.asString.orEmpty().trim()
        return JsonObject().apply { add("searchLinkLenovoWords", JsonArray().apply {
            data.getAsJsonArray("products").map { it.asJsonObject.get("productName").asString }
                .filter { word.isNotEmpty() && it.contains(word, ignoreCase = true) }.forEach { add(it) } }) }
    }

    /** The orders that have items of review status [status] (0 unreviewed, 1 reviewed), with only those items. */
    private fun itemsWith(status: Int) = orders.map { it.asJsonObject }.mapNotNull { o ->
        val items = o.getAsJsonArray("orderItems").filter { it.asJsonObject.get("reviewStatus").asInt == status }
        if (items.isEmpty()) null else o.deepCopy().apply { add("orderItems", JsonArray().apply { items.forEach { add(it) } }) }
    }

    /** One page (10 orders) of the orders that have items of the asked review status. */
    private fun reviewOrders(biz: JsonObject): JsonObject {
        val type = biz.get("type")?.asInt ?: 0; val page = biz.get("currentPage")?.asInt ?: 0
        val list = itemsWith(type)
        return JsonObject().apply {
            addProperty("orderTotalCount", list.size); addProperty("pageSize", 10)
            addProperty("reviewCount", itemsWith(1).sumOf { it.getAsJsonArray("orderItems").size() })
            addProperty("unReviewCount", itemsWith(0).sumOf { it.getAsJsonArray("orderItems").size() })
            add("orderList", JsonArray().apply { list.drop(page * 10).take(10).forEach { add(it) } })
        }
    }

    /** Each submitted review lands on its item, which then lists as reviewed (reviewStatus 1). */
    private fun submitReviews(biz: JsonObject): JsonElement? {
        biz.getAsJsonArray("reviews")?.forEach { r ->
            val rv = r.asJsonObject
            orders.flatMap { it.asJsonObject.getAsJsonArray("orderItems") }.map { it.asJsonObject }
                .filter { it.get("orderNo").asString == rv.get("orderNo").asString && it.get("itemId").asString == rv.get("itemId").asString }
                .forEach { it.addProperty("reviewStatus", 1); it.add("review", rv.deepCopy().apply { addProperty("anonymousType", rv.get("anonymous")?.asInt ?: 0) }) }
        }
        return null
    }

    private fun messageModules(biz: JsonObject): JsonArray {
        val cat = biz.get("categoryId")?.asInt
        val list = messages.map { it.asJsonObject }.filter { cat == null || it.get("categoryId").asInt == cat }
        return JsonArray().apply {
            add(JsonObject().apply {
                addProperty("moduleTitle", ""); addProperty("style", 1)
                add("messages", JsonArray().apply { list.forEach { add(it) } })
            })
        }
    }

    private fun unread(): Int = messages.count { it.asJsonObject.get("status").asInt == 0 }

    /** status 1 = read; by messageId, or all of a category. */
    private fun markRead(biz: JsonObject): JsonArray {
        val id = biz.get("messageId")?.asString; val cat = biz.get("categoryId")?.asInt
        messages.map { it.asJsonObject }
            .filter { (id != null && it.get("messageId").asString == id) || (id == null && it.get("categoryId").asInt == cat) }
            .forEach { it.addProperty("status", 1) }
        return JsonArray()
    }

    private fun q(request: RecordedRequest, name: String) = request.requestUrl?.queryParameter(name)
    private val threads get() = data.getAsJsonArray("communityThreads").map { it.asJsonObject }
    private fun videoId(t: JsonObject) = t.getAsJsonObject("videoInfo")?.get("id")?.asString
    private fun poolVideos(request: RecordedRequest) =
        threads.filter { it.get("contentPoolId").asString == q(request, "contentPoolId") && videoId(it) != null }
    private fun spuThreads(request: RecordedRequest) = threads.filter { it.get("spu")?.asString == q(request, "spu") }
    private val comments get() = data.getAsJsonArray("communityComments").map { it.asJsonObject }
    private fun JsonObject.long(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asLong

    /** A comment with its replies (first page) and reply count. */
    private fun withReplies(c: JsonObject): JsonObject = c.deepCopy().apply {
        val replies = comments.filter { it.long("parentCid") == c.long("id") }
        add("replyPage", JsonObject().apply { addProperty("total", replies.size); addProperty("page", 1); addProperty("next", false)
            add("rows", JsonArray().apply { replies.forEach { add(it) } }) })
        add("commentStat", JsonObject().apply { addProperty("replyCount", replies.size); addProperty("praiseCount", 0) })
    }

    /** Page `page` (from 1) of `limit` items of [list], as the community's list object. */
    private fun page(list: List<JsonObject>, request: RecordedRequest): JsonObject {
        val limit = q(request, "limit")?.toIntOrNull() ?: 20; val page = q(request, "page")?.toIntOrNull() ?: 1
        return JsonObject().apply { addProperty("total", list.size); addProperty("page", page); addProperty("next", page * limit < list.size)
            add("rows", JsonArray().apply { list.drop((page - 1) * limit).take(limit).forEach { add(withReplies(it)) } }) }
    }

    /** The signed-in user's comment on a thread, or reply (parentCid) to its comment; answers the new id. */
    private fun createComment(request: RecordedRequest): MockResponse {
        if (request.getHeader("token").isNullOrEmpty()) return community(null, 401, "Not signed in")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        if (threads.none { it.long("tid") == body.long("tid") }) return community(null, 10404, "No such thread")
        val parent = body.long("parentCid")
        if (parent != null && comments.none { it.long("id") == parent }) return community(null, 10404, "No such comment")
        val id = comments.maxOf { it.long("id")!! } + 1
        data.getAsJsonArray("communityComments").add(JsonObject().apply {
            addProperty("id", id); add("tid", body.get("tid")); parent?.let { addProperty("parentCid", it) }; addProperty("type", if (parent == null) 0 else 1)
            add("content", body.get("content")); add("fromUserBasicInfo", data.get("communityUser")); addProperty("ctime", System.currentTimeMillis())
            add("toUserBasicInfo", JsonObject().apply { add("uid", body.get("toUid")) })
        })
        return community(JsonPrimitive(id))
    }

    /** Sets the thread's (body: id) [flag] to [on]; when that changes it, threadStat's [count] moves by one. Answers true. */
    private fun mark(request: RecordedRequest, flag: String, count: String, on: Boolean): MockResponse {
        if (request.getHeader("token").isNullOrEmpty()) return community(null, 401, "Not signed in")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val thread = threads.firstOrNull { it.get("tid").asString == body.get("id")?.asString } ?: return community(null, 10404, "No such thread")
        if ((thread.get(flag)?.asBoolean ?: false) != on) {
            val stat = thread.getAsJsonObject("threadStat") ?: JsonObject().also { thread.add("threadStat", it) }
            stat.addProperty(count, maxOf(0, (stat.get(count)?.asInt ?: 0) + if (on) 1 else -1))
            thread.addProperty(flag, on)
        }
        return community(JsonPrimitive(true))
    }

    /** Follows (relation 2) or unfollows (0) a thread author (body: uid) on each of the author's threads. Answers true. */
    private fun follow(request: RecordedRequest, on: Boolean): MockResponse {
        if (request.getHeader("token").isNullOrEmpty()) return community(null, 401, "Not signed in")
        val uid = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("uid")?.asString
        if (uid == data.getAsJsonObject("communityUser").get("uid").asString) return community(null, 10400, "You can't follow yourself")
        val authors = threads.mapNotNull { it.getAsJsonObject("publishUserInfo") }.filter { it.get("uid").asString == uid }
        if (authors.isEmpty()) return community(null, 10404, "No such user")
        authors.forEach { it.addProperty("relation", if (on) 2 else 0) }
        return community(JsonPrimitive(true))
    }

    /** A signed-in user's vote (body: option id, thread tid), once per thread; answers each option's votes and rate (percent). */
    private fun vote(request: RecordedRequest): MockResponse {
        if (request.getHeader("token").isNullOrEmpty()) return community(null, 401, "Not signed in")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val thread = threads.firstOrNull { it.get("tid").asString == body.get("tid")?.asString } ?: return community(null, 10404, "No such thread")
        if (thread.get("polled")?.asInt == 1) return community(null, 10409, "You have voted")
        val options = thread.getAsJsonArray("options").map { it.asJsonObject }
        val chosen = options.firstOrNull { it.get("id").asString == body.get("id")?.asString } ?: return community(null, 10404, "No such option")
        chosen.addProperty("vote", chosen.get("vote").asInt + 1); chosen.addProperty("polled", 1); thread.addProperty("polled", 1)
        val total = options.sumOf { it.get("vote").asInt }.also { thread.addProperty("vote", it) }
        return community(JsonArray().apply { options.forEach { o -> o.addProperty("rate", o.get("vote").asInt * 100f / total)
            add(JsonObject().apply { add("id", o.get("id")); add("vote", o.get("vote")); add("rate", o.get("rate")) }) } })
    }

    /** The `limit` items after (direction next) or before (prev) the one whose id is currentId; the first ones without currentId. */
    private fun around(list: List<JsonObject>, request: RecordedRequest, id: (JsonObject) -> String?): JsonArray {
        val limit = q(request, "limit")?.toIntOrNull() ?: 20
        val at = q(request, "currentId")?.let { c -> list.indexOfFirst { id(it) == c } }
        val page = when {
            at == null -> list.take(limit)
            at < 0 -> emptyList()
            q(request, "direction") == "prev" -> list.subList(maxOf(0, at - limit), at)
            else -> list.drop(at + 1).take(limit)
        }
        return JsonArray().apply { page.forEach { add(it) } }
    }

    private fun community(payload: JsonElement?, code: Int = 200, msg: String? = null): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(Gson().toJson(JsonObject().apply {
            addProperty("code", code); addProperty("msg", msg); add("data", payload)
        }).replace("{self}", baseUrl()))

    /** A copy of [e] whose start times lie an hour back and end times a week ahead, so timed modules and coupons are live now. */
    private fun live(e: JsonElement?): JsonElement? {
        val now = System.currentTimeMillis()
        fun fix(x: JsonElement): Unit = when {
            x.isJsonObject -> x.asJsonObject.entrySet().forEach { (k, v) ->
                when (k) {
                    "startTime", "activityStartTime" -> x.asJsonObject.addProperty(k, now - 3_600_000)
                    "endTime", "activityEndTime" -> x.asJsonObject.addProperty(k, now + 7 * 86_400_000L)
                    "systemTimestamp", "currentTimeStamp" -> x.asJsonObject.addProperty(k, now)
                    else -> fix(v)
                }
            }
            x.isJsonArray -> x.asJsonArray.forEach { fix(it) }
            else -> Unit
        }
        return e?.deepCopy()?.also { fix(it) }
    }

    /** One page (currentPage from 1, pageSize) of a category's modules, with the page info HomeBandViewModel reads. */
    private fun homeModules(biz: JsonObject): JsonObject {
        val all = data.getAsJsonObject("homeModules").getAsJsonArray(biz.get("categoryId")?.asString ?: "") ?: JsonArray()
        val size = biz.get("pageSize")?.asInt?.takeIf { it > 0 } ?: 10; val page = biz.get("currentPage")?.asInt ?: 1
        val slice = JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } }
        return mall(live(slice)).apply { add("page", JsonObject().apply {
            addProperty("currentPage", page); addProperty("pageSize", size); addProperty("totalRecord", all.size())
            addProperty("totalPage", (all.size() + size - 1) / size) }) }
    }

    private val claimedCoupons = java.util.Collections.synchronizedSet(HashSet<String>())

    private val newbieReceived = java.util.Collections.synchronizedSet(HashSet<String>())
    @Volatile private var deviceBound = false

    /** The running (status 2) newbie activity of the asked code: its rewards, and once claimed the claimed ones (hasNewbie). */
    private fun newbiePage(biz: JsonObject): JsonObject? {
        val nb = data.getAsJsonObject("newbie")
        if (biz.get("activityCode")?.asString != nb.get("activityCode").asString) return null
        val received = nb.get("activityCode").asString in newbieReceived
        return JsonObject().apply {
            addProperty("status", 2); addProperty("hasNewbie", received); add("currencySymbol", nb.get("currencySymbol"))
            add("rewardList", nb.get("rewards")); add("receiveRewardList", if (received) nb.get("rewards") else JsonArray())
            add("newbieActivityRuleDTO", JsonParser.parseString("""{"newbiePageConfig":{"newbieTop":{"totalValue":${nb.get("totalValue")}}}}"""))
        }
    }

    /** Claims the newbie rewards of the asked code once: the first claim gets them all, a later one none. */
    private fun receiveNewbie(biz: JsonObject): JsonObject {
        val nb = data.getAsJsonObject("newbie")
        val code = biz.get("activityCode")?.asString
        val first = code == nb.get("activityCode").asString && newbieReceived.add(code)
        return JsonObject().apply {
            add("newbieReceiveRewardDTOList", if (first) nb.get("rewards") else JsonArray())
            add("totalAmount", if (first) nb.get("totalValue") else JsonPrimitive("0")); add("currencySymbol", nb.get("currencySymbol"))
        }
    }

    /** Binds the device to the user: the first bind grants the binding rewards, a later one none (it can't bind again). */
    private fun bindDevice(): JsonObject = JsonObject().apply {
        val first = !deviceBound
        deviceBound = true
        add("userDeviceRewardList", if (first) data.get("deviceBindRewards") else JsonArray())
    }

    /** [answer] for a signed-in user's request (biz_content holds the user's token); the store's failure envelope otherwise. */
    private fun signedIn(biz: JsonObject, answer: (JsonObject) -> JsonElement?): JsonElement =
        if (biz.get("token")?.asString.isNullOrEmpty()) JsonObject().apply { addProperty("ret", 0); addProperty("success", false); addProperty("errMsg", "Not signed in") }
        else mall(answer(biz))

    /** The check-in activity of the asked code, day by day: its award, whether the user checked in (the streak's days) and which is today. */
    private fun signDetail(biz: JsonObject): JsonObject? {
        val act = data.getAsJsonObject("signActivity")
        if (biz.get("activityCode")?.asString != act.get("activityCode").asString) return null
        val streak = act.get("streak").asInt
        val today = if (act.get("signedToday").asBoolean) streak else streak + 1
        return JsonObject().apply {
            add("activityStatus", act.get("activityStatus"))
            add("signDailyList", JsonArray().apply { act.getAsJsonArray("awards").forEachIndexed { i, award -> add(award.deepCopy().asJsonObject.apply {
                addProperty("dayNum", i + 1); addProperty("today", i + 1 == today); addProperty("sign", i + 1 <= streak) }) } })
        }
    }

    /** The user's points as money (what they are worth): points / pointsPerUnit, to two places. */
    private fun userPoints(): JsonObject = JsonObject().apply {
        val p = data.getAsJsonObject("userPoints")
        addProperty("exchangeAmount", p.get("points").asBigDecimal.divide(p.get("pointsPerUnit").asBigDecimal, 2, java.math.RoundingMode.DOWN))
    }

    /** The coupons of the asked activity codes; a claimed one answers status 3 (claimed), the others their own status. */
    private fun coupons(biz: JsonObject): JsonArray {
        val codes = biz.getAsJsonArray("activityCodeList")?.map { it.asString } ?: emptyList()
        return JsonArray().apply {
            live(data.get("homeCoupons"))!!.asJsonArray.map { it.asJsonObject }.filter { it.get("activityCode").asString in codes }.forEach {
                if (it.get("activityCode").asString in claimedCoupons) it.addProperty("activityStatus", 3)
                add(it)
            }
        }
    }

    /** Claims the asked coupons that can be claimed (status 2); each answer says whether it was received. */
    private fun claimCoupons(biz: JsonObject): JsonArray = JsonArray().apply {
        coupons(biz).map { it.asJsonObject }.forEach {
            val code = it.get("activityCode").asString
            val ok = it.get("activityStatus").asInt == 2 && claimedCoupons.add(code)
            add(JsonObject().apply { addProperty("activityCode", code); addProperty("receiveSuccess", ok); addProperty("activityStatus", if (ok) 3 else it.get("activityStatus").asInt) })
        }
    }

    private val credit: JsonObject get() = data.getAsJsonObject("credits")
    /** The days the user signed in: the data file's days before today, and each day a sign-in adds. */
    private val signedDays: MutableSet<java.time.LocalDate> by lazy {
        credit.getAsJsonArray("signedDaysBefore").map { java.time.LocalDate.now().minusDays(it.asLong) }.toMutableSet()
    }
    private val creditBalance by lazy { java.util.concurrent.atomic.AtomicLong(credit.get("balance").asLong) }

    /** Days signed in a row before [day]; a sign-in on [day] earns the dailyPoints of that count (the last repeats). */
    private fun streak(day: java.time.LocalDate) = generateSequence(day.minusDays(1)) { it.minusDays(1) }.takeWhile { it in signedDays }.count()
    private fun points(day: java.time.LocalDate) = credit.getAsJsonArray("dailyPoints").let { it[minOf(streak(day), it.size() - 1)].asInt }

    /** The credit servers' answers, {"code":10000,"data":...} or a refusal's code and message; the sign calls need the user's token. */
    private fun credits(path: String, body: JsonObject): MockResponse {
        fun reply(payload: JsonElement?, code: Int = 10000, message: String = "") = MockResponse().setHeader("Content-Type", "application/json")
            .setBody(Gson().toJson(JsonObject().apply { addProperty("code", code); addProperty("message", message); add("data", payload) }).replace("{self}", baseUrl()))
        val today = java.time.LocalDate.now()
        if (path.startsWith("/api/sign/v1/sign") && path != "/api/sign/v1/sign-rule" && body.get("token")?.asString.isNullOrEmpty()) {
            return reply(null, 10202, "Not signed in")
        }
        return when (path) {
            // a config group (the jump links: member home page, credit record...) and the JS domain white list, each as a JSON string
            "/api/config/v1/server-config" -> credit.getAsJsonObject("config").get(body.get("group")?.asString)
                ?.let { reply(JsonPrimitive(it.toString())) } ?: reply(null, 20002, "No such config group")
            "/api/config/v1/js-domain-whitelist" -> reply(JsonPrimitive(JsonObject().apply { add("domains", credit.get("domains")) }.toString()))
            "/api/sign/v1/sign-rule" -> reply(credit.get("rules"))
            // the balance, today's status and credit, and the days signed (noon of each, in ms) as the calendar marks them
            "/api/sign/v1/sign-info", "/api/sign/v1/daily-sign-info" -> reply(JsonObject().apply {
                val signed = today in signedDays
                addProperty("amount", creditBalance.get())
                addProperty("todayStatus", if (signed) 1 else 0)
                addProperty("continuousTimes", streak(today) + if (signed) 1 else 0)
                addProperty("nextRoundCredit", points(if (signed) today.plusDays(1) else today))
                addProperty("currentTime", System.currentTimeMillis())
                add("continuousDate", JsonArray().apply { signedDays.sorted().forEach {
                    add(it.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()) } })
                add("signDesc", credit.get("signDesc"))
                add("ruleList", credit.get("ruleList"))
            })
            // a sign-in adds today's credit once; a second one the same day is refused (10102: the day's sign-in is used)
            "/api/sign/v1/sign" -> if (today in signedDays) reply(null, 10102, credit.get("refusal").asString) else reply(JsonObject().apply {
                val earned = points(today)
                signedDays.add(today)
                addProperty("creditBalance", creditBalance.addAndGet(earned.toLong()))
                addProperty("continuousTimes", streak(today) + 1)
                addProperty("nextRoundCredit", points(today.plusDays(1)))
            })
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The store's envelope: ret 1 means success (HttpMallResponseErrorProcessor). */
    private fun mall(payload: JsonElement?): JsonObject = JsonObject().apply {
        addProperty("ret", 1)
        addProperty("success", true)
        add("data", payload)
    }

    /** The splash whose [startTime, endTime] window holds the current time, or none. */
    private fun currentSplash(): JsonElement? {
        val now = System.currentTimeMillis()
        return data.getAsJsonArray("splash").map { it.asJsonObject }.firstOrNull {
            it.get("startTime").asLong <= now && now <= it.get("endTime").asLong
        }
    }

    private val stickerPacks get() = data.getAsJsonArray("stickerPacks").map { it.asJsonObject }

    /** A sticker pack's zip as the app unpacks it: stickerPack.json and each sticker's images (the media picture); fixed entry times keep its SHA-256. */
    private fun stickerZip(pack: JsonObject): ByteArray = zip { put ->
        put("stickerPack.json", pack.toString().replace("{self}", baseUrl()).toByteArray())
        pack.getAsJsonArray("stickers").flatMap { s -> listOf("originalImageFileName", "previewImageFileName").map { s.asJsonObject.get(it).asString } }
            .distinct().forEach { put(it, splashPng()) }
    }

    /** A zip of the entries [write] puts, with fixed entry times so that the same entries give the same bytes. */
    private fun zip(write: (put: (String, ByteArray) -> Unit) -> Unit): ByteArray = java.io.ByteArrayOutputStream().also { out ->
        java.util.zip.ZipOutputStream(out).use { zip ->
            write { name, bytes -> zip.putNextEntry(java.util.zip.ZipEntry(name).apply { time = 0 }); zip.write(bytes); zip.closeEntry() }
        }
    }.toByteArray()

    private val offlinePackages get() = data.getAsJsonObject("offlinePackages")
    private val offlinePkgs get() = offlinePackages.getAsJsonArray("packages").map { it.asJsonObject }
    private fun offlineZipName(pkg: JsonObject) = "${pkg.get("pkgId")}_${pkg.get("version")}.zip"

    /** An offline package's zip as the app installs it: manifest.json (each file's address on this server, name, MD5, type) and the files. */
    private fun offlineZip(pkg: JsonObject): ByteArray = zip { put ->
        val files = pkg.getAsJsonArray("files").map { it.asJsonObject }
        put("manifest.json", JsonObject().apply {
            add("id", pkg.get("pkgId")); add("pkgId", pkg.get("pkgId")); add("version", pkg.get("version"))
            add("contents", JsonArray().apply { files.forEach { f -> add(JsonObject().apply {
                addProperty("url", baseUrl() + f.get("path").asString); add("name", f.get("path")); add("type", f.get("type"))
                addProperty("md5", okio.ByteString.of(*f.get("text").asString.toByteArray()).md5().hex()); addProperty("headers", "{}")
            }) } })
        }.toString().toByteArray())
        files.forEach { put(it.get("path").asString, it.get("text").asString.toByteArray()) }
    }

    /** The splash picture: a plain image in the data file's splash colour (the art is not in the repo). */
    private fun splashPng(): ByteArray {
        val image = java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.color = java.awt.Color(java.lang.Long.parseLong(data.get("splashColor").asString.removePrefix("#"), 16).toInt(), true)
        g.fillRect(0, 0, 360, 640)
        g.dispose()
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun sha1(text: String): String =
        java.security.MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun cartCount(): Int = cart.sumOf { it.asJsonObject.get("quantity").asInt }

    /** Every country of every region, as one flat list (the SaaS store list). */
    private fun countries(): JsonArray = JsonArray().apply {
        data.getAsJsonArray("regions").forEach { r -> r.asJsonObject.getAsJsonArray("countries")?.forEach { add(it) } }
    }

    companion object {
        private var instance: StoreStubServer? = null

        @JvmStatic
        @Synchronized
        fun shared(): StoreStubServer = instance ?: StoreStubServer().start(environmentPort()).also {
            instance = it
            // the SDK stand-ins (stubs/java) find their servers through this property
            System.setProperty("heytap.sdk.host", it.baseUrl().removeSuffix("/"))
        }

        /** The port of the checked environment of module "store" in the app's environment list. */
        private fun environmentPort(): Int {
            val modules = JsonParser.parseString(File("src/main/assets/environment.json").readText()).asJsonArray
            val store = modules.map { it.asJsonObject }.first { it.get("alias").asString == "store" }
            val env = store.getAsJsonArray("environments").map { it.asJsonObject }.first { it.get("checked").asBoolean }
            return env.get("url").asString.toHttpUrl().port
        }
    }
}
