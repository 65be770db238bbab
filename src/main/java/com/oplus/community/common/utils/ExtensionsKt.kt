/*
 * Gathers app-wide extension and top-level helpers: package and context queries, toasts,
 * permission launchers, text spans and sharing, Glide image loading, SHA-256 hashing, image URL
 * rewriting and login/logout routing. Many helpers use the process-wide BaseApp instance rather
 * than their receiver, so they assume the application object already exists. Both hashing
 * overloads go through one private routine that wraps the stream in a digest stream on the IO
 * dispatcher, and file hashing and verification are built on top of it. Text toasts share a small
 * cache, so a repeated message replaces the one still on screen. Logout runs caller work on IO,
 * then switches to Main before handing the token error to the account service.
 */
@file:JvmName("ExtensionsKt")

package com.oplus.community.common.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Size
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.oplus.anim.EffectiveAnimationView
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.CommunitySimpleLruCache
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.entity.UserTagVO
import com.oplus.community.common.net.InMemoryCookieStore
import com.oplus.community.common.net.SpCookieStore
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.result.Result
import com.oplus.community.datastore.DataStore
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import com.therouter.TheRouter
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.security.DigestInputStream
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import timber.log.Timber

/**
 * Used by messageF whenever a throwable has no message of its own.
 */
const val FALLBACK_ERROR_MESSAGE = "Server error"

private const val TAG = "common-extensions"

/**
 * Matches http or https, then "://", then the longest run of non-whitespace characters;
 * filterUrlForString uses it.
 */
private const val URL_REGEX = "(https?)://\\S+"

/**
 * Backed by one lazy delegate, so the value is computed once for the whole process, on first
 * access from any Context, and the receiver is never used; BaseApp's application package is read
 * instead. From API 28 the long version code is used, and older releases widen the int one. A
 * missing package logs a warning and yields 0, and that 0 then stays cached.
 */
val Context.versionCode: Long by lazy {
    try {
        val application = BaseApp.getInstance().realApplication
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (_: PackageManager.NameNotFoundException) {
        LogUtils.w(
            TAG,
            "Couldn't get version info for package name: ${BaseApp.getInstance().realApplication.packageName}"
        )
        0L
    }
}

/**
 * Unlike versionCode, this getter queries the receiver's own package on every access and returns
 * null when the package can't be found.
 */
val Context.versionName: String?
    get() = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (_: PackageManager.NameNotFoundException) {
        LogUtils.w(TAG, "Couldn't get version info for package name: $packageName")
        null
    }

/**
 * Maps toast text to the last Toast shown for it. The weak reference lets a finished toast be
 * collected while still letting toast() cancel it if it is alive. It is created with 5 as the
 * CommunitySimpleLruCache argument.
 */
private var toastMap: CommunitySimpleLruCache<CharSequence, WeakReference<Toast>> = CommunitySimpleLruCache(5)

fun String.addUser(id: Long, nickname: String, referer: String, entryName: String): SpannableString {
    val user = "@$nickname"
    val result = SpannableString("$user $this")
    result.setSpan(
        ForegroundColorSpan(BaseApp.getInstance().realApplication.getColor(R.color.color_primary)),
        0,
        user.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    result.setSpan(
        object : NoUnderLineClickSpan() {
            override fun onClick(view: View) {
                view.context.viewUserProfile(id, referer, entryName)
            }
        },
        0,
        user.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return result
}

fun String.addUser(user: UserInfo, referer: String, entryName: String): SpannableString =
    addUser(user.id, user.nickname, referer, entryName)

fun String.addScheme(): String {
    if (!startsWith("https://") && !startsWith("http://")) {
        return "https://$this"
    }
    return this
}

/**
 * Loads an avatar image from the given URL into the [ImageView].
 *
 * This is a convenience function that uses Glide to load the image and
 * applies a default placeholder from the application's resources.
 *
 * @param url The URL of the avatar image to load.
 */
fun ImageView.avatar(url: String) {
    // Glide.with(this) ties the request to the lifecycle of the view's host, so the load is
    // dropped when that host goes away.
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.ic_avatar_default)
        )
        .into(this)
}

/**
 * Loads an avatar image from the given URI into the [ImageView].
 *
 * This is a convenience function that uses Glide to load the image and
 * applies a default placeholder from the application's resources.
 *
 * @param uri The URI of the avatar image to load.
 */
fun ImageView.avatar(uri: Uri) {
    // Same request as the String overload; only the model type passed to load differs.
    Glide.with(this)
        .load(uri)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.ic_avatar_default)
        )
        .into(this)
}

/**
 * Shared core of both calculateHash overloads. The DigestInputStream feeds every byte that block
 * reads into the SHA-256 digest, so the hash covers only what block consumes, and block must read
 * to the end. The caller's stream is closed by use. The work runs on the IO dispatcher, and any
 * exception is logged and turned into null.
 */
private suspend fun calculateHashInternal(
    stream: InputStream,
    block: (BufferedInputStream) -> Unit
): String? = withContext(Dispatchers.IO) {
    return@withContext runCatching {
        val digest = MessageDigest.getInstance("SHA-256")
        DigestInputStream(stream, digest).use { dis ->
            block(BufferedInputStream(dis, 8192))
        }
        // hex() writes two lowercase digits per byte, giving a 64-character string for SHA-256.
        digest.digest().hex()
    }.getOrElse {
        Timber.tag("calculateHash").e(it)
        null
    }
}

/**
 * Calculates the SHA-256 hash of the bytes read from the input stream.
 * This function processes the stream byte-by-byte, which is suitable for smaller streams
 * or where an operation on each byte is required.
 *
 * @param stream The [InputStream] to read from.
 * @param operation An optional function to be invoked for each byte read from the stream.
 * @return The SHA-256 hash of the stream's content as a hexadecimal string, or null if an error occurs.
 */
suspend fun calculateHash(stream: InputStream, operation: ((Byte) -> Unit)? = null): String? =
    calculateHashInternal(stream) { bufferedInputStream: BufferedInputStream ->
        while (true) {
            // read() returns 0 to 255, or -1 at the end. toByte maps values above 127 to
            // negatives, so 200 reaches the callback as -56.
            val byte = bufferedInputStream.read()
            if (byte == -1) {
                break
            }
            operation?.invoke(byte.toByte())
        }
    }

/**
 * Calculates the SHA-256 hash of a stream, processing data in chunks.
 *
 * @param stream The [InputStream] to read from.
 * @param bufferSize The size of the buffer to use for reading from the stream.
 * @param operation An optional function to be invoked for each chunk of bytes read.
 *                It receives the byte array buffer and the total number of bytes read so far.
 * @return The SHA-256 hash of the stream's content as a hexadecimal string, or null if an error occurs.
 */
suspend fun calculateHash(
    stream: InputStream,
    bufferSize: Int = 8192,
    operation: ((ByteArray, Long) -> Unit)? = null
): String? = calculateHashInternal(stream) { bufferedInputStream: BufferedInputStream ->
    var length: Int
    // The callback gets the running total, not the count of the current read. With bufferSize
    // 8192, a 20000-byte stream may report 8192, 16384 and 20000 before read returns -1.
    val buffer = ByteArray(bufferSize)
    var totalLength = 0L
    while (true) {
        length = bufferedInputStream.read(buffer)
        // The -1 end marker is added before the check, but the loop exits right after, so no
        // callback ever sees that lowered total.
        totalLength += length
        if (length < 0) {
            break
        }
        operation?.invoke(buffer, totalLength)
    }
}

/**
 * A response counts as successful only when its code is exactly 1; every other code, 0 included,
 * is a failure.
 */
val <T> Response<T>.succeed: Boolean
    get() = code == 1

/**
 * Null and empty results from getExtension both come back as null, so callers need only one null
 * check.
 */
fun String.getFileExtensionName(): String? {
    val ext = getExtension(this)
    if (ext.isNullOrEmpty()) {
        return null
    }
    return ext
}

/**
 * Marked for worker threads because ContentResolver.getType may call into another process's
 * provider. It returns null when the resolver knows no type or OkHttp can't parse the type string.
 */
@get:WorkerThread
val Uri.mediaType: MediaType?
    get() {
        return BaseApp.getInstance()
            .realApplication
            .contentResolver
            .getType(this)
            ?.toMediaTypeOrNull()
    }

/**
 * Goes through the display name from getFileName, so a content URI whose name has no extension
 * gives null even when its MIME type is known.
 */
@WorkerThread
fun Uri.getFileExtensionName(): String? = getFileName(BaseApp.getInstance().realApplication)?.getFileExtensionName()

/**
 * Runs block only when the activity is neither destroyed nor finishing; a null receiver does
 * nothing.
 */
inline fun Activity?.ifAlive(block: Activity.() -> Unit) {
    this?.takeIf { !it.isDestroyed && !it.isFinishing }?.block()
}

fun Activity?.ifAlive(): Activity? {
    return this?.takeIf { !it.isDestroyed && !it.isFinishing }
}

/**
 * Returns a launcher, which the Activity Result API requires to be registered before the activity
 * reaches STARTED. callback always runs first. With requireAll every permission must be granted,
 * and otherwise one is enough. An empty result map counts as granted with requireAll and as denied
 * without it.
 */
fun FragmentActivity.registerForRequestPermissions(
    permissions: Array<String>,
    requireAll: Boolean,
    permissionFailHints: String,
    callback: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    openAppSettings: (() -> Unit)? = null
): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permMap: Map<String, Boolean> ->
        callback?.invoke()
        val hasPermission = if (requireAll) {
            permMap.values.all { it }
        } else {
            permMap.values.any { it }
        }
        if (hasPermission) {
            action?.invoke()
        } else {
            // shouldShowRequestPermissionRationale is true after an ordinary denial and false once
            // the user has chosen not to be asked again. One true entry shows the hint and cancels
            // the activity, while all false entries route to openAppSettings, where the permission
            // can still be granted.
            val forbiddenAppSettings = permissions.fold(false) { acc, s ->
                acc || shouldShowRequestPermissionRationale(s)
            }
            if (forbiddenAppSettings) {
                BaseApp.getInstance().realContext.toast(permissionFailHints)
                finishWithResult(Activity.RESULT_CANCELED)
            } else {
                openAppSettings?.invoke()
            }
        }
    }
}

/**
 * Same flow as the FragmentActivity version, but the rationale checks go through the fragment. The
 * cancelled finish goes through requireActivity, which throws if the fragment is detached.
 */
fun Fragment.registerForRequestPermissions(
    permissions: Array<String>,
    requireAll: Boolean,
    permissionFailHints: String,
    callback: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    openAppSettings: (() -> Unit)? = null
): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permMap: Map<String, Boolean> ->
        callback?.invoke()
        val hasPermission = if (requireAll) {
            permMap.values.all { it }
        } else {
            permMap.values.any { it }
        }
        if (hasPermission) {
            action?.invoke()
        } else {
            val forbiddenAppSettings = permissions.fold(false) { acc, s ->
                acc || shouldShowRequestPermissionRationale(s)
            }
            if (forbiddenAppSettings) {
                BaseApp.getInstance().realContext.toast(permissionFailHints)
                requireActivity().finishWithResult(Activity.RESULT_CANCELED)
            } else {
                openAppSettings?.invoke()
            }
        }
    }
}

/**
 * Meant for a return from a settings screen. The ActivityResult is ignored, and the outcome is
 * decided by calling hasPermissions again. A missing hasPermissions counts as denied, which shows
 * the hint and cancels the activity.
 */
fun FragmentActivity.registerForRequestSettingsPermissions(
    permissionFailHints: String,
    callback: (() -> Unit)? = null,
    hasPermissions: (() -> Boolean)? = null,
    action: (() -> Unit)? = null
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        callback?.invoke()
        val hasPermission = hasPermissions?.invoke() ?: false
        if (hasPermission) {
            action?.invoke()
        } else {
            BaseApp.getInstance().realContext.toast(permissionFailHints)
            finishWithResult(Activity.RESULT_CANCELED)
        }
    }
}

/**
 * Fragment counterpart of the settings launcher; the cancelled finish uses requireActivity, so the
 * fragment must still be attached.
 */
fun Fragment.registerForRequestSettingsPermissions(
    permissionFailHints: String,
    callback: (() -> Unit)? = null,
    hasPermissions: (() -> Boolean)? = null,
    action: (() -> Unit)? = null
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        callback?.invoke()
        val hasPermission = hasPermissions?.invoke() ?: false
        if (hasPermission) {
            action?.invoke()
        } else {
            BaseApp.getInstance().realContext.toast(permissionFailHints)
            requireActivity().finishWithResult(Activity.RESULT_CANCELED)
        }
    }
}

/**
 * Shows a ServerException's own message. Any other error shows resId, or the generic server error
 * string when none is passed.
 */
fun Result.Error.showToast(@StringRes resId: Int? = null) {
    if (exception is ServerException) {
        BaseApp.getInstance().realContext.toast(exception.messageF)
    } else {
        BaseApp.getInstance().realContext.toast(resId ?: R.string.nova_community_message_server_error)
    }
}

/**
 * Makes the same choice as Result.Error.showToast, but for a bare exception receiver.
 */
fun Exception.showToast(@StringRes resId: Int? = null) {
    if (this is ServerException) {
        BaseApp.getInstance().realContext.toast(this.messageF)
    } else {
        BaseApp.getInstance().realContext.toast(resId ?: R.string.nova_community_message_server_error)
    }
}

/**
 * A null text falls back to the generic server error string. The cached toast with the same text
 * is cancelled before the new one is shown, so identical messages don't queue up. Toasts with
 * different text are not cancelled.
 */
fun Context.toast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    val content = text ?: BaseApp.getInstance().getNormalString(R.string.nova_community_message_server_error)
    toastMap.get(content)?.get()?.cancel()
    val toast = Toast.makeText(this, content, duration)
    toastMap.put(content, WeakReference(toast))
    toast.show()
}

/**
 * Bypasses toastMap, so repeated calls with the same resource id queue separate toasts.
 */
fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

/**
 * Updates the page info in place only for a Success. Every other state passes through untouched,
 * and the same Result is returned for chaining.
 */
fun <T> Result<CommonListData<T>>.updatePage(page: Int, pageSize: Int): Result<CommonListData<T>> {
    if (this is Result.Success) {
        data.updatePageInfo(page, pageSize)
    }
    return this
}

/**
 * Null-safe variant that updates the page info in place and returns the same object, or null.
 */
fun <T> CommonListData<T>?.updatePage(page: Int, pageSize: Int): CommonListData<T>? {
    this?.apply {
        updatePageInfo(page, pageSize)
    }
    return this
}

/**
 * JvmOverloads gives Java callers overloads for the defaulted parameters. Navigation always
 * happens. The analytics event is logged only when referer or entryName is given, and the other
 * one may still be null in the event.
 */
@JvmOverloads
fun Context.viewUserProfile(userId: Long, referer: String? = null, entryName: String? = null) {
    val builder = TheRouter.build("profile/user")
        .withLong("key_user_id", userId)
    builder.navigation(this)
    if (referer == null && entryName == null) {
        return
    }

    LogEventUtils.logEvent(
        "logEventUserHomepageEntry",
        "screen_name" to referer,
        "userId" to userId,
        "entry_position" to entryName
    )
}

fun Context.viewUserProfile(user: UserInfo, referer: String, entryName: String) {
    viewUserProfile(user.id, referer, entryName)
}

/**
 * Plays the rotating progress animation of the [AlertDialog] while its window is attached
 * and pauses it when the window is detached.
 */
private fun AlertDialog?.addOnWindowAttachListener() {
    // Returns early when the dialog or its window is null. The progress view id comes from the
    // dialog library, so currentView is null for a dialog without that view.
    val decorView = this?.window?.decorView ?: return
    val currentView = decorView.findViewById<EffectiveAnimationView>(com.support.dialog.R.id.progress)
    decorView.viewTreeObserver?.addOnWindowAttachListener(
        object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {
                currentView?.playAnimation()
            }

            override fun onWindowDetached() {
                currentView.pauseAnimation()
            }
        }
    )
}

/**
 * Runs block only when both values are non-null and returns its result; otherwise it returns null.
 * For example, 1.bothNotNull("a") { n, s -> s + n } gives "a1".
 */
inline fun <A, B, R> A?.bothNotNull(other: B?, block: (A, B) -> R) = if (this != null && other != null) {
    block(this, other)
} else {
    null
}

/**
 * Builds the share text in one of two shapes. For H5 pages the title comes first, so ("News", "u")
 * gives "News u". Otherwise the text comes first and the title is bracketed unless its trimmed
 * form already starts with '[': "News" gives "u [News]", "[Hi]" stays "u [Hi]", and a null title
 * gives "u []".
 */
fun Context.callSystemShareForText(title: String?, text: String?, isH5: Boolean = false) {
    val intent = Intent(Intent.ACTION_SEND)
    val content = if (isH5) {
        "${title.orEmpty()} $text"
    } else {
        val ttl = title?.trim().let {
            // The untrimmed title is kept when the bracket check passes; trimming is used only for
            // the test.
            if (it != null && it.startsWith("[")) title else "[${title.orEmpty()}]"
        }
        "$text $ttl"
    }
    intent.putExtra(Intent.EXTRA_TEXT, content)
    intent.setType("text/plain")
    // createChooser always shows the system picker with the localized share title rather than
    // reusing a default app.
    startActivity(Intent.createChooser(intent, getString(R.string.nova_community_menu_share)))
}

/**
 * The clip is stored with an empty label. tips goes through the cached toast, so repeated copies
 * replace the earlier tip.
 */
fun Context.copy(string: String, tips: String) {
    getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("", string))
    toast(tips)
}

/**
 * uiMode also carries other bits, so the night bits are masked out before comparing with
 * UI_MODE_NIGHT_YES.
 */
fun Context.getDarkModeStatus(): Boolean {
    val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return mode == Configuration.UI_MODE_NIGHT_YES
}

/**
 * SpCookieStore is returned as an InMemoryCookieStore, so callers see one type whichever store is
 * chosen.
 */
fun createCookieStore(name: String, persistent: Boolean): InMemoryCookieStore {
    return if (persistent) {
        SpCookieStore(name)
    } else {
        InMemoryCookieStore(name)
    }
}

/**
 * Keeps a dialog visible for at least time milliseconds, counted from start, which is a
 * System.currentTimeMillis value. For example, shown at 1000 and asked to dismiss at 1100 with
 * time 300, the cost is 100, so dismissal waits 200 ms more on the app's main scope. Once 300 ms
 * have passed, it dismisses at once.
 */
fun Dialog.dismissAfter(start: Long, time: Long = 300) {
    val costTime = System.currentTimeMillis() - start
    if (costTime < time) {
        BaseApp.getInstance().mainScope.launch {
            delay(time - costTime)
            // The dialog may be dismissed elsewhere during the delay, so it is dismissed here only
            // if it is still showing.
            if (isShowing) {
                dismiss()
            }
        }
    } else {
        dismiss()
    }
}

/**
 * Rounds to the nearest pixel: 10dp at density 2.75 is 27.5 and becomes 28.
 */
fun Context.dp2px(dp: Float) = (dp * resources.displayMetrics.density).roundToInt()

/**
 * URL_SAFE alone leaves NO_WRAP and NO_PADDING unset, so long output gets line breaks and keeps
 * '=' padding.
 */
fun ByteArray.encodeBase64(flags: Int = Base64.URL_SAFE): String = Base64.encodeToString(this, flags)

/**
 * Encrypts the UTF-8 bytes of the string with an RSA public key built from getKeyText, then
 * encodes the result as URL-safe Base64. It returns null whenever encryptWithRSA does.
 */
fun String.encryptSSOid(): String? {
    val key = getKeyText()
    val publicKey = getRSAPublicKey(key)
    return this.toByteArray().encryptWithRSA(publicKey)?.encodeBase64()
}

/**
 * Applies [block] to the binding and then executes its pending bindings.
 */
inline fun <T : ViewDataBinding> T.executeAfter(block: T.() -> Unit) {
    // executePendingBindings applies the changes from block right away instead of on the next
    // frame, so the views are current when this returns.
    block()
    executePendingBindings()
}

/**
 * Enlarges the tap area by dp on every side through the parent's TouchDelegate. The work is posted
 * so it runs after layout, when getHitRect gives real bounds in the parent's coordinates. The
 * parent must be a View or the cast throws. A parent holds one delegate, so a later call for a
 * sibling replaces this one.
 */
fun View.expendTouchArea(dp: Float) {
    post {
        val parentView = parent as View
        val extendSizeInPx = context.dp2px(dp)
        val touchRect = Rect()
        getHitRect(touchRect)
        touchRect.top -= extendSizeInPx
        touchRect.left -= extendSizeInPx
        touchRect.right += extendSizeInPx
        touchRect.bottom += extendSizeInPx
        parentView.touchDelegate = TouchDelegate(touchRect, this)
    }
}

inline fun EditText.filterByEmoji() {
    // The class matches every code point above U+FFFF, such as many emoji. An insertion containing
    // any such character is dropped whole by returning "", and returning null accepts every other
    // insertion unchanged. Assigning filters replaces every filter set earlier, such as a length
    // limit.
    val emoji = Pattern.compile("[^\u0000-\uFFFF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            if (emoji.matcher(source).find()) {
                return@InputFilter ""
            }
            null
        }
    )
}

/**
 * Drops entries whose value is null and rebuilds the rest into a new map with the non-null value
 * type.
 */
inline fun <K, V : Any> Map<out K, V?>.filterNotNullValues(): Map<K, V> {
    return mapNotNull { it.value?.run { it.key to this } }.toMap()
}

fun String.filterUrlForString(): String {
    if (length == 0) {
        return ""
    }
    try {
        val pattern = Pattern.compile(URL_REGEX)
        val match = pattern.matcher(this)
        if (match.find()) {
            return match.group()
        }
    } catch (e: Exception) {
        LogUtils.e("filterUrlForString", "filterUrlForString error", e)
    }
    return this
}

/**
 * Returns the first element matching predicate together with its index, or null when nothing
 * matches or the list is empty.
 */
inline fun <T> List<T>.findIndexed(predicate: (T) -> Boolean): Pair<T, Int>? {
    for (index in indices) {
        val value = this@findIndexed[index]
        if (predicate(value)) {
            return value to index
        }
    }
    return null
}

/**
 * Unwraps ContextWrapper layers until an Activity appears. A context that is neither, such as the
 * base context under the application, gives null, and so does null.
 */
fun Context?.getActivity(): Activity? {
    var context = this
    while (context != null) when (context) {
        is Activity -> return context
        is ContextWrapper -> context = context.baseContext
        else -> return null
    }
    return null
}

/**
 * Reads the label from the receiver's application info; it is null only when the package isn't
 * found.
 */
val Context.applicationName: String?
    get() = try {
        val pm = packageManager
        val packageInfo = pm.getApplicationInfo(packageName, 0)
        pm.getApplicationLabel(packageInfo).toString()
    } catch (_: PackageManager.NameNotFoundException) {
        LogUtils.w(TAG, "Couldn't get name info for package name: $packageName")
        null
    }

/**
 * Resolves the theme attribute to a resource id, then reads the same attribute from that
 * resource's styled attributes. A colour that can't be read returns -1, which as an ARGB int is
 * opaque white. The typed array is recycled after the read.
 */
fun Context.getAttrColor(attrId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrId, typedValue, true)
    val colorAttrs = intArrayOf(attrId)
    val ta = obtainStyledAttributes(typedValue.resourceId, colorAttrs)
    return ta.getColor(0, -1).apply {
        ta.recycle()
    }
}

/**
 * For store requests, returns a wrapper with an English locale. A copy of the configuration from
 * resources is modified before the new context is created.
 */
fun getContextForStoreSDK(ctx: Context?): Context? {
    // Only store requests are rewrapped; otherwise ctx is returned as given, null included. A null
    // ctx falls back to the application. The primary locale and the locale list are both set to
    // English alone.
    if (OPRequestUtils.isFromStore()) {
        val context = ctx ?: BaseApp.getInstance().realApplication
        val configuration = Configuration(context.resources.configuration)
        val locale = Locale.ENGLISH
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        val englishContext = context.createConfigurationContext(configuration)
        return ContextWrapper(englishContext)
    } else {
        return ctx
    }
}

fun getCopyrightStatement(context: Context, years: Int): String {
    return if (Config.isExportApp()) {
        context.getString(R.string.copyright_statement_global, years)
    } else {
        context.getString(R.string.copyright_statement, years)
    }
}

/**
 * Lets callers write String.empty for the empty string.
 */
val String.Companion.empty: String get() = ""

/**
 * file URIs use their last path segment directly. Other schemes query the provider's DISPLAY_NAME.
 * A missing column, a null value or an empty cursor falls back to lastPathSegment, while a null
 * cursor or any thrown exception gives null.
 */
fun Uri.getFileName(context: Context): String? = when (scheme) {
    ContentResolver.SCHEME_FILE -> lastPathSegment
    else -> try {
        val resolver = context.contentResolver
        resolver.query(this, null, null, null, null)?.use { cursor ->
            (if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index > -1) {
                    cursor.getString(index)
                } else {
                    null
                }
            } else {
                null
            } ?: lastPathSegment)
        }
    } catch (_: Exception) {
        null
    }
}

/**
 * Formats a counter, for example getFormatLimitContent(12, 100) gives "12/100".
 */
fun getFormatLimitContent(length: Int, limit: Int): String = "$length/$limit"

/**
 * A null URL or a zero dimension returns the URL unchanged. For WebP, one factor shrinks both
 * sides to fit the limit and never enlarges them: 32766x1000 gives scale 0.5 and w_16383,h_500,
 * while 800x600 keeps scale 1. The instruction goes in the x-ocs-process query parameter, which
 * appendQueryParameter encodes.
 */
fun String?.getImageScaleUrl(imageWidth: Int, imageHeight: Int, webp: Boolean = true): String? {
    var newUrl = this
    if (this != null && imageWidth != 0 && imageHeight != 0) {
        var scale = 1F
        if (webp) {
            // WebP图最大是16383*16383，超过这个大小，无法编码
            val scaleX = 16383F / imageWidth
            val scaleY = 16383F / imageHeight
            scale = scaleX.coerceAtMost(scaleY)
            scale = scale.coerceAtMost(1.0F)
        }

        val scaleTargetWidth = imageWidth * scale
        val scaleTargetHeight = imageHeight * scale
        val queryString = "image/resize,limit_1,w_${scaleTargetWidth.toInt()},h_${scaleTargetHeight.toInt()}" +
            if (webp) "/format,webp" else ""
        newUrl =
            Uri.parse(this).buildUpon().appendQueryParameter("x-ocs-process", queryString).build().toString()
    }

    return newUrl
}

/**
 * With a size, this delegates to getImageScaleUrl with WebP on. Without one, it appends only the
 * WebP format instruction, with no resize.
 */
fun String?.getImageScaleWebPUrl(size: Size?): String? =
    if (size != null) {
        getImageScaleUrl(size.width, size.height, true)
    } else {
        this?.run {
            val queryString = "image/format,webp"
            Uri.parse(this).buildUpon().appendQueryParameter("x-ocs-process", queryString)
                .build()
        }.toString()
    }

/**
 * Only content URIs are queried, reading integer width and height columns from the first row;
 * every other scheme gives 0x0. A missing column, an empty cursor or a null cursor each hit a !!,
 * and the catch turns them into 0x0 as well.
 */
fun Uri.getImageSize(context: Context): Size = when (scheme) {
    ContentResolver.SCHEME_CONTENT -> try {
        val resolver = context.contentResolver
        resolver.query(this, null, null, null, null)?.use { cursor ->
            (if (cursor.moveToFirst()) {
                Size(
                    run {
                        val index = cursor.getColumnIndex("width")
                        if (index > -1) {
                            cursor.getInt(index)
                        } else {
                            null
                        }
                    }!!,
                    run {
                        val index = cursor.getColumnIndex("height")
                        if (index > -1) {
                            cursor.getInt(index)
                        } else {
                            null
                        }
                    }!!
                )
            } else {
                null
            })
        }!!
    } catch (_: Exception) {
        Size(0, 0)
    }

    else -> Size(0, 0)
}

/**
 * Reads the encrypted value stored under k2 and keeps its second ':'-separated segment. A value
 * without ':' throws inside the try, and any exception yields an empty string.
 */
private fun getKeyText(): String =
    try {
        val context = BaseApp.getInstance().realApplication
        val key = DataStore.getStringEncrypt(
            context,
            k2,
            ""
        )
        key.split(":")[1]
    } catch (_: Exception) {
        ""
    }

/**
 * Null, zero and negative counts give null, so no label is shown. Otherwise the plural resource is
 * formatted with the count, which picks the plural form.
 */
fun Int?.getLikeCount(): String? {
    return if (this != null && this > 0) {
        BaseApp.getInstance().getQuantityString(R.plurals.nova_community_like_count, this, this)
    } else {
        null
    }
}

/**
 * Never null: a throwable without a message reads as FALLBACK_ERROR_MESSAGE.
 */
val Throwable.messageF: String
    get() = message ?: FALLBACK_ERROR_MESSAGE

/**
 * The JvmName annotations keep the property getter, this extension and the top-level function
 * apart, since all three would otherwise compile to getMessageF(Throwable).
 */
@JvmName("getMessageFOf")
fun Throwable.getMessageF(): String = messageF

@JvmName("messageFOf")
fun getMessageF(e: Throwable): String = e.messageF

/**
 * 根据文件名判断媒体类型
 */
fun String.getMimeTypeFromExtension(): String {
    // Uses the text after the last dot, so "a.tar.gz" looks up "gz", and a name without a dot
    // skips the lookup.
    var type: String? = null
    val firstExtPos = lastIndexOf('.')
    if (firstExtPos >= 0) {
        val extension = substring(firstExtPos + 1)
        val map = MimeTypeMap.getSingleton()
        type = map.getMimeTypeFromExtension(extension)
    }
    // 如果无法确定文件的类型，则用以下类型表示：application/octet-stream
    if (type == null) {
        type = "application/octet-stream"
    }
    return type
}

/**
 * Reads a boolean resource that can differ by configuration qualifier; a missing resource counts
 * as false.
 */
val Context.useLargeLayout: Boolean
    get() = try {
        resources.getBoolean(R.bool.config_useLargeLayout)
    } catch (_: Resources.NotFoundException) {
        false
    }

/**
 * Does nothing outside export builds. The main activity gets "reLaunch" when the debug gateway
 * list has more than one entry, and "reCreate" otherwise.
 */
fun gotoMainPageForExportApp(context: Context) {
    if (!Config.isExportApp()) {
        return
    }
    context.toast(R.string.nova_community_site_selection_success_tips)

    val state = if (Config.getDebugGatewayUrlForDataStore().size > 1) "reLaunch" else "reCreate"
    val builder = TheRouter.build("main/activity").withString("key_site_change_state", state)
    builder.navigation(context)
}

/**
 * Delegates to handleTokenInvalid, so Kotlin receivers and Java callers share one path.
 */
fun UnauthorizedException.handle() {
    handleTokenInvalid(this)
}

/**
 * Skipped entirely for store requests. Otherwise the exception message is passed to the
 * AccountService in a Bundle under "message"; nothing happens when that service isn't available.
 */
fun handleTokenInvalid(e: UnauthorizedException) {
    if (!OPRequestUtils.isFromStore()) {
        val service = BaseApp.getInstance()
            .getCommunityService("AccountService")
        service?.process(
            Bundle().apply {
                putString("message", e.message)
            }
        )
    }
}

/**
 * Runs logout with a fresh UnauthorizedException and no extra work, so it ends in
 * handleTokenInvalid on the main thread.
 */
fun handleLogOutForThirdLib() {
    logout(UnauthorizedException())
}

/**
 * A logged-in user is logged out first and sent to login from the main-thread step; otherwise the
 * login screen opens straight away on the main thread. The cast throws if the stored value isn't a
 * Boolean.
 */
fun handleLoginForThirdLib() {
    @Suppress("UNCHECKED_CAST")
    val isLogin = DataStore.get("already_logged", false) as Boolean
    if (isLogin) {
        logout(UnauthorizedException(), mainLock = {
            jumpToLogin()
        })
    } else {
        switchToMainThread {
            jumpToLogin()
        }
    }
}

/**
 * Order matters here. block runs on the IO dispatcher, then mainLock and finally
 * handleTokenInvalid run on Main, so mainLock always comes before the account service call. The
 * work is launched in the application scope, so it outlives the screen that started it, and this
 * function returns without waiting for it.
 */
fun logout(e: UnauthorizedException, block: (() -> Unit)? = null, mainLock: (() -> Unit)? = null) {
    BaseApp.applicationScope.launch {
        withContext(Dispatchers.IO) {
            block?.invoke()
        }
        withContext(Dispatchers.Main) {
            mainLock?.invoke()
            handleTokenInvalid(e)
        }
    }
}

/**
 * Needs a current activity to navigate from; when there is none, the call does nothing.
 */
private fun jumpToLogin() {
    BaseApp.getInstance().currentActivity?.also {
        val builder = TheRouter.build("transfer/login")
        builder.navigation(it)
    }
}

/**
 * Reads a stored flag; when it is absent, the result is false.
 */
fun hasTestToken(): Boolean {
    @Suppress("UNCHECKED_CAST")
    return DataStore.get("key_test_token", false) as Boolean
}

/**
 * Each of these account queries answers false when the AccountService can't be obtained.
 */
fun isHasAccountAppForExport(): Boolean {
    val service = BaseApp.getInstance().getCommunityService("AccountService")
    return service?.isHasAccountApp() ?: false
}

fun isUserOfUS(): Boolean {
    val service = BaseApp.getInstance().getCommunityService("AccountService")
    return service?.isUserOfUS() ?: false
}

fun isWebLogin(): Boolean {
    val service = BaseApp.getInstance().getCommunityService("AccountService")
    return service?.isWebLogin() ?: false
}

/**
 * Compares the device brand string with a fixed name, ignoring case.
 */
fun isOnePlusBrand(): Boolean = "OnePlus".equals(Build.BRAND, ignoreCase = true)

/**
 * True when at least one of the permissions is granted, and false for an empty list.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    return permissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
}

/**
 * Below API 33 this returns false without checking, as POST_NOTIFICATIONS exists only from that
 * level.
 */
fun hasPushPermission(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(
            BaseApp.getInstance().realApplication,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Both ends are inclusive, so 1..3 and 3..5 intersect, while 1..2 and 3..4 don't.
 */
fun IntRange.isIntersectWith(range: IntRange): Boolean {
    return !(this.last < range.first || range.last < this.first)
}

/**
 * With hasLocalSettings the global settings are skipped, and a null or empty global set also falls
 * back to the Config set. Each pattern must match the whole URI string, not just part of it.
 */
fun isStoreUri(uri: Uri?, hasLocalSettings: Boolean = false): Boolean {
    if (uri == null) return false
    val storeLinkSet = if (hasLocalSettings) {
        null
    } else {
        BaseApp.getGlobalPresenter().globalSettings?.getStoreLinkSet()
    }.takeIf {
        !it.isNullOrEmpty()
    } ?: Config.getInstance().storeLinkSet
    return storeLinkSet?.any { it.matcher(uri.toString()).matches() } == true
}

/**
 * True only for a web login with a logged-in user and no old account token.
 */
fun isJumpToStoreLink(): Boolean = isWebLogin() && BaseApp.getInstance().isLoggedIn && OPRequestUtils.getAccountOldToken().isNullOrEmpty()

/**
 * Takes Any so callers can pass untyped data; anything other than UserInfo is ignored.
 */
fun setDirectUserInfoForFirstLogin(user: Any) {
    if (user is UserInfo) {
        val app = BaseApp.getInstance()
        user.also {
            app.loginUser = it
        }
    }
}

/**
 * Adds 0.5 before truncating, to round to the nearest value: 28px at density 2.75 is 10.18 and
 * gives 10. The context argument is unused; the receiver's metrics are used instead.
 */
fun Context.px2dp(context: Context, pxValue: Float): Int = (pxValue / resources.displayMetrics.density + 0.5f).toInt()

/**
 * Extension point that provides a convenient way to run blocks of code only when the application
 * is in debug mode. This function simplifies the conditional execution of debug-specific code
 * by checking the application's debug status before executing the provided block.
 *
 * Use this function when you need to perform actions that should only occur during development,
 * such as logging, displaying debug information, or executing testing code.
 *
 * Example:
 * ```
 * context.runIfDebuggable {
 *     // This code only runs when the app is in debug mode
 *     Log.d(TAG, "Debug information here")
 * }
 * ```
 *
 * @param block Function to be executed only when the application is in debug mode
 * @see isDebuggable
 */
fun Context.runIfDebuggable(block: () -> Unit) {
    if (isDebuggable()) {
        block()
    }
}

/**
 * Every click within timeoutMillis of the last accepted click is ignored, and ignored clicks don't
 * extend the window. With 500 ms, clicks at 1000, 1400 and 1600 ms uptime fire, drop and fire. The
 * time is kept in the listener object, so each view has its own.
 */
fun View.setDebounceOnClickListener(
    timeoutMillis: Long = 500L,
    listener: View.() -> Unit
) {
    setOnClickListener(
        object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                val uptimeMillis = SystemClock.uptimeMillis()
                if (uptimeMillis - mLastClickTime > timeoutMillis) {
                    mLastClickTime = SystemClock.uptimeMillis()
                    listener()
                }
            }
        }
    )
}

/**
 * Treats two selections of the same tab less than 200 ms apart as a double click. Both
 * onTabSelected and onTabReselected count, because a second tap on a tab that was just selected
 * arrives as a reselect.
 */
fun COUITabLayout.setOnTabDoubleClickListener(
    block: (tab: COUITab) -> Unit
) {
    addOnTabSelectedListener(
        object : COUITabLayout.OnTabSelectedListener {
            private var tabClickedTime: Pair<COUITab, Long>? = null

            private fun internalOnTabSelected(tab: COUITab) {
                if (tabClickedTime?.first == tab &&
                    SystemClock.elapsedRealtime() - (tabClickedTime?.second ?: 0L) < 200
                ) {
                    // Clearing the pair makes a third quick tap start a new sequence instead of
                    // firing again.
                    tabClickedTime = null

                    block(tab)
                } else {
                    tabClickedTime = tab to SystemClock.elapsedRealtime()
                }
            }

            override fun onTabReselected(tab: COUITab?) {
                tab?.run(::internalOnTabSelected)
            }

            override fun onTabSelected(tab: COUITab?) {
                tab?.run(::internalOnTabSelected)
            }

            override fun onTabUnselected(tab: COUITab?) {
                // Do nothing.
            }
        }
    )
}

/**
 * FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set because
 * statusBarColor takes effect only when the window draws the bar background itself.
 */
fun AppCompatActivity.setStatusBarBackground(@ColorInt color: Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

fun AppCompatActivity.setStatusBarBackgroundRes(@ColorRes colorRes: Int) {
    setStatusBarBackground(ContextCompat.getColor(this, colorRes))
}

/**
 * Sets whether the status bar should use a light appearance.
 *
 * @param lightStatusBar whether the status bar should be light; null follows the dark mode setting.
 */
fun Activity.setLightStatusBar(lightStatusBar: Boolean?) {
    // A null argument makes the bar light in day mode and dark in night mode.
    val insets = WindowCompat.getInsetsController(window, window.decorView)
    insets.isAppearanceLightStatusBars = lightStatusBar ?: !getDarkModeStatus()
}

/**
 * Sets whether the activity should be full screen.
 *
 * @param fullScreen whether the activity should be full screen.
 */
fun Activity.setFullScreen(fullScreen: Boolean) {
    // Uses the compat insets controller, so the same hide, show and behavior calls apply across
    // API levels.
    val insets = WindowCompat.getInsetsController(window, window.decorView)
    if (fullScreen) {
        insets.hide(WindowInsetsCompat.Type.systemBars())
        // The "sticky immersive" mode: a swipe shows the system bars transiently.
        insets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        insets.show(WindowInsetsCompat.Type.systemBars())
        // Restore the default system bar behavior.
        insets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
    }
}

// Invokes block on a second click within 0.2 seconds
fun View.setTopWidgetDoubleClick(block: () -> Unit) {
    // A third click inside the window fires block again, because each click sets the flag again.
    // Calling this replaces any earlier click listener on the view.
    var refBoolean = false
    this.setOnClickListener {
        if (refBoolean) block.invoke()
        refBoolean = true
        this.postDelayed({
            refBoolean = false
        }, 200L)
    }
}

/**
 * Compares ignoring case, so an upper-case expected hash matches the lowercase hex; a failed hash
 * is null and never matches.
 */
suspend fun File.verifySHA256(value: String): Boolean = value.equals(sha256(), ignoreCase = true)

/**
 * Opens the file inside runCatching, so a missing or unreadable file is logged and gives null; use
 * closes the file stream afterwards.
 */
suspend fun File.sha256(): String? =
    withContext(Dispatchers.IO) {
        runCatching {
            FileInputStream(this@sha256).use { calculateHash(it) }
        }.getOrElse {
            Timber.tag("sha256").e(it)
            null
        }
    }

/**
 * Show a loading dialog with a rotating icon.
 *
 * @return The dialog.
 */
fun Activity.showLoadingDialog(): Dialog {
    // The rotating dialog style supplies the progress view that addOnWindowAttachListener
    // animates; the dialog is already showing when it is returned.
    return COUIAlertDialogBuilder(
        this,
        com.support.dialog.R.style.COUIAlertDialog_Rotating
    )
        .setTitle(R.string.nova_community_loading)
        .show().apply {
            addOnWindowAttachListener()
        }
}

/**
 * Null input gives null; any other string, empty included, becomes a UserTagVO.
 */
fun String?.toUserTag(): UserTagVO? {
    return this?.let {
        UserTagVO(this)
    }
}

/**
 * applyDimension with SP follows the user's font scale. The result is truncated, so 38.5 becomes
 * 38.
 */
fun Context.sp2px(sp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Same test as ifAlive, returned as a plain Boolean for a non-null activity.
 */
fun Activity.isAlive(): Boolean = !isDestroyed && !isFinishing

/**
 * Tests the debuggable bit in the installed app's flags, which comes from the manifest rather than
 * from run time.
 */
fun Context.isDebuggable(): Boolean =
    0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

/**
 * String.format widens a negative Byte by 256, so -1 prints "ff" rather than "-1", and the bytes
 * 0x0a, 0xff give "0aff".
 */
fun ByteArray.hex(): String = joinToString("") { "%02x".format(it) }
fun String.toHttps(): String {
    return when {
        startsWith("https://") -> {
            this
        }

        startsWith("http://") -> {
            replace("http://", "https://")
        }

        else -> {
            this.let { "https://$it" }
        }
    }
}

/**
 * The same drawable serves as placeholder and error image. With a callback the request gets a
 * GlideDrawableListener before into; without one it loads directly.
 */
fun ImageView.load(url: String?, callback: ((Drawable) -> Unit)? = null) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
        )
        .error(R.drawable.bg_default_image_place_holder)
        .placeholder(R.drawable.bg_default_image_place_holder)
        .also {
            if (callback != null) {
                it.listener(GlideDrawableListener(callback)).into(this)
            } else {
                it.into(this)
            }
        }
}

/**
 * Converts in the device's default time zone, so the same Date can give different days on devices
 * in different zones.
 */
fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
