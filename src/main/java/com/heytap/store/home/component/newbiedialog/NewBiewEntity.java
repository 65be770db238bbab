/*
 * Holds one newbie reward as plain mutable fields; the setters store what they are given without
 * checks.
 */
package com.heytap.store.home.component.newbiedialog;

/**
 * One reward row of the newbie window: rewardType 0 is a coupon (amount + currency symbol), 1 is points (score).
 */
public class NewBiewEntity {
    private String promoDesc;
    /**
     * If never set it stays 0, which reads as the coupon case.
     */
    private int rewardType;
    /**
     * Kept as text and not parsed to a number here.
     */
    private String amount;
    /**
     * Boxed Long, so begin and end times may be null when absent, unlike score, which defaults to
     * 0.
     */
    private Long beginTime;
    private Long endTime;
    private int score;
    private String currencySymbol;

    public String getPromoDesc() { return promoDesc; }
    public void setPromoDesc(String promoDesc) { this.promoDesc = promoDesc; }
    public int getRewardType() { return rewardType; }
    public void setRewardType(int rewardType) { this.rewardType = rewardType; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public Long getBeginTime() { return beginTime; }
    public void setBeginTime(Long beginTime) { this.beginTime = beginTime; }
    public Long getEndTime() { return endTime; }
    public void setEndTime(Long endTime) { this.endTime = endTime; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public String getCurrencySymbol() { return currencySymbol; }
    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }
}
