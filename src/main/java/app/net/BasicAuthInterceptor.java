/*
 * Adds an HTTP Basic Authorization header, built once from a user and password, to every request
 * passing through it.
 */
package app.net;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

public final class BasicAuthInterceptor implements Interceptor {
  public final String credentials;

  public BasicAuthInterceptor(String user, String password) {
    Charset charset = StandardCharsets.ISO_8859_1;
    // Example: user "a" and password "b" give "a:b", which ISO-8859-1 and Base64 encoding turn
    // into "Basic YTpi".
    credentials = "Basic " + ByteString.encodeString(user + ":" + password, charset).base64();
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder();
    // header() replaces any Authorization header the request already had.
    builder.header("Authorization", credentials);
    Response response = chain.proceed(builder.build());
    return response;
  }
}
