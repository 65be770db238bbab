package com.oplus.community.common.ui.adapter

/**
 * To handle the updates for state view holder.
 */
interface StateFeature
