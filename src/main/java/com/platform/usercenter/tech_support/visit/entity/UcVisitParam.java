/*
 * Mutable settings holder: logging and debug start false and the node strategy starts as EASY, so
 * only values that change need setting. UcVisitManager.setParam stores one instance.
 */
package com.platform.usercenter.tech_support.visit.entity;

/** Settings of the visit tracker, set through UcVisitAgent.Builder. */
public class UcVisitParam {
    private boolean openLogStatus;
    private boolean debug;
    private UcVisitNodeStrategyEnum strategyEnum = UcVisitNodeStrategyEnum.EASY;

    public void setOpenLogStatus(boolean openLogStatus) {
        this.openLogStatus = openLogStatus;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setStrategyEnum(UcVisitNodeStrategyEnum strategyEnum) {
        this.strategyEnum = strategyEnum;
    }
}
