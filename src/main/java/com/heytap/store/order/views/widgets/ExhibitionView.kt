/*
 * A FrameLayout holding a horizontal picture list backed by an ImageAdapter. The adapter is
 * created lazily when init assigns it to the list. After setting the layout manager, 6dp spacing
 * and a view cache, the view hands callers the adapter's selected picture list and its
 * photo-viewing callback.
 */
package com.heytap.store.order.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.businessbase.widgets.decoration.LinearItemDecoration
import com.heytap.store.order.R
import com.heytap.store.platform.tools.SizeUtils

class ExhibitionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle:Int = 0):FrameLayout(context, attributeSet, defStyle){
    /**
     * Constructing ImageAdapter throws unless the context implements IActivityResultObservable, so
     * this view can only be inflated with such a context.
     */
    private val imageAdapter by lazy {
        ImageAdapter(context)
    }

    private lateinit var picsRv : RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.order_exhibition_layout, this)
        picsRv = findViewById(R.id.pic_exhibition_rv)
        initRv()
    }


    private fun initRv() {
        picsRv.run {
            layoutManager= LinearWrapperLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(LinearItemDecoration(SizeUtils.dp2px(6f)))
            // A cache of 10 is above the adapter's maximum of 9 items, so items scrolled out of
            // view are kept rather than rebound.
            setItemViewCacheSize(10)
        }
        picsRv.adapter = imageAdapter
    }

    fun getSelectedPics(): List<String> {
        return imageAdapter.selectedPics
    }

    fun setCheckPhotosOperation(operation: ((List<String>, Int) -> Unit)?) {
        imageAdapter.checkPhotosOperation = operation
    }
}
