/*
 * Turns a popup module into observable texts, a cover URL and a button color for the layout, and
 * on a click runs the module's action and then closes through closeFunc.
 */
package com.heytap.store.home.component.routinedialog

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.businessbase.bean.action
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.platform.mvvm.BaseViewModel

/**
 * The routine popup of the home page: a cover image, a title, a subtitle and one accept button,
 * all from the popup module the server sends.
 */
class RoutineDialogVModel(private val context: Context, private val module: HomepageModuleResponse?) : BaseViewModel() {
    /**
     * Each field takes the first non-null source and ends in an empty string; for example, a null
     * media falls back to mediaUrl.
     */
    val coverUrl = ObservableField<String>(module?.media?.mediaUrl ?: module?.mediaUrl ?: "")
    val title = ObservableField<String>(module?.mainTitle ?: module?.title ?: "")
    val subTitle = ObservableField<String>(module?.subTitle ?: "")
    val acceptBtn = ObservableField<String>(module?.action?.text ?: module?.buttonText ?: "")
    val acceptFontColor = ObservableInt(parseColor(module?.action?.fontColor))

    var closeFunc: (() -> Unit)? = null

    /**
     * The cover prefers backgroundImageAction and falls back to the button's action.
     */
    fun actionCoverClick() {
        (module?.backgroundImageAction ?: module?.action).action(context).invoke()
        closeFunc?.invoke()
    }

    fun actionAccept() {
        module?.action.action(context).invoke()
        closeFunc?.invoke()
    }

    fun actionClose() {
        closeFunc?.invoke()
    }

    private fun parseColor(color: String?): Int =
        try {
            // A null color, or one like "#12", throws and becomes white; "#FF0000" parses to red.
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.WHITE
        }
}
