/*
 * Thin network entry point for the credits SDK. The constructor initialises the app starter and
 * creates a repository; each getter builds a new request and returns the repository's LiveData.
 */
package com.platform.usercenter.credits.sdk;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.data.request.GetSignInfoRequest;
import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.credits.respository.CreditRepository;
import com.platform.usercenter.mcbasic.mvvm.Resource;

public class CreditNetWrapper {

    /**
     * Public, and set once in the constructor. Each wrapper owns its own repository, so every
     * CreditAgentWrapper.getSignInfo call gets a fresh one.
     */
    public CreditRepository mCreditRepository;

    public CreditNetWrapper() {
        CreditAppStarter.init();
        mCreditRepository = new CreditRepository();
    }

    public LiveData<Resource<String>> getServerConfig() {
        // The request carries the CONFIG_URL_GROUP name, so the server config returned is that
        // group's.
        GetServerConfigRequest getServerConfigRequest = new GetServerConfigRequest(CreditConstant.CONFIG_URL_GROUP);
        return mCreditRepository.getServerConfig(getServerConfigRequest);
    }

    public LiveData<Resource<CreditSignInBean>> getSignInfo() {
        GetSignInfoRequest getSignInfoRequest = new GetSignInfoRequest();
        return mCreditRepository.getSignInfo(getSignInfoRequest);
    }
}
