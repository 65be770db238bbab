package com.oplus.community.common.ui.adapter

/**
 * Load more feature
 */
interface LoadMoreFeature
