/*
 * HTTP and service status codes the account requests compare against; 233 and 222 lie outside the
 * standard HTTP code set.
 */
package com.oplus.account.netrequest.constant;

public class AcHttpStatusCode {
    /**
     * 成功
     */
    public static final int HTTP_OK = 200;
    /**
     * 解密错误
     */
    public static final int HTTP_SERVER_DECRYPT_ERROR = 400;
    /**
     * 重定向错误
     */
    public static final int HTTP_REDIRECT = 301;
    /**
     * 请求格式错误
     */
    public static final int HTTP_REQUEST_FORMAT_ERROR = 233;
    /**
     * 公私钥错误
     */
    public static final int HTTP_ILLEGAL_PUBLIC_KEY = 222;
    /**
     * 服务端内部错误
     */
    public static final int HTTP_SERVER_INTERNAL_ERROR = 500;
}
