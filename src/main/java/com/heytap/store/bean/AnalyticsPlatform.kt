/*
 * Two analytics platform choices: FIREBASE, or ALL.
 */
package com.heytap.store.bean

enum class AnalyticsPlatform {
    FIREBASE,ALL
}
