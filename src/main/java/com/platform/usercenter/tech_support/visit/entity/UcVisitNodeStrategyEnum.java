/*
 * EASY is the only strategy, and it is the one UcVisitParam starts with.
 */
package com.platform.usercenter.tech_support.visit.entity;

/** How pages are recorded as nodes of a visit chain. */
public enum UcVisitNodeStrategyEnum {
    EASY
}
