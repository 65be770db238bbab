/*
 * The field is final but its list is mutable; UcVisitManager fills it with references to its live
 * chains.
 */
package com.platform.usercenter.tech_support.visit.entity;

import java.util.ArrayList;
import java.util.List;

/** The chains of one visit session. */
public class UcVisitSession {
    public final List<UcVisitChain> chains = new ArrayList<>();
}
