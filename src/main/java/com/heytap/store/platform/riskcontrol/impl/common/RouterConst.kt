/*
 * Route path under which the risk-control service is registered and looked up.
 */
package com.heytap.store.platform.riskcontrol.impl.common

const val SERVICE_PATH = "/riskcontrolcomponent/riskcontrolservice"
