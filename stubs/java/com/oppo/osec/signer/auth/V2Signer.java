// Stand-in for com.oppo.osec.signer.auth.V2Signer of the maker's request-signing library (not on Maven): builds
// the canonical form of a request (method, path, sorted query, sorted headers, SHA-256 of the body, time, nonce),
// has it MAC-signed by the given signer and answers the signature headers, or null when the signer gives none.
package com.oppo.osec.signer.auth;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

public class V2Signer {
    public interface MacSigner {
        byte[] sign(byte[] src);
    }

    public HashMap<String, String> getCommonSignHeaders(HttpSignData data, MacSigner signer) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Uri uri = Uri.parse(data.url);
        StringBuilder query = new StringBuilder();
        for (String name : new TreeSet<>(uri.getQueryParameterNames())) {
            for (String value : uri.getQueryParameters(name)) {
                query.append(query.length() == 0 ? "" : "&").append(name).append('=').append(value);
            }
        }
        StringBuilder headers = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(data.headers).entrySet()) {
            headers.append(e.getKey().toLowerCase()).append(':').append(e.getValue().trim()).append('\n');
        }
        byte[] bodyHash = MessageDigest.getInstance("SHA-256").digest((data.body == null ? "" : data.body).getBytes(StandardCharsets.UTF_8));
        String canonical = data.httpMethod.toUpperCase() + '\n' + (uri.getPath() == null ? "/" : uri.getPath()) + '\n' + query + '\n'
                + headers + Base64.encodeToString(bodyHash, Base64.NO_WRAP) + '\n' + timestamp + '\n' + nonce;
        byte[] mac = signer.sign(canonical.getBytes(StandardCharsets.UTF_8));
        if (mac == null) {
            return null;
        }
        HashMap<String, String> result = new HashMap<>();
        result.put("X-Sign-Version", "2");
        result.put("X-Timestamp", timestamp);
        result.put("X-Nonce", nonce);
        result.put("X-Signature", Base64.encodeToString(mac, Base64.NO_WRAP));
        return result;
    }
}
