/*
 * Field-only sign status read from the server: the streak length, the balance and the next round's
 * credit.
 */
package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 签到状态: todayStatus 1 means signed today.
 */
@Keep
public class CreditSignInBean {
    public int todayStatus;
    public int continuousTimes;
    public long amount;
    public int nextRoundCredit;
}
