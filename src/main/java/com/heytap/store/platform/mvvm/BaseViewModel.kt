package com.heytap.store.platform.mvvm

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models (screen view models and the item models that layouts bind).
 */
open class BaseViewModel : ViewModel()
