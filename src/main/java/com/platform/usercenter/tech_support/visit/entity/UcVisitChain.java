/*
 * The list is final, and the getter returns the live list, so UcVisitManager adds, removes and
 * replaces nodes in place.
 */
package com.platform.usercenter.tech_support.visit.entity;

import java.util.ArrayList;
import java.util.List;

/** The pages visited from one entry, in order. */
public class UcVisitChain {
    public int chainId;
    private final List<UcVisitNode> nodeList = new ArrayList<>();

    public List<UcVisitNode> getNodeList() {
        return nodeList;
    }
}
