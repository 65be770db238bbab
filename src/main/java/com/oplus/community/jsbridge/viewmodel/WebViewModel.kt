/*
 * Keeps one mutable UI mode flag in a ViewModel, starting at -1.
 */
package com.oplus.community.jsbridge.viewmodel

import androidx.lifecycle.ViewModel

class WebViewModel : ViewModel() {
    var currentUiModeFlag = -1
}
