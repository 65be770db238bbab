/*
 * Release-environment hosts for mygreen requests. Its encoded literals differ from those of the
 * host package's release provider, so the two managers resolve different release hosts.
 */
package com.platform.usercenter.credits.core.network.host.mygreen;

import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;
import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class ReleaseHostProvider implements ICreditHostProvider {
    @Override
    public String getInHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%af&`mq|ixegjadm&kge'");
    }

    @Override
    public String getSgHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''eqgxxg%kdamf|%{o&`mq|ixegjadm&kge'");
    }
}
