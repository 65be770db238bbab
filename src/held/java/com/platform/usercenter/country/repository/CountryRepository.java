/*
 * Fetches the country calling-code list over Retrofit and reports it to a NetListener. The service
 * proxy is built once, when the class is first initialised, by providerApi. providerApi takes the
 * base URL from the SDK config and the environment current at that moment. A config passed to
 * SelectCountrySdkClient.init after that point does not change the URL used.
 */
package com.platform.usercenter.country.repository;

import androidx.annotation.NonNull;

import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.country.api.GetCountryCallCode;
import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.net.ScNetworkManager;
import com.platform.usercenter.country.net.SdkHeaderInterceptor;
import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.country.viewmodel.NetListener;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryRepository {

    private static GetCountryCallCode api = providerApi(GetCountryCallCode.class);

    public CountryRepository() {
    }

    public static void getCountryCallingCode(CountriesInfoParam param, final NetListener<CountriesInfoResult> listener) {
        // The request runs asynchronously, and a null listener means the outcome is dropped.
        api.getCountriesCallingCodes(param).enqueue(new Callback<CoreResponse<CountriesInfoResult>>() {
            @Override
            public void onResponse(@NonNull Call<CoreResponse<CountriesInfoResult>> call, @NonNull Response<CoreResponse<CountriesInfoResult>> response) {
                if (listener != null) {
                    // Only an HTTP success with a body counts, and the body's data field is passed
                    // on unchanged.
                    if (response.isSuccessful() && response.body() != null) {
                        listener.onSuccess(response.body().data);
                    } else {
                        // Non-success HTTP responses report their status code, for example 404.
                        listener.onFail(response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CoreResponse<CountriesInfoResult>> call, @NonNull Throwable t) {
                if (listener != null) {
                    // Transport errors report 0, which is not an HTTP status, so listeners can
                    // tell the two kinds of failure apart.
                    listener.onFail(0);
                }
            }
        });
    }

    public static <T> T providerApi(Class<T> clas) {
        SelectCountrySdkConfig mSelectCountrySdkConfig = SelectCountrySdkClient.get().getSelectCountrySdkConfig();
        // When no config exists, a default one is created and also stored in the client, so later
        // readers see the same defaults.
        if (mSelectCountrySdkConfig == null) {
            mSelectCountrySdkConfig = new SelectCountrySdkConfig.Builder().create();
            SelectCountrySdkClient.get().init(mSelectCountrySdkConfig);
        }
        int env = EnvConstantManager.getInstance().ENV();
        String uUrl = new AccountUrlProvider.Builder()
                .serverUrl(env)
                .webUrl(env)
                .exp(mSelectCountrySdkConfig.isExp())
                .opUrl(mSelectCountrySdkConfig.isOverseaOp())
                .create()
                .getServerUrl();
        // The resolved URL is logged only when the environment reports debug.
        if (EnvConstantManager.getInstance().DEBUG()) {
            UCLogUtil.i("CountryRepository", "serverUrl=" + uUrl);
        }
        // SdkHeaderInterceptor is added as the last interceptor before the Retrofit proxy for the
        // given interface is created.
        return ScNetworkManager.getNetworkBuilder(uUrl)
                .setLastInterceptors(new SdkHeaderInterceptor())
                .build()
                .provideNormalRetrofit()
                .create(clas);
    }
}
