/*
 * Fetches home page data ahead of time and stores it in preloader slot 0 for the home screen to
 * pick up. preloadData chains two requests: the category list first, then the module page for the
 * first category, and both are observed on the main thread. The result or the failure is written
 * into the preloader's data and loadState before its result listener gets onCompleted, so readers
 * should check loadState first. The initializer instance does no work; only the companion's
 * preloadData starts loading.
 */
package com.heytap.store.context.initializer

import android.annotation.SuppressLint
import android.app.Application
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.home.http.response.HomePageResponse
import com.heytap.store.home.http.response.HomepageCategoryResponse
import com.heytap.store.home.viewmodels.HomeBandViewModel
import com.heytap.store.home.viewmodels.HomeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class PreLoaderInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {

    }

    companion object : ApplicationInitializerCreator<PreLoaderInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): PreLoaderInitializer {
            return PreLoaderInitializer()
        }

        /**
         * Starts the work inside doAsync. loadData later calls back onLoadData, which sends the
         * requests.
         */
        fun preloadData() {
            doAsync {
                val preLoader = PreloadDataManager.getDataPreLoader(0)
                preLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                    @SuppressLint("CheckResult")
                    override fun onLoadData() {
                        var homeViewModel = HomeViewModel()
                        // A null or empty category list skips the branch below entirely. In that
                        // case loadState is left unchanged and onCompleted is never called.
                        homeViewModel.getHomepageCategory()
                            .observeOn(AndroidSchedulers.mainThread()).doOnNext { list ->
                                if (!list.isNullOrEmpty()) {
                                    var model = HomeBandViewModel()

                                    model.getHomepageModule(
                                        list[0].categoryId,
                                        ConfigManagerDataHelper.storePageSize
                                    )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext {
                                            // data becomes Pair(category list, module response),
                                            // so consumers must read it in that shape.
                                            preLoader.data = Pair(list, it)
                                            preLoader.loadState = DataPreLoader.LOADED_SUCCESS
                                            preLoader.mDataPreLoaderResultListener?.onCompleted()
                                        }.doOnError {
                                            preLoader.data = null
                                            preLoader.loadState = DataPreLoader.LOADED_FAIL
                                            preLoader.mDataPreLoaderResultListener?.onCompleted()
                                        }.subscribe(Functions.emptyConsumer<HomePageResponse>(), Consumer<Throwable> {
                                            it.printStackTrace()
                                        })

                                    // The id is saved as soon as the module request is subscribed,
                                    // so it is stored even if that request later fails.
                                    EasyDataStore.putStringData("cacheCategoryId", list[0].categoryId)
                                }
                            }.doOnError {
                                // A failure fetching categories ends the same way as a module
                                // failure: null data, LOADED_FAIL, and the listener is notified.
                                preLoader.data = null
                                preLoader.loadState = DataPreLoader.LOADED_FAIL
                                preLoader.mDataPreLoaderResultListener?.onCompleted()
                            }.subscribe(Functions.emptyConsumer<List<HomepageCategoryResponse>>(), Consumer<Throwable> {
                                it.printStackTrace()
                            })
                    }
                })
            }
        }
    }
}
