/*
 * Host provider for the release environment. Each method decodes an encoded literal through
 * McCommonXor8Provider at call time.
 */
package com.platform.usercenter.credits.core.network.host;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

public class ReleaseHostProvider implements ICreditHostProvider {
    @Override
    public String getInHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%af&`mq|ixegjadm&kge'");
    }

    @Override
    public String getSgHost() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''akzmla|{%kdamf|%{o&`mq|ixegjadm&kge'");
    }
}
