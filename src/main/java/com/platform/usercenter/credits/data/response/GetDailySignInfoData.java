/*
 * Field-only payload of the daily sign page, plus rule rows that each hold three display strings.
 */
package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.mcbasic.annotation.Keep;

import java.util.List;

/**
 * 签到页: balance, today's status (1 signed), next credit, server time and the signed dates.
 */
@Keep
public class GetDailySignInfoData {
    public long amount;
    public int todayStatus;
    public int continuousTimes;
    public int nextRoundCredit;
    public long currentTime;
    /**
     * The signed dates as boxed longs. The field has no initial value, so it stays null unless the
     * reply fills it.
     */
    public List<Long> continuousDate;
    public String signDesc;
    public List<RuleEntity> ruleList;

    @Keep
    public static class RuleEntity {
        public String unitDescTemplate;
        public String creditsDesc;
        public String daysRangeDesc;
    }
}
