/*
 * Fragment that only inflates fragment_loading, passed through its constructor.
 */
package com.oplus.community.common.ui.fragment

import androidx.fragment.app.Fragment
import com.oplus.community.common.ui.R

class LoadingFragment : Fragment(R.layout.fragment_loading)
