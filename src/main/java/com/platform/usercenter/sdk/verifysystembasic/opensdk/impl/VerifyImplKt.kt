/*
 * Log tag used by VerifyImpl's log calls.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

const val TAG = "VerifyImpl"
