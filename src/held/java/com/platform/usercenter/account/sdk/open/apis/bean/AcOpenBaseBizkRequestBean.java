/*
 * Base for request beans that are signed with a bizk secret. Each bean records its bizk and its
 * creation time. sign() builds an annotation-driven string from the subclass instance, appends the
 * secret key, and stores the MD5 hex of the result. Fields marked @AcNoSign are left out of that
 * string, and the self-referencing generic lets each subclass pass itself to sign().
 */
package com.platform.usercenter.account.sdk.open.apis.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcMD5Util;
import com.platform.usercenter.common.util.AcNoSign;
import com.platform.usercenter.common.util.AcSignHelper;

import java.io.Serializable;

@Keep
public class AcOpenBaseBizkRequestBean<Request extends AcOpenBaseBizkRequestBean<Request>> implements Serializable {
    /**
     * 默认的sdk业务
     */
    private final String bizk;
    /**
     * Set once at construction, so a later sign() still uses the creation time.
     */
    private final long timestamp = System.currentTimeMillis();

    protected AcOpenBaseBizkRequestBean() {
        this(AcOpenConstant.ACCOUNT_BIZK);
    }

    protected AcOpenBaseBizkRequestBean(String bizk) {
        this.bizk = bizk;
    }

    @AcNoSign
    //此字段不参与签名
    private String sign;

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Call this after every signed field is set, because later changes are not reflected in sign.
     */
    public void sign(Request bean) {
        String signStr = AcSignHelper.signWithAnnotation(bean);
        String md5 = signAddKey(signStr);
        sign = AcMD5Util.md5Hex(md5);
    }

    /**
     * 加密原文内容拼接密钥字段
     */
    private String signAddKey(String signStr) {
        // Adds "&" only when the string is non-empty and does not already end with one, so "a=1"
        // becomes "a=1&key=…", "a=1&" stays as it is before "key=", and an empty string gives just
        // "key=…".
        return ((!TextUtils.isEmpty(signStr) && !signStr.endsWith(ADD)) ? signStr + ADD : signStr) + "key=" + BIZK_SECRET;
    }

    @Override
    @NonNull
    public String toString() {
        return AcJsonUtils.toJson(this);
    }


    /**
     * bizk 密钥
     */
    @AcNoSign
    private static final String BIZK_SECRET = "YOUR_BIZK_SECRET";
    @AcNoSign
    private static final String ADD = "&";
}
