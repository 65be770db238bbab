/*
 * Host set that HostManager.getBaseUrl uses for every environment code except 1. Each getter keeps
 * its address encoded and decodes it with McCommonXor8Provider on every call, so no result is
 * cached.
 */
package com.platform.usercenter.support.network;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class ReleaseHostProvider implements IHostProvider {

    @Override
    public String getInHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxgixa%kdamf|%af&`mq|ixegjadm&kge'");
    }

    @Override
    public String getSgHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxgixa%kdamf|%{o&`mq|ixegjadm&kge'");
    }

    @Override
    public String getFrHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxgixa%kdamf|%nz&`mq|ixegjadm&kge'");
    }
}
