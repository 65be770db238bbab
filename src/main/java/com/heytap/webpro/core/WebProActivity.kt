package com.heytap.webpro.core

/**
 * Must match the tag StyleFragmentManager gives the root fragment.
 */
private const val ROOT_TAG = "@webext_root_tag"
