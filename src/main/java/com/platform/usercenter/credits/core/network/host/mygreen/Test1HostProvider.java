/*
 * Test-environment hosts for mygreen requests. Both literals are identical to those in the host
 * package's test provider, so in test environments both managers resolve the same hosts.
 */
package com.platform.usercenter.credits.core.network.host.mygreen;

import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;
import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class Test1HostProvider implements ICreditHostProvider {
    @Override
    public String getInHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''kzmla|%kdamf|%|m{|9&\u007fifqgd&kge'");
    }

    @Override
    public String getSgHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''kzmla|%kdamf|%{o%|m{|9&\u007fifqgd&kge'");
    }
}
