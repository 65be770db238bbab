/*
 * Marker span recording where an opening terms tag began.
 */
package com.oplus.community.common.ui.widget.style

internal object Terms
