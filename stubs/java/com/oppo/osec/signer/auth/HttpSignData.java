// Stand-in for com.oppo.osec.signer.auth.HttpSignData of the maker's request-signing library (not on Maven):
// the parts of an HTTP request that are signed.
package com.oppo.osec.signer.auth;

import java.util.HashMap;

public class HttpSignData {
    public String httpMethod = "GET";
    public String url = "";
    public String body = "";
    public HashMap<String, String> headers = new HashMap<>();

    public void setHttpMethod(String v) { httpMethod = v; }
    public String getHttpMethod() { return httpMethod; }
    public void setUrl(String v) { url = v; }
    public String getUrl() { return url; }
    public void setBody(String v) { body = v; }
    public String getBody() { return body; }
    public void setHeaders(HashMap<String, String> v) { headers = v; }
    public HashMap<String, String> getHeaders() { return headers; }
}
