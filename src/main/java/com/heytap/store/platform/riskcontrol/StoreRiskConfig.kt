/*
 * appId and channel are fixed at construction; the offline-token flag (false by default) and the
 * options are set afterwards.
 */
package com.heytap.store.platform.riskcontrol

/**
 * Set-up of the risk-control SDK: its app id and channel, whether an offline token (code 201) is
 * accepted, and the optional server options.
 */
class StoreRiskConfig(val appId: String, val channel: String? = null) {
    var isNeedOfflineData: Boolean = false
    var optionConfig: OptionConfig? = null
}
