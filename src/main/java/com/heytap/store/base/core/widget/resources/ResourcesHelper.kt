/*
 * Answers every lookup from a context chosen again at each call, so a language switch through
 * LanguageHelper shows in the next lookup without re-initialising. initialize only supplies a
 * fallback for the time before a locale has been applied.
 */
package com.heytap.store.base.core.widget.resources

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.heytap.store.platform.tools.ContextGetterUtils

/**
 * Resources of the application in the language that [LanguageHelper] applied.
 */
object ResourcesHelper : ResourcesDelegate {
    private var application: Application? = null

    fun initialize(application: Application) {
        this.application = application
    }

    /**
     * Order of preference: the locale-applied context, then the application given to initialize,
     * then the one from ContextGetterUtils.getApp.
     */
    private val context: Context
        get() = LanguageHelper.localizedContext ?: application ?: ContextGetterUtils.getApp()

    override fun getAppColor(id: Int): Int = ContextCompat.getColor(context, id)
    override fun getAppString(id: Int): String = context.getString(id)
    override fun getAppString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)
    override fun getAppDimension(id: Int): Float = context.resources.getDimension(id)
    override fun getAppDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)
    override fun getAppDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)
    override fun getAppDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
