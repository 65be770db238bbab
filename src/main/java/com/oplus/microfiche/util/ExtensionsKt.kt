/*
 * Extension helpers used across the UI: Glide image loading with a shared placeholder, toasts,
 * finishing an activity with a result, permission checks and opening the app's system settings
 * page. The selection flow turns a MediaSelectionTracker's observer callbacks into a Flow that
 * stays registered only while it is being collected.
 */
package com.oplus.microfiche.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.oplus.microfiche.R
import com.oplus.microfiche.ui.selection.MediaSelectionTracker
import com.oplus.microfiche.ui.selection.SelectionTracker

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The if-expression yields one of two Glide request builders, so placeholder and into apply to
 * whichever branch ran; asBitmap makes an animated GIF show only its first frame.
 */
fun ImageView.load(uri: Uri, staticGif: Boolean = false) {
    if (staticGif) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
    } else {
        Glide.with(this)
            .load(uri)
    }
        .placeholder(R.drawable.ic_album_placeholder)
        .into(this)
}

/**
 * Returns the Toast after showing it, so the caller can cancel it early.
 */
fun Context.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast {
    return Toast.makeText(this, text, duration).apply { show() }
}

fun Context.toast(
    @StringRes resId: Int,
    duration: Int = Toast.LENGTH_SHORT
): Toast {
    return Toast.makeText(this, resId, duration).apply { show() }
}

fun ImageView.load(url: String, staticGif: Boolean = false) {
    if (staticGif) {
        Glide.with(this)
            .asBitmap()
            .load(url)
    } else {
        Glide.with(this)
            .load(url)
    }
        .placeholder(R.drawable.ic_album_placeholder)
        .into(this)
}

/**
 * The result is set before finish so that it reaches the caller; a null data uses the overload
 * that sends only the code.
 */
fun Activity.finishWithResult(resultCode: Int, data: Intent? = null) {
    if (data == null) {
        setResult(resultCode)
    } else {
        setResult(resultCode, data)
    }

    finish()
}
    
/**
 * Each collector registers its own observer and gets a fresh copy of the selection on every
 * change; nothing is emitted before the first change, and awaitClose removes the observer when
 * collection stops.
 */
val <K> MediaSelectionTracker<K>.selectedMediasFlow: Flow<List<K>>
    get() = callbackFlow {
        val observer: SelectionTracker.SelectionObserver<K> = 
            object : SelectionTracker.SelectionObserver<K>() {
            override fun onSelectionChanged() {
                trySend(selection.toList())
            }

        }
        addObserver(observer)
        awaitClose { removeObserver(observer)}
    }

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

// True as soon as at least one of the given permissions is granted
fun Context.hasPermissions(vararg permissions: String): Boolean {
    // Once granted is true, the || skips further permission lookups, though fold still walks the
    // whole array; with no permissions the result is false.
    return permissions.fold(false) { granted, permission ->
        granted || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}

fun Activity.launchPermissionSettings(requestCode: Int = -1) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", packageName, null)
    }
    // A negative code, such as the default -1, opens settings without expecting a result.
    if (requestCode >= 0) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}
