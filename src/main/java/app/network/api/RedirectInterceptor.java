package app.network.api;

import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a 201 response that carries a Location header into a 303 redirect, for requests that carry
 * the follow-redirect tag.
 */
public final class RedirectInterceptor implements Interceptor {

  public final String redirectTag = "follow-redirect";
  public final String locationHeader = "Location";

  @Override public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request request = chain.request();

    boolean followRedirect = request.header(redirectTag) != null;
    if (followRedirect) {
      Request.Builder requestBuilder = request.newBuilder();
      requestBuilder.removeHeader(redirectTag);
      request = requestBuilder.build();
    }

    Response response =
        chain.proceed(request);

    // A response to a tagged request is rewritten to 303 only if it is a 201 that also has a
    // Location header. Untagged requests, a 201 without Location, and every other code pass through
    // unchanged.
    if (followRedirect && response.code() == HttpURLConnection.HTTP_CREATED && response.header(locationHeader) != null) {
      Response.Builder responseBuilder = response.newBuilder();
      responseBuilder.code(HttpURLConnection.HTTP_SEE_OTHER);
      response = responseBuilder.build();
    }

    return response;
  }
}
