package app.net;

import c.f.c.c0.o_2;
import c.f.c.j;
import c.f.c.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.api.ApiService;

import w.e;
import w.q_2;
import w.r.a.g;

public final class ApiClient {
  public final r.c_2<ApiService> api;
  public final String baseUrl = "https://api.razorpay.com/";

  public ApiClient() {
    // A Gson instance is built here and not used further
    o_2 excluder = o_2.g;
    x longSerializationPolicy = x.DEFAULT;
    c.f.c.c_2 fieldNamingPolicy = c.f.c.c_2.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    ArrayList factories = new ArrayList<>();
    ArrayList hierarchyFactories = new ArrayList<>();
    int size = factories.size();
    // Both lists are empty here, so the capacity is 0 + 0 + 3 = 3 and allFactories ends up empty.
    int capacity = hierarchyFactories.size() + size + 3;
    ArrayList allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    // Each list is reversed before joining, so later-added entries come first and plain factories
    // precede hierarchy ones.
    Collections.reverse(allFactories);
    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    new j(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, true, false, longSerializationPolicy, allFactories);
    // The factory is handed over here and the service is not built yet. Its a() creates the whole
    // client stack.
    api = new r.e<>(new ApiServiceFactory(), null, 2);
  }

  final class ApiServiceFactory extends r.j.b.c_2 implements r.j.a.a<ApiService> {
    @Override
    public ApiService a() {
      w.o_2.b retrofitBuilder = new w.o_2.b();
      retrofitBuilder.a(baseUrl);
      j gson = new j();
      w.s.a.a gsonConverterFactory = new w.s.a.a(gson);
      List<e.a> list = retrofitBuilder.d;
      // Each factory and the client are null-checked with a message before use.
      q_2.b(gsonConverterFactory, "factory == null");
      list.add(gsonConverterFactory);
      g rxJava2CallAdapterFactory = new g(false);
      List<w.c_2.a> list2 = retrofitBuilder.e;
      q_2.b(rxJava2CallAdapterFactory, "factory == null");
      list2.add(rxJava2CallAdapterFactory);
      t.k0.a interceptor = new t.k0.a();
      interceptor.b_3 = t.k0.a.a_2.BODY;

      t.x.b client = new t.x.b();
      RedirectInterceptor redirectInterceptor = new RedirectInterceptor();
      client.e.add(redirectInterceptor);
      BasicAuthInterceptor basicAuthInterceptor = new BasicAuthInterceptor("YOUR_KEY_ID", "YOUR_KEY_SECRET");
      // Every request through this client carries the Basic credentials built in the interceptor's
      // constructor.
      client.d_3.add(basicAuthInterceptor);

      // The client has one 15-second timeout and two 30-second ones, each given as a count plus a
      // TimeUnit.
      client.s = t.j0.c_2.c("timeout", 15L, TimeUnit.SECONDS);
      client.t_3 = t.j0.c_2.c("timeout", 30L, TimeUnit.SECONDS);
      client.u = t.j0.c_2.c("timeout", 30L, TimeUnit.SECONDS);

      t.x okHttpClient = new t.x(client);

      q_2.b(okHttpClient, "client == null");
      q_2.b(okHttpClient, "factory == null");
      retrofitBuilder.b = okHttpClient;
      // Each call builds a new HTTP client and service, since nothing is kept between calls inside
      // this factory.
      return (ApiService) retrofitBuilder.b().b(ApiService.class);
    }

    ApiServiceFactory() {
      super(0);
    }
  }
}
