/*
 * Groups home page modules with paging data; both fields may be null and default to null.
 */
package com.heytap.store.home.http.response

import com.heytap.store.businessbase.http.response.Page

data class HomePageResponse(
    val homepageModuleResponse: ArrayList<HomepageModuleResponse>? = null,
    var page: Page? = null
)
