/*
 * Called by PayTaskHelper.pay; taskResult is true only when the pay app answered with the success
 * code.
 */
package com.platform.usercenter.credits.util.pay;

import org.json.JSONObject;

/**
 * Result of one native pay: on failure errMsg says why, resultObj holds what the pay app sent.
 */
public interface PayTaskCallback {
    void onPayTaskResult(boolean taskResult, JSONObject resultObj, String errMsg);
}
