package com.platform.usercenter.mcbasic.provider;

/**
 * Provider of the user-centre SDK's hidden (XOR8) strings. By the project's rule it decodes nothing:
 * the value is returned unchanged, so the hidden values stay hidden (and the hosts they name are not
 * reached; see the README).
 */
public class McCommonXor8Provider {

    public static String getNormalStrByDecryptXOR8(String str) {
        return str;
    }
}
