/*
 * Bottom-sheet dialog, not cancelable, that lists regions as selectable graphic rows and reports
 * the chosen country. initView wires the adapter and the confirm button, then starts an
 * asynchronous region load. The row click listener records a single selection in selectedOption.
 * Confirm reads selectedOption, applies the country store setting through RegionHelper, then
 * dismisses the dialog and calls confirmCallback. storeList and selectedOption are the state
 * shared between loading, clicking and confirming.
 */
package com.heytap.store.view.dialog

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.R
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.context.AppContext
import com.heytap.store.databinding.DialogCountryPickerLayoutBinding
import com.heytap.store.util.RegionHelper
import com.heytap.store.viewmodel.DialogCountryPickerVModel
import com.heytap.usercenter.adpter.country.CountryRegionAdapter
import com.heytap.usercenter.adpter.country.CountryRegionItemDecoration
import com.heytap.usercenter.data.enetity.CountryPickerEntity
import io.core.ui.dialog.StoreBaseDialog

class CountryPickerDialog(context: Context, private val confirmCallback: (CountryResponse) -> Unit) : StoreBaseDialog<DialogCountryPickerLayoutBinding>(
    context, R.style.Dialog_Bottom
) {

    private val mLayoutId by lazy { R.layout.dialog_country_picker_layout }

    private val mWindowWidth by lazy { WindowManager.LayoutParams.MATCH_PARENT }

    private val mWindowHeight by lazy { WindowManager.LayoutParams.WRAP_CONTENT }

    /**
     * Cleared and refilled by initRegionData, then handed to the adapter as its list.
     */
    private var storeList = ArrayList<CountryPickerEntity>()

    private val viewModel = DialogCountryPickerVModel()

    private var adapter: CountryRegionAdapter? = null

    /**
     * Null until a graphic row is tapped; confirm does nothing while it is null.
     */
    private var selectedOption: CountryPickerEntity? = null

    override fun getLayoutId(): Int {
        return mLayoutId
    }

    override fun getWindowWidth(): Int {
        return mWindowWidth
    }

    override fun getWindowHeight(): Int {
        return mWindowHeight
    }

    override fun initView() {
        super.initView()
        setCancelable(false)
        binding.data = viewModel
        adapter = CountryRegionAdapter()
        // Keeps exactly one selected row: taps on the row already selected or on non-GRAPHIC rows
        // are ignored, and every flag is cleared before the tapped entry is marked.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as CountryPickerEntity
            if (!entity.isSelected && entity.type == CountryPickerEntity.ItemType.GRAPHIC) {
                for (e in adapter.data) {
                    (e as? CountryPickerEntity)?.let { it.isSelected = false }
                }
                entity.isSelected = true
                selectedOption = entity
                // A full refresh is used because the previously selected row could be anywhere in
                // the list.
                adapter.notifyDataSetChanged()
            }
        }
        // 初始化RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(CountryRegionItemDecoration())
        binding.recyclerView.adapter = adapter
        val pool = RecyclerView.RecycledViewPool()
        // A dedicated pool keeps up to 12 recycled GRAPHIC row views for reuse while scrolling.
        pool.setMaxRecycledViews(CountryPickerEntity.ItemType.GRAPHIC.value, 12)
        binding.recyclerView.setRecycledViewPool(pool)

        initRegionData()
        binding.btnConfirm.setOnClickListener {
            actionClickConfirm()
        }
    }

    private fun actionClickConfirm() {
        // Nothing happens if no row is selected or the selected entry has no country.
        selectedOption?.country?.let {
            RegionHelper.get().applyCountryStoreSetting(AppContext.me(), it)
            onConfirmSuccess(it)
        }
    }

    private fun initRegionData() {
        storeList.clear()
        // The list is filled inside the callback, and the adapter update is posted with
        // runOnUiThread. A null region list still sets the cleared, empty list.
        RegionHelper.get().getRegionsForCountryPickerAsync { regionList ->
            regionList?.let {
                for (region in it) {
                    // Every region becomes a GRAPHIC entry carrying its image URL, currency code,
                    // name and language.
                    val entity = CountryPickerEntity(null, "", region, true,false,
                        region.countryImgUrl, region.currencyCode, region.name, region.lang, CountryPickerEntity.ItemType.GRAPHIC)
                    storeList.add(entity)
                }
            }
            runOnUiThread { adapter?.setList(storeList) }
        }

    }

    private fun onConfirmSuccess(country: CountryResponse) {
        // Dismissal errors are only printed, so confirmCallback still runs after the dialog has
        // been closed.
        try {
            this.dismiss()
            this.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        confirmCallback(country)
    }
}
