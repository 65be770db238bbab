package com.heytap.store.http.response.mall;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The member's level for the membership dialog (from the shop's VIP info or a push message): type, level, the member
 * centre's URL, experience points and the level's name per "language_COUNTRY".
 */
public class VipMemberShipInfoResponse {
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
}
