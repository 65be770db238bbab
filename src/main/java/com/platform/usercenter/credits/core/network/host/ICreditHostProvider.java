/*
 * Pairs the two regional hosts, IN and SG, from which the host managers pick.
 */
package com.platform.usercenter.credits.core.network.host;

public interface ICreditHostProvider {

    String getInHost();

    String getSgHost();
}
