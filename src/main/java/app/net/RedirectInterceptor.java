package app.net;

import t.a0;
import t.e0;
import t.j0.f.f;
import t.u_2;

/**
 * Turns a 201 response that carries a Location header into a 303 so the redirect is followed.
 */
public final class RedirectInterceptor implements u_2 {
  public final String locationHeader = "Location";
  public final String tag = "follow-redirect";

  @Override
  public e0 a(u_2.a chain) {
    f realChain = (f) chain;
    a0 request = realChain.f;
    a0.a builder;
    // A request carrying the follow-redirect tag is rebuilt before sending. Other requests go on
    // as they are.
    if (request.b(tag) != null) {
      builder = new a0.a(request);
      builder.c_4.d(tag);
      request = builder.a();
    }
    e0 response = realChain.b(request, realChain.b, realChain.c_4, realChain.d);
    // A 201 with no Location header, and every other status, is returned untouched.
    if (response.d_3 == 201 && response.j(locationHeader) != null) {
      e0.a responseBuilder = new e0.a(response);
      responseBuilder.c_4 = 303;
      response = responseBuilder.a();
    }
    return response;
  }
}
