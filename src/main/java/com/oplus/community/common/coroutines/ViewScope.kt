/*
 * Gives each attached View one lazily created main-thread coroutine scope, cached in a view tag
 * and cancelled when the view detaches. The scope uses a SupervisorJob, so one failing child does
 * not cancel its siblings.
 */
package com.oplus.community.common.coroutines

import android.view.View
import androidx.core.view.ViewCompat
import com.oplus.community.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val JOB_KEY = R.id.view_scope
val View.viewScope: CoroutineScope
    get() {
        val existingScope = getTag(JOB_KEY) as? CoroutineScope
        if (existingScope != null) {
            return existingScope
        }
        // Throws IllegalStateException when the view is not attached to a window.
        check(ViewCompat.isAttachedToWindow(this)) {
            "Creating a CoroutineScope before ${this.javaClass.name} attaches to a window."
        }
        val newScope = CloseableCoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate
        )
        setTag(JOB_KEY, newScope)
        if (!isAttachedToWindow) {
            setTag(JOB_KEY, null)
            newScope.close()
            return newScope
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}
            // Clears the listener and the tag on detach, so the first access after reattaching
            // creates a fresh scope.
            override fun onViewDetachedFromWindow(view: View) {
                removeOnAttachStateChangeListener(this)
                setTag(JOB_KEY, null)
                newScope.close()
            }
        })
        return newScope
    }
