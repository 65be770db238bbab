/*
 * Field-only dialog payload: the dialog's identity, the frequency fields fixedPreDay and
 * fixedTimes, a server time and a start/end window, the text, and an optional link.
 */
package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 弹框: shown when ssoid and id are set and the frequency rules of CreditSpHelper allow it.
 */
@Keep
public class GetFlipDialogData {
    public String ssoid;
    public String id;
    public int fixedPreDay;
    public int fixedTimes;
    public long serverTime;
    public long startTime;
    public long endTime;
    public String frequencyType;
    public String content;
    public String buttonContent;
    /**
     * Converted for routing by LinkDataCredit.Credit2AccountData, which returns null when given a
     * null link.
     */
    public LinkDataCredit linkInfo;
}
