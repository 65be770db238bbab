// Stand-in for com.heytap.omas.omkms.api.SecKitClient of the maker's OMKMS key-management SDK (not on Maven; its
// white-box keys live in a native library): after init with an InitParamSpec, macSign gives the HMAC-SHA256 of
// the data under this app's white-box key, here derived from the spec's white-box id, key id and access key.
package com.heytap.omas.omkms.api;

import android.content.Context;

import com.heytap.omas.omkms.data.InitParamSpec;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecKitClient {
    private volatile SecretKeySpec key;

    public void init(Context context, InitParamSpec spec) throws Exception {
        if (context == null || spec == null || spec.appId.length == 0 || spec.wbId.length == 0 || spec.accessKey.length == 0) {
            throw new IllegalArgumentException("SecKitClient: appId, wbId and accessKey are required");
        }
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(spec.wbId);
        md.update(spec.wbKeyId);
        md.update(spec.accessKey);
        md.update((byte) spec.wbVersion);
        key = new SecretKeySpec(md.digest(), "HmacSHA256");
    }

    public byte[] macSign(Context context, byte[] data) throws Exception {
        if (key == null) {
            throw new IllegalStateException("SecKitClient: init first");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(key);
        return mac.doFinal(data);
    }
}
