/*
 * Contract for per-region server hosts, with one getter each for IN, SG and FR.
 */
package com.platform.usercenter.support.network;

public interface IHostProvider {

    String getInHost();

    String getSgHost();

    String getFrHost();
}
