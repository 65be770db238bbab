/*
 * Shows the system share chooser from a headless fragment and reports whether the chooser appeared
 * and which target the user picked. perform adds the fragment to the activity, registers a
 * receiver for a package-specific action, and launches a chooser whose IntentSender sends that
 * broadcast when a target is chosen. onPause marks the panel as shown, and when the chooser
 * returns, the listener gets that flag and the fragment detaches itself. onDetach unregisters the
 * launcher and releases the receiver; the listener is set only through newInstance.
 */
package com.heytap.store.base.core.datareport

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 使用Fragment拉起一个分享面板，监听它的PauseEvent，从而判断面板是否拉起成功
 */
class ActivityResultFragment : Fragment() {

    /**
     * Registered in onCreate, so it is null before the fragment is created and again after
     * onDetach.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * The chooser covering the host activity pauses this fragment, so a true value here tells the
     * result callback the panel really appeared.
     */
    private var sharePanelShowed = false
    private var listener: ISystemShareEvent? = null
    /**
     * The receiver and the context it was registered on are kept together so releaseReceiver
     * unregisters through that same context.
     */
    private var shareReceiver: BroadcastReceiver? = null
    private var receiverContext: Context? = null

    /**
     * Clearing the field before unregistering makes repeated calls from onReceive, onDetach or a
     * failed launch return early; unregister errors are printed and swallowed.
     */
    private fun releaseReceiver() {
        val receiver = shareReceiver ?: return
        shareReceiver = null
        try {
            receiverContext?.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        receiverContext = null
    }

    companion object {
        fun newInstance(iSystemShareEventListener: ISystemShareEvent?): ActivityResultFragment {
            var fragment = ActivityResultFragment()
            fragment.listener = iSystemShareEventListener
            return fragment
        }
    }


    /**
     * A nested fragment is detached through its parent's child manager; otherwise it is detached
     * and removed from the activity's manager, committing with state loss allowed in case state is
     * already saved.
     */
    internal fun detach() {
        try {
            if (parentFragment != null) {
                parentFragment?.childFragmentManager?.beginTransaction()?.apply {
                    detach(this@ActivityResultFragment)
                    commitAllowingStateLoss()
                }
                childFragmentManager.executePendingTransactions()
            } else if (activity != null) {
                activity?.supportFragmentManager?.let {
                    val beginTransaction = it.beginTransaction()
                    beginTransaction.detach(this)
                    beginTransaction.remove(this)
                    beginTransaction.commitAllowingStateLoss()
                    it.executePendingTransactions()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Result callers must be registered before the fragment starts, which is why this runs in
        // onCreate.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            listener?.panelShowResult(sharePanelShowed)
            // Runs whatever the result code is; the returned data is ignored and only the pause
            // flag is reported.
            detach()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        launcher?.unregister()
        launcher = null
        releaseReceiver()
        super.onDetach()

    }

    override fun onPause() {
        super.onPause()
        sharePanelShowed = true
    }

    /**
     * The fragment is added only when context is a FragmentActivity; otherwise onCreate never runs
     * and launcher stays null.
     */
    fun perform(context: Context, startIntent: Intent) {
        try {
            val fragmentActivity = context as? FragmentActivity?
            fragmentActivity?.supportFragmentManager?.let {
                val beginTransaction = it.beginTransaction()
                beginTransaction.add(this, ActivityResultFragment::class.java.simpleName)
                beginTransaction.commitAllowingStateLoss()
                // Flushing the transaction runs onCreate now, so launcher exists before launch is
                // called below.
                it.executePendingTransactions()
            }
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    releaseReceiver()
                    val clickedComponent =
                        intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
                    Log.d(
                        "ActivityResultFragment",
                        "clickedComponent： ${clickedComponent?.packageName}"
                    )
                    listener?.onItemClick(clickedComponent)
                }
            }
            // The action is the package name plus a suffix, e.g. "com.example.app_SHARE_ACTION",
            // and the broadcast is restricted to that package.
            val action = "${context.packageName}_SHARE_ACTION"
            // Mutable on API 31 and above so the system can add EXTRA_CHOSEN_COMPONENT to the
            // broadcast when a target is picked.
            val activity = PendingIntent.getBroadcast(
                context,
                0,
                Intent(action).setPackage(context.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            // From API 33 the export flag is passed explicitly when registering.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver,
                    IntentFilter(action),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(receiver, IntentFilter(action))
            }
            shareReceiver = receiver
            receiverContext = context
            // The chooser has no title; its IntentSender fires the broadcast handled by the
            // receiver above.
            val chooser = Intent.createChooser(
                startIntent, null, activity.intentSender
            )
            launcher?.launch(chooser)
            // With no launcher no chooser was started, so the receiver registered above is
            // released at once.
            if (launcher == null) {
                releaseReceiver()
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, and the listener is not called.
            e.printStackTrace()
        }
    }
}
