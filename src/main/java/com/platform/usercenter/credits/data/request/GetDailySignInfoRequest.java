/*
 * Request body for the daily sign page, carrying the date and user name from the constructor and a
 * token that is set later.
 */
package com.platform.usercenter.credits.data.request;

import com.platform.usercenter.credits.data.base.BaseCreditRequest;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 签到页信息: date is the server date already known (0 before the first answer).
 */
@Keep
public class GetDailySignInfoRequest extends BaseCreditRequest {
    /**
     * The constructor does not set this field; it stays null until it is assigned.
     */
    public String token;
    public long date;
    public String userName;

    public GetDailySignInfoRequest(long date, String userName) {
        this.date = date;
        this.userName = userName;
    }
}
