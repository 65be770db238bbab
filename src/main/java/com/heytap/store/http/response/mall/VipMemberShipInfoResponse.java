/*
 * Carries the member data read by Gson from the VIP fields and passes it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the five fields in the same
 * order: type, level, URL, points, then the map. CREATOR is the hook the Parcelable contract uses
 * to rebuild the object.
 */
package com.heytap.store.http.response.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's level for the membership dialog (from the shop's VIP info or a push message): type, level, the member
 * centre's URL, experience points and the level's name per "language_COUNTRY".
 */
public class VipMemberShipInfoResponse implements Parcelable {
    @SerializedName("memberType")
    private int memberType;
    @SerializedName("memberLevel")
    private int memberLevel = -1;
    @SerializedName("memberUrl")
    private String memberUrl;
    @SerializedName("expPoints")
    private int expPoints;
    @SerializedName("levelNames")
    private Map<String, String> levelNames;

    public int getMemberType() {
        return memberType;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public int getExpPoints() {
        return expPoints;
    }

    public Map<String, String> getLevelNames() {
        return levelNames;
    }

    public VipMemberShipInfoResponse() {
    }

    protected VipMemberShipInfoResponse(Parcel in) {
        memberType = in.readInt();
        memberLevel = in.readInt();
        memberUrl = in.readString();
        expPoints = in.readInt();
        // A null map written by writeMap reads back as an empty HashMap, not as null.
        Map<String, String> names = new HashMap<>();
        in.readMap(names, String.class.getClassLoader());
        levelNames = names;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberType);
        dest.writeInt(memberLevel);
        dest.writeString(memberUrl);
        dest.writeInt(expPoints);
        dest.writeMap(levelNames);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<VipMemberShipInfoResponse> CREATOR = new Creator<VipMemberShipInfoResponse>() {
        @Override
        public VipMemberShipInfoResponse createFromParcel(Parcel in) {
            return new VipMemberShipInfoResponse(in);
        }

        @Override
        public VipMemberShipInfoResponse[] newArray(int size) {
            return new VipMemberShipInfoResponse[size];
        }
    };
}
