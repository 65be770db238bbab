/*
 * Holds an encoded document-server address and decodes it through McCommonXor8Provider each time
 * the getter is called.
 */
package com.platform.usercenter.support.network;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class CommonUrlConstants {

    private static final String USER_CENTER_DOC_SERVER_PRE = "`||x{2''eqgxxg%od&`mq|ix&kge'";

    public static String getUserCenterDocServerPre() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8(USER_CENTER_DOC_SERVER_PRE);
    }
}
