/*
 * Chooses the OS header source. Without an external info dispatcher it uses the inherited default.
 * Otherwise it uses one cached CreditOsHeader that forwards to the dispatcher.
 */
package com.platform.usercenter.credits.core.network;

import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.mcnetwork.header.IOsHeader;
import com.platform.usercenter.mcnetwork.header.UCDefaultBizHeader;

public class CreditBizHeaderManager extends UCDefaultBizHeader {

    private IOsHeader mCreditOsHeader;

    @Override
    public IOsHeader getOsHeader() {
        // The dispatcher is checked on every call, so the choice follows its current registration.
        if (UcCreditDispatcherManager.getInstance().getExternalInfoDispatcher() == null) {
            return super.getOsHeader();
        } else {
            if (mCreditOsHeader == null) {
                mCreditOsHeader = new CreditOsHeader();
            }
            return mCreditOsHeader;
        }
    }
}
