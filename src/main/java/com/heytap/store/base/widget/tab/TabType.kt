/*
 * Kinds of tab: normal, marketing and return-to-top. UnifiedTabItem uses NORMAL unless told
 * otherwise.
 */
package com.heytap.store.base.widget.tab

enum class TabType { NORMAL, MARKETING, RETURN_TOP }
