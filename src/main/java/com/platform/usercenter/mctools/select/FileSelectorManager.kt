/*
 * Keeps one GetContent picker launcher and one result callback per activity or fragment, both
 * keyed by the host's hashCode string. register must run while the host can still call
 * registerForActivityResult, which AndroidX requires before the host reaches STARTED. openSelector
 * stores the callback and launches the picker. When a result arrives, the handler looks up the
 * callback by the same key, copies the picked content to a local file through UriUtils, and
 * reports the uri and the path. unregister detaches the launcher and drops both entries, so a
 * later result finds no callback.
 */
package com.platform.usercenter.mctools.select

import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.platform.usercenter.mctools.log.McLogUtil
import com.platform.usercenter.mctools.select.callback.SelectFileCallback
import org.json.JSONObject

object FileSelectorManager {

    private const val TAG = "FileSelectorUtil"

    /**
     * Created lazily by openSelector and uses the same hashCode keys as launchers. Only one
     * callback is kept per host, and the newest one wins.
     */
    private var callbacks: MutableMap<String, SelectFileCallback>? = null

    private var launchers: MutableMap<String, ActivityResultLauncher<String>> = mutableMapOf()

    /**
     * The lambda runs when the picker returns, so it reads whichever callback openSelector stored
     * most recently for this activity.
     */
    private fun create(context: AppCompatActivity): ActivityResultLauncher<String> {
        return context.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val selectFileCallback: SelectFileCallback? = callbacks?.get(context.hashCode().toString())
            if (uri != null) {
                //将将uri转为真实路径并复制到指定文件夹
                val path = UriUtils.getFilePathFromURI(context, uri)
                McLogUtil.d(TAG, "uri=$uri")
                McLogUtil.d(TAG, "pathFromURI=$path")
                // success is still called when path is null, which happens if the uri has no
                // usable file name or the copy produced no file.
                selectFileCallback?.success(uri, path)
            } else {
                //文件获取失败
                selectFileCallback?.fail(JSONObject(),"uri is empty")
            }
        }
    }

    /**
     * This matches the activity version, except that requireContext throws if the fragment is no
     * longer attached when the result arrives.
     */
    private fun create(context: Fragment): ActivityResultLauncher<String> {
        return context.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val selectFileCallback: SelectFileCallback? = callbacks?.get(context.hashCode().toString())
            if (uri != null) {
                val path = UriUtils.getFilePathFromURI(context.requireContext(), uri)
                McLogUtil.d(TAG, "uri=$uri")
                McLogUtil.d(TAG, "pathFromURI=$path")
                selectFileCallback?.success(uri, path)
            } else {
                //文件获取失败
                selectFileCallback?.fail(JSONObject(),"uri is empty")
            }
        }
    }

    fun register(context: AppCompatActivity) {
        // Both branches add a launcher only when this host has none, so calling register again for
        // the same host leaves the existing launcher in place.
        if (launchers.isEmpty()) {
            val create = create(context)
            launchers[context.hashCode().toString()] = create
        } else {
            val create = launchers[context.hashCode().toString()]
            if (create == null) {
                val newCreate = create(context)
                launchers[context.hashCode().toString()] = newCreate
            }
        }
    }

    fun register(context: Fragment) {
        if (launchers.isEmpty()) {
            launchers = mutableMapOf()
            val create = create(context)
            launchers[context.hashCode().toString()] = create
        } else {
            val create = launchers[context.hashCode().toString()]
            if (create == null) {
                val newCreate = create(context)
                launchers[context.hashCode().toString()] = newCreate
            }
        }
    }

    fun openSelector(context: AppCompatActivity, type: String, callback: SelectFileCallback) {
        openSelector(context.hashCode().toString(), type, callback)
    }

    fun openSelector(context: Fragment, type: String, callback: SelectFileCallback) {
        openSelector(context.hashCode().toString(), type, callback)
    }

    /**
     * The public overloads reduce the host to its hashCode string, so this method must use the
     * same key that register used.
     */
    private fun openSelector(key: String, type: String, selectFileCallback: SelectFileCallback) {
        // The callback is stored before any check. It therefore replaces an earlier one for this
        // host even when the launch below fails.
        if (callbacks.isNullOrEmpty()) {
            callbacks = mutableMapOf()
            callbacks?.put(key, selectFileCallback)
        } else {
            callbacks?.put(key, selectFileCallback)
        }
        // This only catches the case where nothing is registered at all. If other hosts are
        // registered but this one is not, the elvis branch at the end reports the failure instead.
        if (launchers.isEmpty()) {
            //没注册，抛回调
            selectFileCallback.fail(JSONObject(), "Please initialize first")
            return
        }

        val launcher = launchers[key]
        val callback = callbacks?.get(key)

        launcher?.let {
            try {
                if (TextUtils.isEmpty(type)) {
                    it.launch("*/*")
                } else {
                    it.launch(type)
                }
            } catch (e: Exception) {
                McLogUtil.d(TAG, "openSelector fail")
                callback?.fail(JSONObject(), "type error")
            }
        } ?: callback?.fail(JSONObject(), "Please initialize first")

    }

    fun unregister(context: AppCompatActivity) {
        unregister(context.hashCode().toString())
    }

    fun unregister(context: Fragment) {
        unregister(context.hashCode().toString())
    }

    /**
     * unregister() detaches the launcher from the host's result registry. Removing the callback
     * means a late result only reaches a null callback.
     */
    private fun unregister(key: String) {
        val remove = launchers[key]
        remove?.let {
            launchers.remove(key)
        }
        remove?.unregister()
        val removeCallback = callbacks?.get(key)
        removeCallback?.let {
            callbacks?.remove(key)
        }

    }
}
