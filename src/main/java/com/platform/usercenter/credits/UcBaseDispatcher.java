package com.platform.usercenter.credits;

import android.content.Context;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Host's base information; the build of the sdk is abandoned without it.
 */
@Keep
public interface UcBaseDispatcher {
    /**
     * 获取宿主地区
     */
    String getHostRegion(Context context);
}
