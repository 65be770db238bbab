/*
 * Returns strings exactly as given, and null for the package and brand name, so callers must
 * handle null.
 */
package com.platform.usercenter.mcbasic.provider;

/**
 * Provider of the user-centre SDK's hidden (XOR8) strings. By the project's rule it decodes nothing:
 * the value is returned unchanged, so the hidden values stay hidden (and the hosts they name are not
 * reached; see the README).
 */
public class McCommonXor8Provider {

    /**
     * The argument comes back unchanged.
     */
    public static String getNormalStrByDecryptXOR8(String str) {
        return str;
    }

    /**
     * The user-centre app's package and the brand name are values this provider keeps hidden; they are
     * not written here (no decoding), so none is named: callers see "unknown" (no user-centre app, no brand).
     */
    public static String getUCPackageName() {
        return null;
    }

    /**
     * Always null, like getUCPackageName.
     */
    public static String getBrandGreenUppercase() {
        return null;
    }
}
