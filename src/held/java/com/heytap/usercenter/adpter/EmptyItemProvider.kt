package com.heytap.usercenter.adpter

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.usercenter.data.enetity.AccountListEntity

/**
 * Fallback for rows whose type resolves to -1, matching getItemType's else branch.
 */
public class EmptyItemProvider : BaseItemProvider<AccountListEntity>() {

    private val itemViewType by lazy {
        -1
    }

    private var layoutId:Int = 0

    override fun getItemViewType() = itemViewType

    /**
     * Zero layout id is never inflated because onCreateViewHolder supplies a Space view directly.
     */
    override fun getLayoutId() = layoutId

    override fun convert(helper: BaseViewHolder, item: AccountListEntity) {

        helper.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val space = Space(context)
        return BaseViewHolder(space)
    }

}
