/*
 * Host provider for non-zero environments. Each method decodes an encoded literal through
 * McCommonXor8Provider at call time.
 */
package com.platform.usercenter.credits.core.network.host;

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
