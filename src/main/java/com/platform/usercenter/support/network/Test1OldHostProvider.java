/*
 * Host set that HostManager.getOldBaseUrl picks when the environment code is 1. Each getter
 * decodes its stored string through McCommonXor8Provider on every call and returns the address for
 * its region.
 */
package com.platform.usercenter.support.network;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class Test1OldHostProvider implements IHostProvider {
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
