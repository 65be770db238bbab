/*
 * Sends a failed network request to the trace helper. It gathers the package name and version, the
 * host for the current region, and the request's string form and timestamp. It also passes the
 * response code and message, using "none" when the message is null.
 */
package com.platform.usercenter.account.sdk.open.utils;

import android.content.Context;

import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.BasicInfoBean;
import com.platform.usercenter.account.ams.trace.AcTraceHelper;
import com.platform.usercenter.account.sdk.open.apis.bean.AcOpenBaseBizkRequestBean;
import com.platform.usercenter.common.util.AcEnvUtil;
import com.platform.usercenter.common.util.AcLogUtil;

public class AcOpenNetErrorTraceUtil {

    public static void networkErrorTrace(Context context, String chainId, String host, String path, AcOpenBaseBizkRequestBean dto, AcApiResponse response, String appId) {
        try {
            BasicInfoBean basicInfo = AcEnvUtil.getBasicInfo(context);
            AcTraceHelper.networkErrorTrace(chainId,
                    host,
                    path,
                    dto.toString(),
                    AcOpenNetworkUtil.getInstance(context).getHostByCurrentRegion(),
                    basicInfo.getPkgName(),
                    basicInfo.getPkgVersion(),
                    dto.getTimestamp(),
                    response.getCode(),
                    response.getMsg() == null ? "none" : response.getMsg(),
                    appId);
        } catch (Exception e) {
            // Any failure while gathering or sending, such as a null request or response, is
            // logged here instead of reaching the caller.
            AcLogUtil.e("NetErrorTrace", "error = " + e.getMessage());
        }
    }
}
