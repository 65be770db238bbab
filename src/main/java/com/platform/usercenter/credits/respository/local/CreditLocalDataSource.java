/*
 * Holds no state or methods; CreditRepository only instantiates it.
 */
package com.platform.usercenter.credits.respository.local;

public class CreditLocalDataSource {
}
