package com.platform.usercenter.mcnetwork.provider;

/**
 * Network set-up that a debug environment hands to the user-centre network module.
 */
public interface INetConfigProvider {
}
