/*
 * Keeps every business default and builds the system part lazily: the first getOsHeader call
 * creates a McHeytapOsHeaderManager, and later calls return that same instance.
 */
package com.platform.usercenter.mcnetwork.header;

/** The default business headers, with the system part from McHeytapOsHeaderManager. */
public class UCDefaultBizHeader implements IBizHeaderManager {
    private IOsHeader mOsHeader;

    @Override
    public IOsHeader getOsHeader() {
        if (mOsHeader == null) {
            mOsHeader = new McHeytapOsHeaderManager();
        }
        return mOsHeader;
    }
}
