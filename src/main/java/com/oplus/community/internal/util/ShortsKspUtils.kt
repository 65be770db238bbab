/*
 * Loads a generated CommunityShortsModule implementation by reflection on first access and caches
 * it. If the class can't be found or created, the cached result is null.
 */
package com.oplus.community.internal.util

import android.util.Log
import androidx.annotation.RestrictTo
import com.oplus.community.api.CommunityShortsModule
import org.joor.Reflect

@RestrictTo(RestrictTo.Scope.LIBRARY)
object ShortsKspUtils {

    private const val TAG = "ShortsKspUtils"

    internal val generatedShortsModule: CommunityShortsModule? by lazy {
        getAnnotationGeneratedShortsModule()
    }

    private fun getAnnotationGeneratedShortsModule(): CommunityShortsModule? {
        return try {
            Reflect.onClass("com.oplus.community.shorts.GeneratedShortsModule")
                .create()
                .get<CommunityShortsModule>()
        } catch (_: Exception) {
            // The failure is only logged. Since lazy caches the null, the lookup is not retried.
            Log.e(TAG, "Failed to find GeneratedShortsModule.")
            null
        }
    }
}
