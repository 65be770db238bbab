/*
 * Public entry point of the shorts feature. It fetches recommended contents through a lazily
 * created repository and opens screens described by a Destination. navigate builds an explicit
 * Intent from the destination's target class, extras and launch-mode flags, then starts it for a
 * result when a request code is set, or plainly otherwise.
 */
package com.oplus.community.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.MainThread
import com.oplus.community.api.navigation.Destination
import com.oplus.community.internal.datasource.DefaultShortsRepository
import com.oplus.community.internal.datasource.ShortsRepository
import com.oplus.community.internal.util.targetClass
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CommunityShorts {

    internal val shortsRepository : ShortsRepository by lazy {
        DefaultShortsRepository()
    }

    suspend fun getRecommendedContents(spuId: String): Result<String> {
        // Runs the repository call on the IO dispatcher, so it can be awaited from the main
        // thread.
        return withContext(Dispatchers.IO) {
            shortsRepository.getRecommendedContents(spuId)
        }
    }

    @MainThread
    fun navigate(context: Context, destination: Destination) {
        val intent = Intent(context, destination.targetClass).apply {
            destination.extras?.let {
                putExtras(it)
            }
            destination.launchMode?.let {
                addFlags(it.toInt())
            }
        }
        // Only an Activity can receive a result, so any other context throws
        // IllegalArgumentException. The return stops startActivity below from also launching the
        // intent.
        destination.requestCode?.let {
            if (context is Activity) {
                context.startActivityForResult(intent, it.toInt())
            } else {
                throw IllegalArgumentException("Require Activity context for result.")
            }
            return
        }
        context.startActivity(intent)
    }
}
