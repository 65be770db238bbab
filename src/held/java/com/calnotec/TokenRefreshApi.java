/*
 * Retrofit interface that posts a token refresh request body, with caller-supplied account
 * headers, to the relative path api/token/refresh. The returned Call runs only when the caller
 * executes or enqueues it, and the response body is wrapped in CoreResponse.
 */
package com.calnotec;

import com.platform.account.net.netrequest.annotation.NoDynamicHost;
import com.platform.account.net.netrequest.uc.CoreResponse;
import com.platform.usercenter.account.ams.apis.beans.AcRefreshTokenResponse;
import com.platform.usercenter.account.ams.apis.beans.RefreshTokenRequest;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface TokenRefreshApi {

  @POST("api/token/refresh")
  @NoDynamicHost
  @NotNull
  Call<CoreResponse<AcRefreshTokenResponse>> refreshToken(@NotNull @HeaderMap Map<String, String> accountHeaderMap,
                                                          @NotNull @Body RefreshTokenRequest requestEntity
  );
}
