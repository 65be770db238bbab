/*
 * Binds guide pages from SplashGuideEntity items into a banner. Each page shows a title, a
 * description, a background image and an optional get-started button that invokes callBack.
 */
package com.heytap.store.component

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.heytap.store.R
import com.heytap.store.util.resoure.LocalStringUtil
import com.youth.banner.adapter.BannerAdapter

class SplashGuideBannerAdapter(val context: Context,list: MutableList<SplashGuideEntity>, val callBack: (() -> Unit)?) :
    BannerAdapter<SplashGuideEntity, SplashGuideBannerAdapter.BannerViewHolder>(list) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindView(
        holder: BannerViewHolder?,
        data: SplashGuideEntity?,
        position: Int,
        size: Int
    ) {
        val title = holder?.itemView?.findViewById<AppCompatTextView>(R.id.title)
        val des = holder?.itemView?.findViewById<AppCompatTextView>(R.id.des)
        val backgroundImg =
            holder?.itemView?.findViewById<AppCompatImageView>(R.id.guide_layout_background)
        val nextBtn = holder?.itemView?.findViewById<AppCompatTextView>(R.id.action_btn)
        title?.text = data?.title
        des?.text = data?.des
        /**
         * The button text comes from the localized strings, not from the entity.
         */
        nextBtn?.text = LocalStringUtil.get().localString.getStarted
        /**
         * If setImageResource throws, the same drawable is loaded through Glide instead. A null
         * backgroundId leaves the image view untouched.
         */
        val backgroundResource = data?.backgroundId
        if (backgroundResource != null) {
            try {
                if (backgroundImg != null) {
                    backgroundImg.setImageResource(backgroundResource)
                }
            } catch (e: Exception) {
                if (backgroundImg != null) {
                    setImage(backgroundImg, backgroundResource)
                }
                e.printStackTrace()
            }
        }
        /**
         * The button shows only for entities with isShowNext set; null data hides it.
         */
        if (data != null && data.isShowNext) {
            nextBtn?.isVisible = true
        } else {
            nextBtn?.isVisible = false
        }
        /**
         * The listener is set even on a hidden button. If callBack is null, a click does nothing.
         */
        nextBtn?.setOnClickListener {
            callBack?.invoke()
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // parent!! throws if the banner passes a null parent.
        return BannerViewHolder(
            LayoutInflater.from(parent!!.context)
                .inflate(R.layout.splash_guide_banner_item, parent, false)
        )
    }

    /**
     * Resolves the drawable with the adapter's context and has Glide place it into the view.
     */
    private fun setImage(imageView: AppCompatImageView, drawableId: Int) {
        Glide.with(context).load(ContextCompat.getDrawable(context, drawableId)).into(imageView)
    }

}
