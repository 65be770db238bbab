/*
 * Chooses the intent action string for the credits market, sign and instructions screens. Each
 * public method asks CreditPkgUtil.isGreen. If it returns true, the method returns the action from
 * HeyTapActionProvider; if not, it returns a fixed string from the matching private getter.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public class CreditActionHelper {

    /**
     * These three private getters supply the fixed actions used when the package is not green.
     * Each one returns a constant literal.
     */
    @NotNull
    private static String getNoGreenInstructionsAction() {
        return "com.veldatia.action.activity.credits.instruction.green.exp";
    }

    @NotNull
    private static String getNoGreenMarketAction() {
        return "com.veldatia.action.activity.credits.market.green.exp";
    }

    @NotNull
    private static String getNoGreenSignAction() {
        return "com.veldatia.action.activity.credits.sign.green.exp";
    }

    /**
     * The green check runs on every call, so the chosen action follows the current result of
     * CreditPkgUtil.isGreen.
     */
    public static String getApkCreditMarketAction(Context context) {
        if (CreditPkgUtil.isGreen(context)) {
            return HeyTapActionProvider.getActionExpCreditsMarketXor8();
        } else {
            return getNoGreenMarketAction();
        }
    }

    public static String getApkSignAction(Context context) {
        if (CreditPkgUtil.isGreen(context)) {
            return HeyTapActionProvider.getActionExpCreditsSignXor8();
        } else {
            return getNoGreenSignAction();
        }
    }

    public static String getCreditInstructionsAction(Context context) {
        if (CreditPkgUtil.isGreen(context)) {
            return HeyTapActionProvider.getActionExpCreditsInstructionXor8();
        } else {
            return getNoGreenInstructionsAction();
        }
    }
}
