/*
 * Host set that HostManager.getBaseUrl picks when the environment code is 1. Each getter decodes
 * its stored string with McCommonXor8Provider on every call and returns the address for the IN, SG
 * or FR region.
 */
package com.platform.usercenter.support.network;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class Test1HostProvider implements IHostProvider {

    @Override
    public String getInHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%af%|m{|9&\u007fifqgd&kge'");
    }

    @Override
    public String getSgHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%{o%|m{|9&\u007fifqgd&kge'");
    }

    @Override
    public String getFrHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%nz%|m{|9&\u007fifqgd&kge'");
    }
}
