/*
 * Holds one domain entry, as Gson fills it from JSON, with an overall score and one score per
 * permission group. scoreOf maps a PERMISSION_* constant to the matching field, so
 * WebProScoreManager can compare a requirement against either the overall score or a group score.
 * Fields missing from the JSON stay 0.
 */
package com.heytap.webpro.score;

import androidx.annotation.Keep;

/**
 * The scores a domain holds, overall and by permission group; parsed from JSON by Gson.
 */
@Keep
public class DomainScoreEntity {
    public static final int PERMISSION_NONE = 0;
    public static final int PERMISSION_BASIC_INFO = 1;
    public static final int PERMISSION_LOCATION = 2;
    public static final int PERMISSION_ACCOUNT = 3;
    public static final int PERMISSION_DATA = 4;
    public static final int PERMISSION_FINANCE = 5;

    public String url;
    public int score;
    public int basicInfo;
    public int location;
    public int account;
    public int data;
    public int finance;

    /**
     * PERMISSION_NONE and any unknown value fall back to the overall score; for example scoreOf(3)
     * returns account, scoreOf(9) returns score.
     */
    public int scoreOf(int permissionType) {
        switch (permissionType) {
            case PERMISSION_BASIC_INFO:
                return basicInfo;
            case PERMISSION_LOCATION:
                return location;
            case PERMISSION_ACCOUNT:
                return account;
            case PERMISSION_DATA:
                return data;
            case PERMISSION_FINANCE:
                return finance;
            default:
                return score;
        }
    }
}
