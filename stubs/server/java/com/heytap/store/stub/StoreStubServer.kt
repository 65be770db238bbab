// Stand-in for the shop's servers that can't be had here (the store REST gateway and its country list):
// OkHttp's MockWebServer with a dispatcher that computes each answer from its own data file,
// stubs/server/data.json. Used by the start runner (StartApp) and the tests.
package com.heytap.store.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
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
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(port)
        return this
    }

    /** The base URL the app's environment is pointed at (ends with "/"). */
    fun baseUrl(): String = server.url("/").toString()

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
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
            else -> return MockResponse().setResponseCode(404).setBody("{\"ret\":0,\"success\":false,\"errMsg\":\"no such path: $path\"}")
        }
        // "{self}" in the data file stands for this server's own base URL (media, domains, hosts)
        return MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
            .setBody(Gson().toJson(body).replace("{self}", baseUrl()))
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
