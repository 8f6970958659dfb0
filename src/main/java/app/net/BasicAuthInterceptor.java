package app.net;

import java.nio.charset.Charset;

import t.a0;
import t.e0;
import t.j0.f.f;
import t.u_2;

import app.bytes.i;

public final class BasicAuthInterceptor implements u_2 {
  public final String credentials;

  public BasicAuthInterceptor(String user, String password) {
    // The value follows the HTTP Basic scheme: "Basic " plus the encoded "user:password". It is
    // built once and reused for every request.
    Charset charset = t.j0.c_2.j;
    credentials = "Basic " + i.e(user + ":" + password, charset).a();
  }

  @Override
  public e0 a(u_2.a chain) {
    f realChain = (f) chain;
    a0 request = realChain.f;
    a0.a builder = new a0.a(request);
    // Each request passing through is rebuilt with this header. The response comes back unchanged.
    builder.b("Authorization", credentials);
    e0 response = realChain.b(builder.a(), realChain.b, realChain.c_4, realChain.d);
    return response;
  }
}
