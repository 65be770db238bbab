/*
 * Keeps the chosen locale and a context whose resources use it, shared by everything that reads
 * localizedContext (ResourcesHelper). init stores the application and listener, then applies the
 * listener's default locale. applyLanguage applies a new locale, passes it to the listener to
 * keep, and can relaunch. Both go through setLocale, which updates currentLocale, the JVM default
 * and localizedContext together.
 */
package com.heytap.store.base.core.widget.resources

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language: the listener supplies the default locale and keeps the chosen one;
 * [applyLanguage] switches it and, when asked, restarts into the given intent.
 */
object LanguageHelper {

    interface OnLanguageChangeListener {
        fun onCacheLanguageLocale(locale: Locale)
        fun onLoadDefaultLanguage(): Locale
    }

    private var application: Application? = null
    private var listener: OnLanguageChangeListener? = null
    internal var localizedContext: Context? = null
        private set

    var currentLocale: Locale = Locale.getDefault()
        @JvmName("currentLocale") get
        private set

    fun init(application: Application, listener: OnLanguageChangeListener) {
        this.application = application
        this.listener = listener
        setLocale(application, listener.onLoadDefaultLanguage())
    }

    fun getCurrentLocale(): Locale = currentLocale

    /** Applies [locale]; with [restart] the [intent] is started as a new task. */
    fun applyLanguage(context: Context, locale: Locale, intent: Intent, restart: Boolean) {
        setLocale(context, locale)
        listener?.onCacheLanguageLocale(locale)
        if (restart) {
            // CLEAR_TASK together with NEW_TASK ends the current task, so the intent starts in a
            // fresh one.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    private fun setLocale(context: Context, locale: Locale) {
        currentLocale = locale
        Locale.setDefault(locale)
        // Uses the application stored by init; before init it falls back to the given context's
        // application context.
        val base = application ?: context.applicationContext
        // The configuration is copied first, so only the context created from it sees the new
        // locale.
        val configuration = Configuration(base.resources.configuration).apply { setLocale(locale) }
        localizedContext = base.createConfigurationContext(configuration)
    }
}
