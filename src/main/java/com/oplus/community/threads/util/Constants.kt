package com.oplus.community.threads.util

/**
 * 全局设置信息的key
 */
internal const val KEY_SDK_GLOBAL_SETTING_INFO = "sdk_global_setting_info"

/**
 * result设置的key
 */
internal const val KEY_COMMENTS_PARAMS_SET = "key_comments_params_set"

/**
 * 通知关注或取消关注成功
 */
internal const val KEY_FLOW_OR_UN_FLOW_SUCCESS = "key_flow_or_un_flow_success"

/**
 * 刷新UI
 */
internal const val KEY_REFRESH_UI = "key_refresh_ui"

/**
 * 刷新点赞状态
 */
internal const val KEY_REFRESH_LIKE_STATE_UI = "key_refresh_like_state_ui"

/**
 * 刷新收藏状态
 */
internal const val KEY_REFRESH_FAVORITE_STATE_UI = "key_refresh_favorite_state_ui"
