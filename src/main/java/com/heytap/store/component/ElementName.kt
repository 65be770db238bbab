/*
 * Lists guide-screen elements, each with a lowercase string type.
 */
package com.heytap.store.component

  enum class ElementName(val type: String) {
        /**
         * GUIDE
         */
        SKIP("skip"),
        GET_START("get_start"),
    }
