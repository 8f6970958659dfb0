package app.network.api;

import app.net.BasicAuthInterceptor;
import c.f.c.c0.o_2;
import c.f.c.j;
import c.f.c.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import w.e;
import w.q_2;
import w.r.a.g;

public final class ApiClient {
    public final r.c_2 serviceLazy;
    /**
     * Endpoint paths in ApiService are relative and resolve under this URL. It must keep its
     * trailing slash, or the last segment "Json" would be replaced by the endpoint name.
     */
    public final String baseUrl = "https://api.example/index.php/Json/";

    public ApiClient() {
        // Gson configuration; the instance built here is not used further
        o_2 fieldNamingStrategy = o_2.g;
        x longSerializationPolicy = x.DEFAULT;
        c.f.c.c_2 fieldNamingPolicy = c.f.c.c_2.IDENTITY;
        Map instanceCreators = new HashMap();
        List factories = new ArrayList();
        List hierarchyFactories = new ArrayList();
        // Capacity is the two list sizes plus 3. Both lists are empty here, so it is 3.
        List builderFactories = new ArrayList(factories.size() + hierarchyFactories.size() + 3);
        builderFactories.addAll(factories);
        // Reversing puts the last-added factory first. On an empty list it does nothing.
        Collections.reverse(builderFactories);
        List reversedHierarchyFactories = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        builderFactories.addAll(reversedHierarchyFactories);

        new j(fieldNamingStrategy, fieldNamingPolicy, instanceCreators,
                false, false, false, true, false,
                true, false, longSerializationPolicy, builderFactories);

        // Each call to a() creates new builders, a new HTTP client and a new service. Whether it
        // runs more than once depends on how serviceLazy invokes it.
        final class ServiceFactory extends r.j.b.c_2 implements  r.j.a.a<ApiService> {

            public ServiceFactory() {
                super(0);
            }

            @Override
            public ApiService a() {
                /* Retrofit builder */
                w.o_2.b retrofitBuilder = new w.o_2.b();
                retrofitBuilder.a(baseUrl);

                retrofitBuilder.d.add((e.a) q_2.b(new w.s.a.a(new j()), "factory == null"));
                retrofitBuilder.e.add((w.c_2.a) q_2.b(new g(false), "factory == null"));

                /* OkHttp builder */

                // Logging interceptor is configured but not added to the client
                t.k0.a interceptor =
                        new t.k0.a();
                interceptor.b_3 = t.k0.a.a_2.BODY;


                BasicAuthInterceptor basicAuthInterceptor = new BasicAuthInterceptor("YOUR_KEY_ID","YOUR_KEY_SECRET");
                t.x.b okHttpClientBuilder =
                        new t.x.b();
                okHttpClientBuilder.e.add(new RedirectInterceptor());
                okHttpClientBuilder.d_3.add(basicAuthInterceptor);
                // Timeouts are 15 s, 30 s and 30 s, each passed with an explicit TimeUnit.
                okHttpClientBuilder.s = t.j0.c_2.c("timeout", 15L, TimeUnit.SECONDS);
                okHttpClientBuilder.t_3 = t.j0.c_2.c("timeout", 30L, TimeUnit.SECONDS);
                okHttpClientBuilder.u = t.j0.c_2.c("timeout", 30L, TimeUnit.SECONDS);

                t.x okHttpClient = new t.x(okHttpClientBuilder);
                q_2.b(okHttpClient, "client == null");
                q_2.b(okHttpClient, "factory == null");
                retrofitBuilder.b = okHttpClient;

                // The cast matches the ApiService.class passed in the same call.
                return (ApiService) retrofitBuilder.b().b(ApiService.class);

            }


        }

        ServiceFactory serviceFactory = new ServiceFactory();
        this.serviceLazy = new r.e<>(serviceFactory, null, 2);
    }

    public final ApiService getApiService() {
        return (ApiService) this.serviceLazy.getValue();
    }
}
