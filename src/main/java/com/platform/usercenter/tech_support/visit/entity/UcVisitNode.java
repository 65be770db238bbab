/*
 * A plain holder; both ids stay null until a caller sets them.
 */
package com.platform.usercenter.tech_support.visit.entity;

/** One visited page of a chain: its session id and page id. */
public class UcVisitNode {
    public String sid;
    public String pid;
}
