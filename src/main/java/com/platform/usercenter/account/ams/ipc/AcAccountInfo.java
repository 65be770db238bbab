/*
 * Immutable profile of the signed-in account with getters that tolerate null. ssoid is turned into
 * an empty string in the constructor and the account name when it is read, while the user name,
 * avatar and country are returned exactly as passed.
 */
package com.platform.usercenter.account.ams.ipc;

/**
 * Profile of the signed-in account as the account app reports it; all-empty when nobody is signed in.
 */
public class AcAccountInfo {
    private final String ssoid;
    private final String userName;
    private final String avatarUrl;
    private final String country;

    public AcAccountInfo(String ssoid, String userName, String avatarUrl, String country) {
        // Only ssoid gets a default here; the other three fields may stay null.
        this.ssoid = ssoid == null ? "" : ssoid;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.country = country;
    }

    public String getSsoid() {
        return ssoid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCountry() {
        return country;
    }

    /** The account's sign-in name; the account app reports the user name for it. */
    public String getAccountName() {
        return userName == null ? "" : userName;
    }

    /** The account's state and age group: the account app (stand-in) reports neither, so "". */
    public String getStatus() {
        return "";
    }

    /**
     * Always empty, like getStatus; no field backs it.
     */
    public String getClassifyByAge() {
        return "";
    }

    @Override
    public String toString() {
        // The avatar URL is left out of the text form, and a null name or country prints as
        // "null".
        return "AcAccountInfo{ssoid=" + ssoid + ", userName=" + userName + ", country=" + country + "}";
    }
}
