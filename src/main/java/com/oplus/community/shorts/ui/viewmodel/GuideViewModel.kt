package com.oplus.community.shorts.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.oplus.community.shorts.datasource.GuideRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for Guide page
 */
@HiltViewModel
class GuideViewModel @Inject constructor (
    private val repository: GuideRepository,
) : ViewModel() {
    /**
     * Set the guide page has been displayed
     */
    fun setHaveDisplayedGuide() {
        // All persistence of the "guide displayed" flag is left to the repository.
        repository.setHaveDisplayedGuide()
    }
}
