/*
 * UcVisitManager.setUcDomainChecker stores one implementation, and that implementation decides
 * each url.
 */
package com.platform.usercenter.tech_support.visit.interfaces;

/** Tells whether a url belongs to a domain whose pages are tracked. */
public interface IUcDomainChecker {
    boolean isUcDomain(String url);
}
