/*
 * startIntent adds a headless ResultFragment to the FragmentActivity, starts the intent from it
 * and returns the fragment's subject. The fragment emits the matching result once, completes and
 * removes itself. Without a FragmentActivity, the caller gets an error Observable.
 */
package com.heytap.store.base.core.rx.rxresult

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Starts an activity for a result and emits that result once, through a headless fragment of the
 * calling activity.
 */
object RxActivityResult {

    class Result(val resultCode: Int, val data: Intent) {
        val isResultOK: Boolean
            get() = resultCode == Activity.RESULT_OK
    }

    class ResultFragment : Fragment() {
        /**
         * A PublishSubject keeps no past items, so a subscriber that arrives after the result sees
         * only completion.
         */
        internal val subject = PublishSubject.create<Result>()

        @Deprecated("the platform's result callback")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_CODE) {
                subject.onNext(Result(resultCode, data ?: Intent()))
                subject.onComplete()
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }

    private const val REQUEST_CODE = 0x5ea
    private const val TAG = "RxActivityResult"

    fun startIntent(activity: Activity?, intent: Intent): Observable<Result> {
        val host = activity as? FragmentActivity ?: return Observable.error(IllegalStateException("no FragmentActivity"))
        val fragment = ResultFragment()
        // commitNow attaches the fragment at once, which startActivityForResult needs before it
        // can be called.
        host.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, REQUEST_CODE)
        return fragment.subject
    }
}
