/*
 * Exposes the credit sign-in operations to callers as LiveData of Resource values by pairing each
 * request with a protocol handle and wrapping it in a BaseNetworkBound. Calls that need the user's
 * token go through CreditProtocolTokenHandle, whose createCall writes the token into the request,
 * re-signs it and then delegates to CreditRemoteDataSource. Calls without a token use
 * BaseProtocolNoTokenHandle instead. Two Retrofit APIs are built once in the constructor, one on
 * the credit host and one on the green host, and only the whitelist call uses the green one.
 */
package com.platform.usercenter.credits.respository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.core.mvvm.CreditProtocolTokenHandle;
import com.platform.usercenter.credits.core.network.CreditBizHeaderManager;
import com.platform.usercenter.credits.core.network.host.CreditHostManager;
import com.platform.usercenter.credits.core.network.host.mygreen.MyGreenHostManager;
import com.platform.usercenter.credits.core.network.interceptor.CreditLogInterceptor;
import com.platform.usercenter.credits.data.request.GetDailySignInfoRequest;
import com.platform.usercenter.credits.data.request.GetFlipDialogRequest;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.data.request.GetSignInfoRequest;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;
import com.platform.usercenter.credits.data.request.GetWhitelistRequest;
import com.platform.usercenter.credits.data.request.UserSignRequest;
import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;
import com.platform.usercenter.credits.data.response.UserSignData;
import com.platform.usercenter.credits.respository.api.CreditApi;
import com.platform.usercenter.credits.respository.api.MyGreenApi;
import com.platform.usercenter.credits.respository.local.CreditLocalDataSource;
import com.platform.usercenter.credits.respository.remote.CreditRemoteDataSource;
import com.platform.usercenter.credits.respository.remote.GreenRemoteDataSource;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.credits.util.CreditSpHelper;
import com.platform.usercenter.mcbasic.mvvm.BaseNetworkBound;
import com.platform.usercenter.mcbasic.mvvm.CoreResponse;
import com.platform.usercenter.mcbasic.mvvm.Resource;
import com.platform.usercenter.mcbasic.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.mcnetwork.McNetworkModule;
import com.platform.usercenter.mctools.McBaseApp;

/**
 * 抽象数据仓库对外提供统一的数据结构获取方式
 */
public class CreditRepository implements ICreditRepository {
    /**
     * Remote source on the credit host, used by every call here except getWhiteList.
     */
    private CreditRemoteDataSource mRemote;
    private CreditLocalDataSource mLocal;
    /**
     * Despite its name, this holds the GreenRemoteDataSource wrapper, not the raw MyGreenApi;
     * getWhiteList is its only caller.
     */
    private GreenRemoteDataSource mGreenApi;

    /**
     * Base URLs are read from the host managers once, here, so a host change made after
     * construction does not reach this instance's APIs.
     */
    public CreditRepository() {
        this.mRemote = new CreditRemoteDataSource(providerApi());
        this.mLocal = new CreditLocalDataSource();
        this.mGreenApi = new GreenRemoteDataSource(providerGreenApi());
    }

    @Override
    public LiveData<String> getSecondaryToken() {
        // Delegates to AccountHelper with the context from CreditAppStarter; the repository keeps
        // no token of its own.
        return AccountHelper.getLiveDataToken(CreditAppStarter.getContext());
    }

    /**
     * Each API gets its own module: the log interceptor is registered among the first
     * interceptors, and every request gets headers from a new CreditBizHeaderManager.
     */
    private McNetworkModule createNetworkModule(String baseUrl) {
        return new McNetworkModule.Builder(baseUrl)
                .setFirstInterceptors(new CreditLogInterceptor())
                .setBizHeaderManager(new CreditBizHeaderManager())
                .build();
    }

    /**
     * Retrofit creates a proxy implementing CreditApi on the credit host; providerGreenApi below
     * does the same for MyGreenApi on the green host.
     */
    private CreditApi providerApi() {
        return createNetworkModule(CreditHostManager.getBaseUrl()).provideNormalRetrofit().create(CreditApi.class);
    }

    private MyGreenApi providerGreenApi() {
        return createNetworkModule(MyGreenHostManager.getBaseUrl()).provideNormalRetrofit().create(MyGreenApi.class);
    }


    @Override
    public LiveData<Resource<CreditSignInBean>> getSignInfo(final GetSignInfoRequest request) {

        // The handle supplies the token to createCall, and the captured request object is mutated
        // in place, so the caller's instance ends up holding the token and the new signature.
        CreditProtocolTokenHandle<CreditSignInBean> creditProtocolTokenHandle = new CreditProtocolTokenHandle<CreditSignInBean>() {
            // The order below matters: generateSign runs only after the token is written, so it
            // sees the request in the state that is actually sent.
            @NonNull
            @Override
            protected LiveData<CoreResponse<CreditSignInBean>> createCall(String token) {
                // 入参设置token
                request.token = token;
                // 刷新签名
                request.generateSign();
                // NetWorking Call
                return mRemote.getSignInfo(request);
            }
        };
        // Wraps the handle so that callers observe the outcome as a Resource stream.
        return new BaseNetworkBound<CreditSignInBean, CreditSignInBean>(creditProtocolTokenHandle).asLiveData();
    }

    @Override
    public LiveData<Resource<String>> getServerConfig(final GetServerConfigRequest param) {

        // Server config needs no login token, but the request is still signed before sending.
        BaseProtocolNoTokenHandle<String> protocolTokenHandle = new BaseProtocolNoTokenHandle<String>() {


            @NonNull
            @Override
            protected LiveData<CoreResponse<String>> createCall() {
                param.generateSign();
                return mRemote.getServerConfig(param);
            }

            // This is the only handle in the class that overrides shouldSaveResult and
            // saveCallResult; returning true opts this call into persisting its result through
            // CreditSpHelper.
            @Override
            protected boolean shouldSaveResult() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull String items) {
                // super runs first; then the fetch time is stamped before the config string itself
                // is stored, both using McBaseApp's context.
                super.saveCallResult(items);
                CreditSpHelper.setLastConfigUrlTime(McBaseApp.getContext());
                CreditSpHelper.setLastConfigUrls(McBaseApp.getContext(), items);
            }
        };
        return new BaseNetworkBound<String, String>(protocolTokenHandle).asLiveData();
    }


    @Override
    public LiveData<Resource<UserSignData>> userSign(final UserSignRequest request) {
        // Same token-then-sign sequence as getSignInfo, ending in mRemote.userSign.
        CreditProtocolTokenHandle<UserSignData> creditProtocolTokenHandle = new CreditProtocolTokenHandle<UserSignData>() {
            @NonNull
            @Override
            protected LiveData<CoreResponse<UserSignData>> createCall(String token) {
                // 入参设置token
                request.token = token;
                // 刷新签名
                request.generateSign();
                // NetWorking Call
                return mRemote.userSign(request);
            }
        };
        return new BaseNetworkBound<UserSignData, UserSignData>(creditProtocolTokenHandle).asLiveData();
    }

    @Override
    public LiveData<Resource<GetDailySignInfoData>> getDailySignInfoData(final GetDailySignInfoRequest request) {

        // Same token-then-sign sequence, ending in mRemote.getDailySignInfoData.
        CreditProtocolTokenHandle<GetDailySignInfoData> creditProtocolTokenHandle = new CreditProtocolTokenHandle<GetDailySignInfoData>() {
            @NonNull
            @Override
            protected LiveData<CoreResponse<GetDailySignInfoData>> createCall(String token) {
                // 入参设置token
                request.token = token;
                // 刷新签名
                request.generateSign();
                // NetWorking Call
                return mRemote.getDailySignInfoData(request);
            }
        };
        return new BaseNetworkBound<GetDailySignInfoData, GetDailySignInfoData>(creditProtocolTokenHandle).asLiveData();
    }

    @Override
    public LiveData<Resource<GetFlipDialogData>> getFlipDialogData(final GetFlipDialogRequest request) {

        // Same token-then-sign sequence, ending in mRemote.getFlipDialogData.
        CreditProtocolTokenHandle<GetFlipDialogData> creditProtocolTokenHandle = new CreditProtocolTokenHandle<GetFlipDialogData>() {
            @NonNull
            @Override
            protected LiveData<CoreResponse<GetFlipDialogData>> createCall(String token) {
                // 入参设置token
                request.token = token;
                // 刷新签名
                request.generateSign();
                // NetWorking Call
                return mRemote.getFlipDialogData(request);
            }
        };
        return new BaseNetworkBound<GetFlipDialogData, GetFlipDialogData>(creditProtocolTokenHandle).asLiveData();
    }

    @Override
    public LiveData<Resource<String>> getSignRule(final GetSignRuleRequest param) {

        // Token-free like getServerConfig, but without a saveCallResult override, so the rule
        // string is only delivered to observers.
        BaseProtocolNoTokenHandle<String> protocolTokenHandle = new BaseProtocolNoTokenHandle<String>() {

            @NonNull
            @Override
            protected LiveData<CoreResponse<String>> createCall() {
                param.generateSign();
                return mRemote.getSignRule(param);
            }
        };
        return new BaseNetworkBound<String, String>(protocolTokenHandle).asLiveData();
    }

    @Override
    public LiveData<Resource<String>> getWhiteList(final GetWhitelistRequest request) {
        // Unlike the other token-free calls, this request is never passed through generateSign,
        // and it goes to the green host through mGreenApi.
        BaseProtocolNoTokenHandle<String> protocolTokenHandle = new BaseProtocolNoTokenHandle<String>() {

            @NonNull
            @Override
            protected LiveData<CoreResponse<String>> createCall() {
                return mGreenApi.getWhiteList(request);
            }

        };
        return new BaseNetworkBound<String, String>(protocolTokenHandle).asLiveData();
    }
}
