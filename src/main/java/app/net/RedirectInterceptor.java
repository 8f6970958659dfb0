package app.net;

import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a 201 response that carries a Location header into a 303 so the redirect is followed, for
 * requests that carry the follow-redirect tag.
 */
public final class RedirectInterceptor implements Interceptor {
  public final String locationHeader = "Location";
  public final String tag = "follow-redirect";

  @Override
  public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request request = chain.request();
    Request.Builder builder;
    // A request carrying the follow-redirect tag is rebuilt before sending. Other requests go on
    // as they are.
    if (request.header(tag) != null) {
      builder = request.newBuilder();
      builder.removeHeader(tag);
      request = builder.build();
    }
    Response response = chain.proceed(request);
    // An untagged request, a 201 with no Location header, and every other status are returned
    // untouched.
    if (chain.request().header(tag) != null && response.code() == HttpURLConnection.HTTP_CREATED && response.header(locationHeader) != null) {
      Response.Builder responseBuilder = response.newBuilder();
      responseBuilder.code(HttpURLConnection.HTTP_SEE_OTHER);
      response = responseBuilder.build();
    }
    return response;
  }
}
