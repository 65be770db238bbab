/*
 * Turns a country-list result into one flat list of header rows and country rows for a sectioned
 * picker, with the user's saved favourites copied into a group at the top. onChanged reads the
 * favourites from shared preferences, then walks the result's map one key at a time through
 * groupHeader. groupHeader appends a header row and that key's countries, and records the header's
 * position in indexMap. Favourites are then put in front, the recorded positions are moved down to
 * match, and the list goes to the callback.
 */
package com.platform.usercenter.country.observer;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.bean.FavorCountry;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国家/地区列表数据监听类：按首字母分组，并将常用国家置顶
 */
public class InfoObserver implements Observer<CountriesInfoResult> {

    private static final String TAG = "Select Country:InfoObserver";

    public static final String COUNTRY_CODE_KEY = "countryCode";
    public static final String COUNTRY_CALLING_CODE_KEY = "countryCallingCode";
    public static final String COUNTRY_NAME_KEY = "countryName";
    public static final String KEY_FAVOR_SELECT_COUNTRY = "key_favor_select_country_callingcode";

    private Context context;
    private CallBack<ArrayList<CountryHeader>> notifyData;
    private boolean mIsExp;
    private boolean mIsOnlyShowAreaName;

    public InfoObserver(Context context, boolean isExp, boolean isOnlyShowAreaName, CallBack<ArrayList<CountryHeader>> callBack) {
        this.context = context;
        mIsExp = isExp;
        mIsOnlyShowAreaName = isOnlyShowAreaName;
        notifyData = callBack;
    }

    /**
     * Maps a header label to its row position, in the key order of the parsed JSON. It stays null
     * until onChanged gets a non-null country list.
     */
    private Map<CharSequence, Integer> indexMap;

    @Override
    public void onChanged(CountriesInfoResult countriesInfoResult) {
        UCLogUtil.e(TAG, "InfoObserver onChanged start");
        // The ac_sdk label is used only when isExp is true and isOnlyShowAreaName is false.
        String group_favor = context.getString((mIsExp && !mIsOnlyShowAreaName) ? R.string.ac_sdk_search_country_group_favor : R.string.select_country_code_group_favor);

        ArrayList<CountryHeader> allCountries = new ArrayList<>();
        String favorString = SPreferenceCommonHelper.getString(context, KEY_FAVOR_SELECT_COUNTRY);
        FavorCountry favorCountry = JsonUtil.stringToClass(favorString, FavorCountry.class);
        List<String> favorList = favorCountry != null ? favorCountry.list : null;
        // A missing result or list still calls back, with an empty list, and leaves indexMap
        // unchanged.
        if (countriesInfoResult == null || countriesInfoResult.countryList == null) {
            notifyData.callback(allCountries);
            UCLogUtil.w(TAG, "InfoObserver onChanged end");
            return;
        }
        ArrayList<CountryHeader> favorCountries = new ArrayList<>();
        try {
            JSONObject countriesJson = new JSONObject((Map) countriesInfoResult.countryList);
            Iterator<String> keys = countriesJson.keys();
            indexMap = new LinkedHashMap<>();
            while (keys.hasNext()) {
                // Each call consumes exactly one key through keys.next(), which keeps this loop
                // and the call in step.
                groupHeader(group_favor, allCountries, favorList, favorCountries, countriesJson, keys);
            }
            if (!favorCountries.isEmpty()) {
                // The favourites go in first, and the header is then inserted at 0 above them.
                // Example: A has two countries and B has one, giving A→0 and B→3. If B's country
                // is a favourite, the list gains the header and that country in front, and the map
                // becomes A→2, B→5.
                allCountries.addAll(0, favorCountries);
                allCountries.add(0, new CountryHeader(null, true, group_favor));
                for (Map.Entry<CharSequence, Integer> entry : indexMap.entrySet()) {
                    entry.setValue(entry.getValue() + favorCountries.size() + 1);
                }
            }
            notifyData.callback(allCountries);
        } catch (JSONException e) {
            UCLogUtil.e(TAG, e.getMessage());
            return;
        }
        UCLogUtil.i(TAG, "InfoObserver onChanged end");
    }

    private void groupHeader(String group_favor, ArrayList<CountryHeader> allCountries, List<String> favorList, ArrayList<CountryHeader> favorCountries, JSONObject countriesJson, Iterator<String> keys) throws JSONException {
        String headerLetter = keys.next();
        JSONArray jsonArray = countriesJson.getJSONArray(headerLetter);
        // A key with an empty array adds no header row and no index entry.
        if (jsonArray.length() != 0) {
            allCountries.add(new CountryHeader(null, true, headerLetter));
            // The stored position is later shifted by the matched favourite count plus one header row.
            // Example: with 2 matched favourites, a header at position 5 is recorded as 8.
            indexMap.put(headerLetter, allCountries.size() - 1); //计算需要置顶显示的index

            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                String countryCode = jsonObject.getString(COUNTRY_CODE_KEY);
                String codeCalling = jsonObject.getString(COUNTRY_CALLING_CODE_KEY);
                String countryName = jsonObject.getString(COUNTRY_NAME_KEY);
                Country country = new Country(countryName, countryCode, codeCalling);
                allCountries.add(new CountryHeader(country, false, headerLetter));
                // A match stays in its letter group and is also copied with the favourites label,
                // so it appears twice.
                if (favorList != null && favorList.contains(country.language)) {
                    favorCountries.add(new CountryHeader(country, false, group_favor));
                }
            }
        }
    }

    public Map<CharSequence, Integer> getIndexMap() {
        return indexMap;
    }
}
