/*
 * Catches rows whose moduleId maps to -1 and shows a zero-content Space, marked unimportant for
 * accessibility.
 */
package com.heytap.usercenter.adpter

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.usercenter.data.enetity.AccountListEntity

public class EmptyItemProvider : BaseItemProvider<AccountListEntity>() {

    override val itemViewType: Int by lazy {
        -1
    }

    /**
     * Never inflated, because onCreateViewHolder is overridden to build the Space directly.
     */
    override val layoutId: Int = 0



    override fun convert(helper: BaseViewHolder, item: AccountListEntity) {

        helper.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val space = Space(context)
        return BaseViewHolder(space)
    }

}
