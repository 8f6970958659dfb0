/*
 * Builds the Retrofit-backed ApiService lazily: the constructor wraps a factory in a Kotlin Lazy,
 * and getApiService returns whatever that Lazy holds. The factory combines three things: a base
 * URL read from a system property, a Gson JSON converter, and an OkHttp client. That client
 * carries a redirect network interceptor, a basic-auth application interceptor and fixed timeouts.
 * Nothing touches the network until a Call from the service is executed.
 */
package app.network.api;

import app.net.BasicAuthInterceptor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public final Lazy<ApiService> serviceLazy;
    /**
     * Read once per ApiClient, when the field initializer runs. Retrofit rejects a base URL whose
     * path does not end in '/', so an override through the property must keep the trailing slash
     * for relative paths such as get_all_category to land under it.
     */
    public final String baseUrl = System.getProperty("cashwin.api.url", "https://api.example/index.php/Json/");

    public ApiClient() {
        // Gson configuration; the instance built here is not used further
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        Map instanceCreators = new HashMap();
        List factories = new ArrayList();
        List hierarchyFactories = new ArrayList();
        List builderFactories = new ArrayList(factories.size() + hierarchyFactories.size() + 3);
        builderFactories.addAll(factories);
        Collections.reverse(builderFactories);
        List reversedHierarchyFactories = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        builderFactories.addAll(reversedHierarchyFactories);

        new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy)
                .setLongSerializationPolicy(longSerializationPolicy).setLenient().create();

        // Each call to invoke() creates new builders, a new HTTP client and a new service. Whether it
        // runs more than once depends on how serviceLazy invokes it.
        final class ServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {

            public ServiceFactory() {
                super(0);
            }

            @Override
            public ApiService invoke() {
                /* Retrofit builder */
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(baseUrl);

                // A default Gson, so JSON keys must match the Java field names of the model
                // classes exactly.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));

                /* OkHttp builder */

                // Logging interceptor is configured but not added to the client
                HttpLoggingInterceptor interceptor =
                        new HttpLoggingInterceptor();
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


                BasicAuthInterceptor basicAuthInterceptor = new BasicAuthInterceptor("YOUR_KEY_ID","YOUR_KEY_SECRET");
                OkHttpClient.Builder okHttpClientBuilder =
                        new OkHttpClient.Builder();
                // Network interceptors sit below OkHttp's redirect handling, so a 201 that
                // RedirectInterceptor rewrites to 303 is then followed as a redirect. The
                // application-level auth interceptor added next runs once per call, outside any
                // such redirects.
                okHttpClientBuilder.addNetworkInterceptor(new RedirectInterceptor());
                okHttpClientBuilder.addInterceptor(basicAuthInterceptor);
                // Connect gets 15 seconds, while read and write get 30 each; each limit applies to
                // a single socket operation rather than to the whole call.
                okHttpClientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
                okHttpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                okHttpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);

                OkHttpClient okHttpClient = okHttpClientBuilder.build();
                retrofitBuilder.client(okHttpClient);

                return retrofitBuilder.build().create(ApiService.class);

            }


        }

        ServiceFactory serviceFactory = new ServiceFactory();
        // With one argument LazyKt.lazy uses synchronized mode, so ServiceFactory.invoke runs
        // once, on the first getValue, and later calls from any thread get that same ApiService.
        this.serviceLazy = LazyKt.lazy(serviceFactory);
    }

    public final ApiService getApiService() {
        return this.serviceLazy.getValue();
    }
}
