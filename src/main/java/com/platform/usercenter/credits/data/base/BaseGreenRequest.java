/*
 * Base for green requests. It records the creation time and signs with the MD5 hex of the
 * McSignHelper string for this object, followed by a fixed key suffix. generateSign must run after
 * all fields are set, because sign is a snapshot.
 */
package com.platform.usercenter.credits.data.base;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.annotation.NoSign;
import com.platform.usercenter.mctools.algorithm.MD5Util;
import com.platform.usercenter.mctools.algorithm.McSignHelper;

@Keep
public class BaseGreenRequest implements ICreditRequest {
    //add timestamp
    public long timestamp;
    @NoSign
    protected String sign;

    public BaseGreenRequest() {
        //这里初始化，签名之前就会放入timeStamp
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public void generateSign() {
        sign = MD5Util.md5Hex(signAddKey(McSignHelper.signWithAnnotation(this)));
    }

    /**
     * 补充新增key
     */
    private String signAddKey(String s) {
        // The suffix is appended with no separator, so any separator before "key=" has to come
        // from the helper's output.
        return s + "key=" + "SIGN_KEY_PLACEHOLDER";
    }
}
