/*
 * Holds the log tag used by CommunityCallback's default methods.
 */
@file:JvmName("CommunityCallbackKt")

package com.oplus.community.common.net.error.adapter

val TAG = "CommunityCallback"
