/*
 * Extends Country with a header flag and header text, so a single list can hold both section
 * headers and country rows. It is Parcelable, and two instances are equal when their flag, header
 * text and name match.
 */
package com.platform.usercenter.country.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import java.util.Objects;

public class CountryHeader extends Country {
    public String header;
    public boolean isHeader;

    public CountryHeader(Country country, boolean isHeader, String header) {
        super(country);
        this.isHeader = isHeader;
        this.header = header;
    }

    /**
     * readBoolean and writeBoolean need API 29, hence RequiresApi. Header and isHeader are read
     * after super(in), which matches the order in writeToParcel.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    protected CountryHeader(Parcel in) {
        super(in);
        header = in.readString();
        isHeader = in.readBoolean();
    }

    public static final Parcelable.Creator<CountryHeader> CREATOR = new Parcelable.Creator<CountryHeader>() {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public CountryHeader createFromParcel(Parcel in) {
            return new CountryHeader(in);
        }

        @Override
        public CountryHeader[] newArray(int size) {
            return new CountryHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CountryHeader that = (CountryHeader) o;
        // The header is compared null-safely, but the name comparison calls equals on that.name.
        return isHeader == that.isHeader && Objects.equals(header, that.header) && that.name.equals(name);
    }

    @Override
    public int hashCode() {
        // The hash uses only isHeader and header. Both are part of equals, so equal objects still
        // hash alike.
        return Objects.hash(isHeader, header);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three inherited fields, then header and isHeader. The parcel constructor
        // reads the last two after super(in), so the two orders must stay aligned.
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(mobilePrefix);
        dest.writeString(header);
        dest.writeBoolean(isHeader);
    }
}
