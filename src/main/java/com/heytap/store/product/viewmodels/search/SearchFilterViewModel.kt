/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.heytap.store.product.viewmodels.search

import com.heytap.store.platform.mvvm.BaseViewModel

class SearchFilterViewModel(): BaseViewModel() {

}
