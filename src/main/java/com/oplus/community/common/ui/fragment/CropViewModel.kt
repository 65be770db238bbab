/*
 * A ViewModel with no state or methods of its own.
 */
package com.oplus.community.common.ui.fragment

import androidx.lifecycle.ViewModel

class CropViewModel : ViewModel()
