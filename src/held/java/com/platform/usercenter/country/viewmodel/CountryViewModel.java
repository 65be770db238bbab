/*
 * Loads the country calling-code list through CountryRepository and publishes it on a LiveData,
 * keeping the last successful result as JSON in shared preferences so that a failed request can
 * fall back to it. getCountryLiveData creates the LiveData, so it has to be called before the
 * callbacks of getCountryList fire.
 */
package com.platform.usercenter.country.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.repository.CountryRepository;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

public class CountryViewModel extends ViewModel {
    /**
     * Preference key for the cached JSON of the last successful result. Success writes it and
     * failure reads it.
     */
    private static final String LOAD_COUNTRY_FROM_LOCAL = "load_country_from_local";
    private MutableLiveData<CountriesInfoResult> liveData;

    public void getCountryList(final Context context, boolean isLocale) {
        CountriesInfoParam countriesInfoParam = new CountriesInfoParam(isLocale);
        CountryRepository.getCountryCallingCode(countriesInfoParam, new NetListener<CountriesInfoResult>() {
            @Override
            public void onSuccess(CountriesInfoResult countriesInfoResult) {
                CountryViewModel.this.liveData.setValue(countriesInfoResult);
                // Serialization and the preference write run on a worker thread. Observers already
                // hold the fresh value, so the cache only matters for a later failure.
                BackgroundExecutor.getWorkExecutor().execute(() -> {
                    SharedPreferences sharedPreferences = SPreferenceCommonHelper.getSharedPreference(context);
                    sharedPreferences.edit().putString(LOAD_COUNTRY_FROM_LOCAL, JsonUtil.toJson(countriesInfoResult)).apply();
                });
            }

            @Override
            public void onFail(int status) {
                UCLogUtil.e("getCountryByArea fail:" + status);
                // On failure, the JSON cached by the last success is parsed and published. With no
                // cache (null or empty), nothing is emitted and observers keep their previous
                // value.
                String countryFromLocal = SPreferenceCommonHelper.getString(context, LOAD_COUNTRY_FROM_LOCAL);
                if (countryFromLocal != null && !"".equals(countryFromLocal)) {
                    CountriesInfoResult countriesInfoResult = JsonUtil.stringToClass(countryFromLocal, CountriesInfoResult.class);
                    CountryViewModel.this.liveData.setValue(countriesInfoResult);
                }
            }
        });
    }

    /**
     * Creates the LiveData lazily on the first call and returns the same instance afterwards.
     */
    public MutableLiveData<CountriesInfoResult> getCountryLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
}
