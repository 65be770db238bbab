/*
 * Keeps a most-recent-first list of up to six calling-code strings. The list converts to and from
 * a JSON object that holds the codes in an array under "mFavorites". fromJson and outside callers
 * both insert through add2First, so they get the same move-to-front and trimming behaviour. toJSON
 * writes the current order, which fromJson restores.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.text.TextUtils;

import com.platform.usercenter.tools.datastructure.Lists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最常选择的国家列表, 最近选择的在最前面
 *
 */

public class FavoriteCountryList
{

    /**
     * Cap on stored entries, applied after each insertion and again when the list is read out.
     */
    private final int MAX_COUNT = 6;

    private List<String> mFavorites = new ArrayList<>();

    public FavoriteCountryList()
    {

    }

    /**
     * @param data 流水序列, 第一个为最近被选择过的
     */
    public static FavoriteCountryList fromJson(String data)
    {
        // Empty input, or text that is not a JSON object, gives an empty list rather than null.
        FavoriteCountryList list = new FavoriteCountryList();
        if (!TextUtils.isEmpty(data))
        {
            try
            {
                JSONObject object = new JSONObject(data);
                JSONArray array = object.optJSONArray("mFavorites");
                if (array.length() > 0)
                {
                    // Duplicates in the stored array collapse to one entry at their earliest
                    // position. An array longer than six keeps only its first six items, because
                    // of the trim in add2First.
                    for (int i = array.length() - 1; i >= 0; i--)
                    {
                        // Each add puts the item at the head, so the array is read from its end;
                        // an array [a,b,c] reads as [a,b,c].
                        list.add2First(array.getString(i));
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * @param data 实际需要存储的是电话号码区号列表
     * @return 流水序列, 第一个为最近被选择过的
     */
    public static String toJSON(FavoriteCountryList data)
    {
        // An empty list serializes to an empty string, not to an object with an empty array;
        // fromJson reads that string back as an empty list.
        if (data == null || data.size() <= 0)
        {
            return "";
        }
        JSONArray list = new JSONArray();
        for (String item : data.mFavorites)
        {
            list.put(item);
        }

        try
        {
            JSONObject object = new JSONObject();
            object.put("mFavorites", list);
            return object.toString();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 在头部
     *
     * @param callingCodeStr 实际放到常用列表中的是国家的电话号码区号
     */
    public void add2First(String callingCodeStr)
    {
        // An empty list simply receives the code. Otherwise any existing copy is removed before
        // inserting at index 0, so a repeated code moves to the head instead of appearing twice.
        if (mFavorites.isEmpty())
        {
            mFavorites.add(callingCodeStr);
        }
        else
        {
            // 如果存在就提前，不存在就顶替最后一个
            mFavorites.remove(callingCodeStr);
            mFavorites.add(0, callingCodeStr);
        }

        // Example: with [a,b,c,d,e,f], adding g gives seven items and the sublist keeps
        // [g,a,b,c,d,e]. At exactly six items the sublist keeps everything.
        if (mFavorites.size() >= MAX_COUNT)
        {
            mFavorites = mFavorites.subList(0, MAX_COUNT);
        }
    }


    /**
     * @param index 索引
     */
    public String get(final int index)
    {
        // A negative or out-of-range index returns null instead of throwing.
        if (Lists.isNullOrEmpty(mFavorites) || index < 0 || index >= mFavorites.size())
        {
            return null;
        }
        return mFavorites.get(index);
    }

    public List<String> getFavoriteList()
    {
        if (mFavorites.size() >= MAX_COUNT)
        {
            mFavorites = mFavorites.subList(0, MAX_COUNT);
        }
        return mFavorites;
    }

    /**
     * 元素数量
     */
    public int size()
    {
        return Lists.isNullOrEmpty(mFavorites) ? 0 : mFavorites.size();
    }
}
