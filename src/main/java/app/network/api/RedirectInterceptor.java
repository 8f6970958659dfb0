package app.network.api;

import java.net.HttpURLConnection;

import t.a0;
import t.e0;
import t.j0.f.f;
import t.u_2;

/** Turns a 201 response that carries a Location header into a 303 redirect. */
public final class RedirectInterceptor implements u_2 {

  public final String redirectTag = "follow-redirect";
  public final String locationHeader = "Location";

  @Override public e0 a(u_2.a chain) {
    f realChain = (f) chain;
    a0 request = realChain.f;

    boolean followRedirect = request.b(redirectTag) != null;
    if (followRedirect) {
      a0.a requestBuilder = new a0.a(request);
      requestBuilder.c_4.d(redirectTag);
      request = requestBuilder.a();
    }

    e0 response =
        realChain.b(request, realChain.b, realChain.c_4, realChain.d);

    // A response is rewritten to 303 only if it is a 201 that also has a Location header. A 201
    // without Location, and every other code, passes through unchanged.
    if (response.d_3 == HttpURLConnection.HTTP_CREATED && response.j(locationHeader) != null) {
      e0.a responseBuilder = new e0.a(response);
      responseBuilder.c_4 = HttpURLConnection.HTTP_SEE_OTHER;
      response = responseBuilder.a();
    }

    return response;
  }
}
