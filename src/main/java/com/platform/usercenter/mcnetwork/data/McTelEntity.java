/*
 * Mutable holder for one SIM card's identifiers, tied to a slot index; the constructor sets only
 * the slot, so the other fields stay null until callers assign them.
 */
package com.platform.usercenter.mcnetwork.data;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * @Desc 手机卡信息
 */
@Keep
public class McTelEntity{
    public int slotIndex;
    /**
     * Kept as an Object, with subIdType recording its class.
     */
    public Object subId;
    public Class subIdType;
    public String iccid;
    public String imsi;
    public String phoneNum;

    @Override
    public String toString() {
        return "TelEntity{" +
            "slotIndex=" + slotIndex +
            ", subId=" + subId +
            ", subIdType=" + subIdType +
            ", iccid='" + iccid + '\'' +
            ", imsi='" + imsi + '\'' +
            ", phoneNum='" + phoneNum + '\'' +
            '}';
    }

    public McTelEntity(int slotIndex) {
        this.slotIndex = slotIndex;
    }

}
