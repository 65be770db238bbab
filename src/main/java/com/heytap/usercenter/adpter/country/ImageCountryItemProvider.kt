/*
 * Binds graphic country rows through data binding: onViewHolderCreated attaches a binding to each
 * new row view, and convert later fetches that binding, hands it the entity and copies the
 * entity's selection flag into isSelected. The observer helpers turn changes of that flag into a
 * 300 ms fade of a border view between hidden and fully shown.
 */
package com.heytap.usercenter.adpter.country

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.usercenter.R
import com.heytap.usercenter.data.enetity.CountryPickerEntity
import com.heytap.usercenter.databinding.ItemCountryPickerOptionTestBinding

class ImageCountryItemProvider : BaseItemProvider<CountryPickerEntity>() {
    override val itemViewType: Int by lazy { CountryPickerEntity.ItemType.GRAPHIC.value }
    /**
     * One flag per provider instance, not per row; each convert call overwrites it with the entity
     * being bound.
     */
    var isSelected = ObservableBoolean(false)
    override val layoutId: Int by lazy { R.layout.item_country_picker_option_test }

    override fun convert(helper: BaseViewHolder, item: CountryPickerEntity) {
        // getBinding returns null if no binding was attached to this view, and the safe call below
        // then does nothing.
        val binding = DataBindingUtil.getBinding<ItemCountryPickerOptionTestBinding>(helper.itemView)
        isSelected.set(item.isSelected)
        binding?.data = item
    }

    private fun getStrokeAlpha() : Float{
        return if (isSelected.get()) 1.0f else 0.0f
    }

    // Fades the given view in or out whenever the selection flag changes.
    private fun initSelectedObserver(view: View) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateSelectedStrokeAlpha(view, getStrokeAlpha())
            }
        }
        isSelected.addOnPropertyChangedCallback(callback)
    }

    private fun updateSelectedStrokeAlpha(mItemSelectedBorder: View, alpha: Float) {
        // Animates from the view's current alpha to the target over 300 ms, where 1.0 shows the
        // border and 0.0 hides it.
        mItemSelectedBorder.animate().alpha(alpha).setDuration(300L).start()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Must run before convert so that getBinding finds a binding attached to the row view.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

}
