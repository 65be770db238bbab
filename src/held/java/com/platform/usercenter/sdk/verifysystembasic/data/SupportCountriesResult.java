/*
 * Wraps a list of supported country ISO codes with JSON conversion, and stores country data
 * through VerifySysSpHelper. It saves the favourite calling codes as a FavoriteCountryList JSON
 * string and the supported-country list as this class's own JSON. The favourite methods read the
 * stored string and rebuild the list. When setting, they also write it back, so the stored order
 * stays most-recent-first.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.sdk.verifysystembasic.utils.VerifySysSpHelper;
import com.platform.usercenter.tools.datastructure.Lists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:
 * 国家列表
 */
@Keep
public class SupportCountriesResult
{
    /**
     * 对应的国家码
     */
    public List<String> isoCodes;

    public static String toJSON(SupportCountriesResult data)
    {
        // Null or empty code lists give an empty string rather than an object with an empty
        // isoCodes array.
        if (data == null || Lists.isNullOrEmpty(data.isoCodes))
        {
            return "";
        }
        JSONArray list = new JSONArray();
        for (String item : data.isoCodes)
        {
            list.put(item);
        }
        try
        {
            JSONObject object = new JSONObject();
            object.put("isoCodes", list);
            return object.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public static SupportCountriesResult fromGson(String data)
    {
        if (TextUtils.isEmpty(data))
        {
            return null;
        }
        // Stays null when the text is not valid JSON, so callers get null for both empty and
        // malformed input.
        SupportCountriesResult supportCountriesResult = null;
        try
        {
            JSONObject object = new JSONObject(data);
            JSONArray jsonArray = object.optJSONArray("isoCodes");
            supportCountriesResult = new SupportCountriesResult();
            supportCountriesResult.isoCodes = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++)
            {
                supportCountriesResult.isoCodes.add(jsonArray.getString(i));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return supportCountriesResult;
    }


    // 最近更新的常用国家列表
    public static final String KEY_FAVOR_SELECT_COUNTRY = "key_favor_select_country_callingcode";

    // 最近更新的所有国家列表
    public static final String KEY_LAST_DOWNLOAD_COUNTRIES = "DEFAULT_COUNTRIES";

    /**
     * 获取最常选择列表
     */
    public static List<String> getFavorCountries(Context context)
    {
        // With no stored value, or an empty one, the method falls back to an empty list, so the
        // result is never null.
        String json = (String) VerifySysSpHelper.getInstance(context).get(KEY_FAVOR_SELECT_COUNTRY, null);
        FavoriteCountryList favorite = new FavoriteCountryList();

        if (!TextUtils.isEmpty(json))
        {
            favorite = FavoriteCountryList.fromJson(json);
        }
        // Returns the list object held by the FavoriteCountryList, capped at six entries.
        return favorite.getFavoriteList();
    }

    /**
     * 设置常用列表中的电话国家码
     */
    public static void setFavorCountries(Context context, String callingCode)
    {
        // Read, move to front, write back: the code goes to the head, any older copy of it is
        // dropped, and the list is cut to six before saving.
        String json = (String) VerifySysSpHelper.getInstance(context).get(KEY_FAVOR_SELECT_COUNTRY, null);
        FavoriteCountryList favorite = new FavoriteCountryList();
        if (!TextUtils.isEmpty(json))
        {
            favorite = FavoriteCountryList.fromJson(json);
        }
        favorite.add2First(callingCode);
        VerifySysSpHelper.getInstance(context).put(KEY_FAVOR_SELECT_COUNTRY, FavoriteCountryList.toJSON(favorite));
    }

    /**
     * 设置所有支持国家列表数据
     */
    public static void saveResults(Context context, SupportCountriesResult data)
    {
        // Skipping empty data keeps the previously saved list instead of overwriting it with the
        // empty string that toJSON would return.
        if (data == null || Lists.isNullOrEmpty(data.isoCodes))
        {
            return;
        }
        VerifySysSpHelper.getInstance(context).put(KEY_LAST_DOWNLOAD_COUNTRIES, SupportCountriesResult.toJSON(data));
    }

}
