/*
 * Resolves a country code to a Country by fetching the country list through CountryRepository and
 * scanning it, and answers through GetCountryCallBack rather than a return value. The public
 * overloads handle a null callback and an empty code first. The repository listener then passes
 * the fetched result to the private scan, which may replace the shared DEFAULT_COUNTRY with the
 * server's default before it searches. A miss, a failed fetch or a parse error falls back to
 * DEFAULT_COUNTRY.
 */
package com.platform.usercenter.country;

import android.text.TextUtils;

import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.repository.CountryRepository;
import com.platform.usercenter.country.viewmodel.NetListener;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultCountryLoader {

    private static final String TAG = "DefaultCountryLoader";

    /**
     * Mutable and shared by all calls: it starts as China/CN/+86 and is overwritten whenever a
     * fetched result carries all three default fields, so later fallbacks return the server's
     * default.
     */
    public static Country DEFAULT_COUNTRY = new Country("China", "CN", "+86");

    public interface GetCountryCallBack {
        void call(Country country);
    }

    public static void getCountryByArea(String defaultArea, GetCountryCallBack callBack) {
        getCountryByArea(defaultArea, false, callBack);
    }

    /**
     * With a null callback nothing is fetched. With an empty area the callback gets
     * DEFAULT_COUNTRY at once and no request is made. Otherwise isExp goes into CountriesInfoParam
     * and the answer comes through the listener.
     */
    public static void getCountryByArea(String defaultArea, boolean isExp, GetCountryCallBack callBack) {
        if (callBack == null) {
            return;
        }

        if (TextUtils.isEmpty(defaultArea)) {
            callBack.call(DEFAULT_COUNTRY);
            return;
        }

        CountriesInfoParam countryParam = new CountriesInfoParam(isExp);
        CountryRepository.getCountryCallingCode(countryParam, new NetListener<CountriesInfoResult>() {
            @Override
            public void onSuccess(CountriesInfoResult countriesInfoResult) {
                if (countriesInfoResult != null) {
                    callBack.call(getCountryByArea(defaultArea, countriesInfoResult));
                } else {
                    callBack.call(DEFAULT_COUNTRY);
                }
            }

            @Override
            public void onFail(int errCode) {
                UCLogUtil.e("getCountryByArea fail:" + errCode);
                // A failed fetch is only logged; the caller still receives a Country.
                callBack.call(DEFAULT_COUNTRY);
            }
        });
    }


    private static Country getCountryByArea(String targetArea, CountriesInfoResult countriesInfo) {
        if (countriesInfo == null) {
            return DEFAULT_COUNTRY;
        }
        // The default is replaced only when name, code and calling code are all non-empty, so a
        // partial default never overwrites the current one.
        if (!TextUtils.isEmpty(countriesInfo.defaultCountryCallingCode) &&
                !TextUtils.isEmpty(countriesInfo.defaultCountryCode) &&
                !TextUtils.isEmpty(countriesInfo.defaultCountryName)) {
            DEFAULT_COUNTRY = new Country(countriesInfo.defaultCountryName, countriesInfo.defaultCountryCode, countriesInfo.defaultCountryCallingCode);
        }

        if (TextUtils.isEmpty(targetArea)) {
            return DEFAULT_COUNTRY;
        }
        try {
            // countryList is read as a map from group keys to JSON arrays of country objects. The
            // first entry whose countryCode equals targetArea exactly wins, so "IN" matches "IN"
            // but not "in".
            JSONObject countryListObj = new JSONObject((Map) countriesInfo.countryList);
            Iterator<String> iterator = countryListObj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONArray countryArray = countryListObj.getJSONArray(key);
                for (int i = 0; i < countryArray.length(); i++) {
                    JSONObject countryObj = countryArray.getJSONObject(i);
                    String countryCode = countryObj.getString("countryCode");
                    if (targetArea.equals(countryCode)) {
                        //找到相关国家
                        String countryCallingCode = countryObj.getString("countryCallingCode");
                        String countryName = countryObj.getString("countryName");
                        return new Country(countryName, countryCode, countryCallingCode);
                    }
                }
            }
        } catch (JSONException jsonException) {
            // A missing field or a non-array value ends the whole scan, not just that entry, and
            // the default is returned.
            UCLogUtil.e(TAG, jsonException.toString());
        }
        return DEFAULT_COUNTRY;
    }


}
