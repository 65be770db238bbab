/*
 * Holds a country's name, language region and mobile number prefix. An instance can be built from
 * separate values, a copy, an Android Parcel, or a single plus-separated string. The Parcelable
 * members write and read the three strings in one fixed order, and CREATOR lets the platform
 * rebuild instances from a Parcel.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.Keep;

import java.util.regex.Pattern;

@Keep
public class Country implements Parcelable
{
    public static final String PULS_SIGN = "+";
    /**
     * 国家名称
     */
    public String name;
    /**
     * 语言区域
     */
    public String language;
    /**
     * 手机号前缀
     */
    public String mobilePrefix;

    /**
     * Trims surrounding whitespace from each non-empty argument; null and empty values are stored
     * unchanged.
     */
    public Country(String name, String language, String mobilePrefix)
    {
        if (!TextUtils.isEmpty(name))
        {
            name = name.trim();
        }

        if (!TextUtils.isEmpty(language))
        {
            language = language.trim();
        }

        if (!TextUtils.isEmpty(mobilePrefix))
        {
            mobilePrefix = mobilePrefix.trim();
        }

        this.name = name;
        this.language = language;
        this.mobilePrefix = mobilePrefix;
    }


    /**
     * A null source leaves all three fields null instead of throwing.
     */
    public Country(Country source)
    {
        if (source == null)
        {
            return;
        }
        this.name = source.name;
        this.language = source.language;
        this.mobilePrefix = source.mobilePrefix;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * mixes up the values.
     */
    protected Country(Parcel in)
    {
        name = in.readString();
        language = in.readString();
        mobilePrefix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(mobilePrefix);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>()
    {
        @Override
        public Country createFromParcel(Parcel in)
        {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size)
        {
            return new Country[size];
        }
    };

    /**
     * 将以加号分隔的字符串转成实体
     * <p>
     * 源格式为(国家名称+手机号前缀数字+语言区域), 返回国家、手机号前缀、语言区域对应的实体
     *
     * @return null or instance
     */
    public static Country format(String data)
    {
        if (TextUtils.isEmpty(data))
        {
            return null;
        }
        // Pattern.quote is required because a bare "+" is a regex quantifier that split would
        // reject. For "Name+86+xx" the parts are ["Name","86","xx"], giving name "Name",
        // mobilePrefix "+86" and language "xx".
        String[] dataArray = data.split(Pattern.quote(PULS_SIGN));
        // Any other part count rejects the input. Split drops trailing empty parts, so "Name+86+"
        // yields two parts and the method returns null.
        if (dataArray.length != 3)
        {
            return null;
        }
        String name = dataArray[0];
        String language = dataArray[2];
        String mobilePrefix = PULS_SIGN + dataArray[1];

        return new Country(name, language, mobilePrefix);
    }
}
