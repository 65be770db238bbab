/*
 * Lets an activity or fragment open the system content picker through the GetContent contract and
 * reports the chosen item to a SelectFileCallback. Launchers and callbacks sit in two maps keyed
 * by the host's hashCode() as a string. register must therefore run for a host before openSelector
 * can find its launcher, and unregister drops both entries. When the picker returns, the
 * launcher's result lambda finds the callback by the same key and resolves a file path through
 * UriUtils. It then calls success, or calls fail when no uri came back.
 */
package com.heytap.store.platform.web

import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.heytap.store.platform.listener.SelectFileCallback
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.UriUtils
import org.json.JSONObject

object FileSelectorManager {

    private const val TAG = "FileSelectorUtil"
    /**
     * One launcher per host, keyed by hashCode().toString(); register adds one only when the key
     * is missing, so registering the same host twice keeps the first launcher.
     */
    private var launchers: MutableMap<String,ActivityResultLauncher<String>> = mutableMapOf()
    /**
     * Stays null until the first openSelector; it holds the callback to answer when a host's
     * picker returns, and a later openSelector for the same key replaces it.
     */
    private var callbacks: MutableMap<String,SelectFileCallback>?=null


    /**
     * The lambda reads the callback when the result arrives, not at registration, so it answers
     * whichever callback the latest openSelector stored for this activity's key.
     */
    private fun create(activity: AppCompatActivity): ActivityResultLauncher<String>{
        return activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val callback = callbacks?.get(activity.hashCode().toString())
            if (uri!=null){
                val pathFromURI = UriUtils.getFilePathFromURI(activity, uri)
                LogUtils.d(TAG,"uri=$uri")
                LogUtils.d(TAG,"pathFromURI=$pathFromURI")
                callback?.success(uri,pathFromURI)
            }else{
                // A null uri, as when the picker is closed without a choice, goes to fail with an
                // empty JSON object.
                callback?.fail(JSONObject(),"uri is empty")
            }
        }
    }

    /**
     * AndroidX throws if registerForActivityResult is called once the lifecycle has reached
     * STARTED, so this has to run early, for example in onCreate.
     */
    fun register(context: AppCompatActivity) {
      if (launchers.isEmpty()){
          val create = create(context)
          launchers.put(context.hashCode().toString(), create)
      }else{
          if (launchers[context.hashCode().toString()]==null){
              val create = create(context)
              launchers.put(context.hashCode().toString(), create)
          }
      }
    }


    fun unregister(context: AppCompatActivity) {
        unregister(context.hashCode().toString())
    }


    private fun create(activity: Fragment): ActivityResultLauncher<String>{
        return activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val callback = callbacks?.get(activity.hashCode().toString())
            if (uri!=null){
                // The fragment has to be attached when the result arrives, since requireContext
                // throws otherwise.
                val pathFromURI = UriUtils.getFilePathFromURI(activity.requireContext(), uri)
                LogUtils.d(TAG,"uri=$uri")
                LogUtils.d(TAG,"pathFromURI=$pathFromURI")
                callback?.success(uri,pathFromURI)
            }else{
                callback?.fail(JSONObject(),"uri is empty")
            }
        }
    }

    fun register(context: Fragment) {
        if (launchers.isEmpty()){
            launchers= mutableMapOf()
            val create = create(context)
            launchers.put(context.hashCode().toString(), create)
        }else{
            if (launchers[context.hashCode().toString()]==null){
                val create = create(context)
                launchers.put(context.hashCode().toString(), create)
            }
        }
    }


    fun unregister(context: Fragment) {
        unregister(context.hashCode().toString())
    }

    /**
     * Removes the launcher from the map, unregisters it from the result registry and drops any
     * pending callback; an unknown key changes nothing.
     */
    private fun unregister(key:String) {
        val launcher = launchers[key]
        if (launcher!=null){
            launchers.remove(key)
        }
        launcher?.unregister()
        if (callbacks?.get(key)!=null){
            callbacks?.remove(key)
        }
    }



    fun openSelector(context: AppCompatActivity, type:String,callback :SelectFileCallback) {
        openSelector(context.hashCode().toString(),type, callback)
    }

    fun openSelector(context: Fragment,type:String,callback :SelectFileCallback) {
        openSelector(context.hashCode().toString(),type, callback)
    }

    /**
     * The callback is stored first, so even the failing paths below leave it in the map until
     * unregister removes it.
     */
    private fun openSelector(key: String,type:String,callback :SelectFileCallback) {
        if (callbacks!=null&&callbacks?.isNotEmpty()==true){
            callbacks?.put(key,callback)
        }else{
            callbacks = mutableMapOf()
            callbacks?.put(key,callback)
        }
       // An empty map means no host has registered, so the passed callback is failed directly; a
       // non-empty map without this key fails through the stored callback, which is the same
       // object.
       if (launchers.isNotEmpty()){
           val launcher = launchers[key]
           val selectorCallbackNew = callbacks?.get(key)
           if (launcher != null) {
               try {
                   if (TextUtils.isEmpty(type)){
                       launcher.launch("*/*")
                   }else{
                       launcher.launch(type)
                   }
               }catch (e:Exception){
                   LogUtils.d(TAG,"openSelector fail")
                   selectorCallbackNew?.fail(JSONObject(),"type error")
               }
           }else{
               selectorCallbackNew?.fail(JSONObject(),"Please initialize first")
           }
       }else{
           callback.fail(JSONObject(),"Please initialize first")
       }
    }
}
