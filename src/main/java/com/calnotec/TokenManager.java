/*
 * Contract for storing a token, updating it from API responses and checking whether a token is
 * valid.
 */
package com.calnotec;

import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;

public interface TokenManager {
   String getToken();
   void setToken(String token);
   void onResponse(String token, AcApiResponse<?> response);
   boolean isTokenValid(String token);
}
