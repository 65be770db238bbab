package com.heytap.store.web.impl

import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.impl.DefaultOkHttpEngine

/**
 * The store's HTTP engine for the offline-package SDK's config requests.
 */
class OfflineHttpEngine : IHttpEngine by DefaultOkHttpEngine()
