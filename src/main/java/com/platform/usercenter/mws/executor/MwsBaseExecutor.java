package com.platform.usercenter.mws.executor;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Base of the member web container's JS executors: a thrown ParamException answers "illegal
 * argument", anything else a failure.
 */
@Keep
public abstract class MwsBaseExecutor extends BaseJsApiExecutor {
}
