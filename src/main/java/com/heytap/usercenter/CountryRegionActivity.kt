/*
 * Builds one GRAPHIC row per region when getAllRegionAsync answers. The row whose storeViewCode
 * equals the current store is marked and kept as selectedOption, so confirm works without a tap.
 * Row clicks move the single selection and update selectedOption. actionClickConfirm passes that
 * row's country to applyCountryStoreSetting and closes only on success. The layout binds to this
 * activity for its texts and click handlers, and the progress bar covers both the load and the
 * apply.
 */
package com.heytap.usercenter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.usercenter.adpter.country.CountryRegionAdapter
import com.heytap.usercenter.adpter.country.CountryRegionItemDecoration
import com.heytap.usercenter.data.enetity.CountryPickerEntity
import com.heytap.usercenter.databinding.ActivityCountryRegionBinding
import com.heytap.usercenter.viewmodel.CountryRegionVModel
import com.heytap.store.base.core.activity.StoreBaseActivity

/**
 * 国家/地区选择页: lists the stores of AppService.getAllRegionAsync, marks the current one, and on
 * confirm applies the picked store as a manual choice.
 */
class CountryRegionActivity : StoreBaseActivity<CountryRegionVModel, ActivityCountryRegionBinding>() {

    companion object {

        @JvmStatic
        fun intentFor(context: Context) = Intent(context, CountryRegionActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(intentFor(context))
        }
    }

    override val pageName: String by lazy { this::class.java.simpleName }

    override val layoutId: Int by lazy { R.layout.activity_country_region }

    override val needLoadingView = false

    override val needAppBar = true

    /**
     * Lazy, but the field initializers below read it first, so it is resolved during construction;
     * without the service the texts are empty.
     */
    private val appService: AppService? by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    override fun createViewModel() = CountryRegionVModel()

    /**
     * The title, back and confirm texts are read from the service once, at construction, and
     * nothing here sets them again.
     */
    val activityTitle = ObservableField(appService?.me?.regionLanguage ?: "")

    val backButton = ObservableField(appService?.me?.back ?: "")

    val pickerConfirm = ObservableField(appService?.dialog?.pickerConfirm ?: "")

    private val adapter = CountryRegionAdapter()

    private var selectedOption: CountryPickerEntity? = null

    /**
     * The parent of the back button container gets status bar padding only when it is a View. The
     * click listener is set before the adapter receives any data.
     */
    override fun onCreateActivityFragment() {
        (binding.flBack.parent as? View)?.let { addStatusBarPaddingTarget(it) }
        binding.view = this
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.data[position]
            // Only GRAPHIC rows can be picked, one at a time; a click on the picked row does nothing.
            if (!entity.isSelected && entity.type == CountryPickerEntity.ItemType.GRAPHIC) {
                // Clears every row first so that at most one stays selected, then redraws the
                // whole list.
                adapter.data.forEach { it.isSelected = false }
                entity.isSelected = true
                selectedOption = entity
                adapter.notifyDataSetChanged()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(CountryRegionItemDecoration())
        binding.recyclerView.adapter = adapter
        loadRegions()
    }

    private fun loadRegions() {
        binding.pb.visibility = View.VISIBLE
        // Read before the async call, so rows are compared with this store even if the store
        // changes while regions load.
        val current = appService?.getCurrentStore()
        appService?.getAllRegionAsync { regions ->
            val list = ArrayList<CountryPickerEntity>()
            for (region in regions) {
                // A null current store marks no row and leaves selectedOption null until the user
                // taps a row.
                val picked = current != null && region.storeViewCode == current.storeViewCode
                val entity = CountryPickerEntity(
                    null, "", region, true, picked,
                    region.countryImgUrl, region.currencyCode, region.name, region.lang, CountryPickerEntity.ItemType.GRAPHIC
                )
                if (picked) selectedOption = entity
                list.add(entity)
            }
            // runOnUiThread runs the view updates at once on the main thread, or posts them there
            // from any other thread.
            runOnUiThread {
                binding.pb.visibility = View.GONE
                adapter.setList(list)
            }
        }
    }

    fun onBackClick() {
        finish()
    }

    /**
     * With nothing picked, confirm does nothing; the store is applied as a manual choice and the
     * page closes once it has been applied.
     */
    fun actionClickConfirm() {
        // With no selection, the method returns before the spinner shows.
        val country = selectedOption?.country ?: return
        binding.pb.visibility = View.VISIBLE
        appService?.applyCountryStoreSetting(this, country, true) {
            runOnUiThread {
                binding.pb.visibility = View.GONE
                // On failure the page stays open with the spinner hidden, so the user can pick
                // again or retry.
                if (it) finish()
            }
        }
    }
}
