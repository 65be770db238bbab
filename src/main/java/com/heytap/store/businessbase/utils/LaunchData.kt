/*
 * A plain holder whose fields start empty, so unset fields are reported as empty strings.
 */
package com.heytap.store.businessbase.utils

/** Where a launch by deep link came from: the web page it names and its UTM fields. */
class LaunchData {
    var web_name: String = ""
    var web_url: String = ""
    var utm_source: String = ""
    var utm_medium: String = ""
    var utm_campaign: String = ""
}
