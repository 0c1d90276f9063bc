package com.velberio.supplementler.network.coreapi;

import com.velberio.supplementler.droidlib.security.UserHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the User-Agent and, once a session token exists, the Authorization-Token header to every
 * request. The token is read from UserHelper on each call, so a login or logout applies to the
 * next request.
 */
public class RestAdapterRequestInterceptor implements Interceptor {

  private final String userAgent;
  private final UserHelper userHelper;

  public RestAdapterRequestInterceptor(String userAgent, UserHelper userHelper) {
    this.userAgent = userAgent;
    this.userHelper = userHelper;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder().header("User-Agent", userAgent);
    String token = userHelper.getToken();
    if (token != null && !token.isEmpty()) {
      builder.header("Authorization-Token", token);
    }
    return chain.proceed(builder.build());
  }
}
