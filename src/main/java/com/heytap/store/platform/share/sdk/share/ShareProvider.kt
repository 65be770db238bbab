package com.heytap.store.platform.share.sdk.share

import com.heytap.store.platform.share.factory.IProvider
import com.heytap.store.platform.share.factory.service.IService

/** Makes the service that performs one share. */
interface ShareProvider<T : IService> : IProvider<T>
