// Stand-in for the maker's alita SDK request signer (com.ixlalor.alita.sdk.sign), which Maven can't serve:
// the sign content is the parameters sorted by name as "k=v&k=v" (empty values and "sign" left out), signed
// with SHA256withRSA under a PKCS#8 private key given in Base64. With no key configured the request goes unsigned.
package com.ixlalor.alita.sdk.sign;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public final class AlitaSignature {

    private AlitaSignature() {
    }

    public static String getSignContent(Map<String, String> params) {
        if (params == null) return null;
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty() || "sign".equals(e.getKey())) continue;
            if (content.length() > 0) content.append('&');
            content.append(e.getKey()).append('=').append(e.getValue());
        }
        return content.toString();
    }

    public static String rsa256Sign(String content, String privateKey, String charset) {
        if (privateKey == null || privateKey.trim().isEmpty()) return "";
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(Charset.forName(charset)));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException("alita sign failed", e);
        }
    }
}
