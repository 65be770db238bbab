/*
 * Keeps three constants in encoded form and decodes one of them through McCommonXor8Provider on
 * every getter call, so only the encoded strings appear in the class.
 */
package com.platform.usercenter.credits.util;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class HeyTapActionProvider {
    private static final String ACTION_EXP_CREDITS_MARKET_XOR8 = "gxxg&}{mzkmf|mz&af|mf|&ik|agf&mpx&kzmla|{&eizcm|";
    private static final String ACTION_EXP_CREDITS_SIGN_XOR8 = "gxxg&}{mkmf|mz&af|mf|&ik|agf&mpx&kzmla|{&{aof";
    private static final String ACTION_EXP_CREDITS_INSTRUCTION_XOR8 = "gxxg&}{mkmf|mz&af|mf|&ik|agf&mpx&kzmla|{&af{|z}k|agf";

    public static String getActionExpCreditsMarketXor8() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8(ACTION_EXP_CREDITS_MARKET_XOR8);
    }

    public static String getActionExpCreditsSignXor8() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8(ACTION_EXP_CREDITS_SIGN_XOR8);
    }

    public static String getActionExpCreditsInstructionXor8() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8(ACTION_EXP_CREDITS_INSTRUCTION_XOR8);
    }
}
