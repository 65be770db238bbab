/*
 * Supplies the secondary token for protocol token handling from AccountHelper's token LiveData,
 * using CreditAppStarter's context.
 */
package com.platform.usercenter.credits.core.mvvm;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.mcbasic.mvvm.protocol.BaseProtocolTokenHandle;

public abstract class CreditProtocolTokenHandle<ResultType> extends BaseProtocolTokenHandle<ResultType> {

    @Override
    protected LiveData<String> getSecondaryToken() {
        return AccountHelper.getLiveDataToken(CreditAppStarter.getContext());
    }
}
