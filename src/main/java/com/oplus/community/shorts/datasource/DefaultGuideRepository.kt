/*
 * Marks the guide page as shown by storing false under its display flag in DataStore, one instance
 * per ViewModel scope.
 */
package com.oplus.community.shorts.datasource

import com.oplus.community.datastore.DataStore
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class DefaultGuideRepository @Inject constructor() : GuideRepository {
    override fun setHaveDisplayedGuide() {
        DataStore.put("key_display_guide_page", false)
    }
}
