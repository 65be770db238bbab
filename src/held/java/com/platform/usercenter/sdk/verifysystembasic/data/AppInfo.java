/*
 * Converts an app's package name and version code to and from a JSON string with org.json. Both
 * directions return null instead of throwing when the input is null, empty or unparseable.
 * Serialization writes the package name under two keys and an empty value under a third key, and
 * ConstantProvider supplies the names of those last two keys. Parsing reads back only the
 * packageName and appVersion keys.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider;
import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AppInfo
{
    public int appVersion;
    public String packageName;

    /**
     * These key names are shared by toJson and fromGson, so changing either one breaks the round
     * trip between the two methods.
     */
    private static final String CONST_PACKAGE_NAME = "packageName";
    private static final String CONST_APP_VERSION = "appVersion";

    /**
     * Object转json串
     */
    public static String toJson(AppInfo info)
    {
        if (info == null)
        {
            return null;
        }

        try
        {
            JSONObject json = new JSONObject();

            json.put(ConstantProvider.getProviderNameAppCodXor8(), info.getPackageName());
            json.put(ConstantProvider.getProviderSecreXor8(), "");
            json.put(CONST_PACKAGE_NAME, info.getPackageName());
            json.put(CONST_APP_VERSION, info.getAppVersion());

            return json.toString();

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static AppInfo fromGson(String json)
    {
        if (TextUtils.isEmpty(json))
        {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            // A missing key or an explicit JSON null leaves the field at its default: null for the
            // name and 0 for the version.
            if (!jsonObject.isNull(CONST_PACKAGE_NAME) && jsonObject.get(CONST_PACKAGE_NAME) != JSONObject.NULL)
            {
                appInfo.setPackageName(jsonObject.getString(CONST_PACKAGE_NAME));
            }
            if (!jsonObject.isNull(CONST_APP_VERSION) && jsonObject.get(CONST_APP_VERSION) != JSONObject.NULL)
            {
                try
                {
                    // Reading the value as a string and then parsing it accepts both 12 and "12".
                    // A value such as 1.5 or a number beyond int range throws, is logged, and
                    // leaves appVersion at 0.
                    appInfo.appVersion = Integer.parseInt(jsonObject.getString(CONST_APP_VERSION));
                } catch (Exception e)
                {
                    UCLogUtil.e(e);
                }
            }
            return appInfo;
        } catch (JSONException e)
        {
            // Malformed JSON arrives here, so fromGson returns null instead of a partly filled
            // object.
            e.printStackTrace();
        }
        return null;
    }

    public int getAppVersion()
    {
        return appVersion;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setAppVersion(int appVersion)
    {
        this.appVersion = appVersion;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }
}
