package com.platform.usercenter.mcbasic.provider;

/**
 * Provider of the user-centre SDK's hidden (XOR8) strings. By the project's rule it decodes nothing:
 * the value is returned unchanged, so the hidden values stay hidden. Hosts are pointed at the stand-in
 * server through the SDK's environment settings instead (EnvConstantManager / McBaseApp).
 */
public class McCommonXor8Provider {

    public static String getNormalStrByDecryptXOR8(String str) {
        return str;
    }
}
