/*
 * Builds the Retrofit ApiService lazily. The constructor only fixes the base URL and registers a
 * factory. The first getApiService call runs that factory, which adds Gson conversion, an OkHttp
 * client with auth and redirect interceptors, and fixed timeouts. Later calls return the same
 * cached service.
 */
package app.net;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.network.api.ApiService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
  public final Lazy<ApiService> api;
  /**
   * Read from a system property when the client is created, falling back to the built-in default;
   * Retrofit rejects a base URL that does not end in a slash.
   */
  public final String baseUrl = System.getProperty("cashwin.payout.url", "https://api.razorpay.com/");

  public ApiClient() {
    // A Gson instance is built here and not used further
    Excluder excluder = Excluder.DEFAULT;
    LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    ArrayList factories = new ArrayList<>();
    ArrayList hierarchyFactories = new ArrayList<>();
    int size = factories.size();
    int capacity = hierarchyFactories.size() + size + 3;
    ArrayList allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    Collections.reverse(allFactories);
    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy).setLongSerializationPolicy(longSerializationPolicy).setLenient().create();
    // The factory is handed over here and the service is not built yet. Its invoke() creates the whole
    // client stack.
    api = LazyKt.lazy(new ApiServiceFactory());
  }

  /**
   * Zero-argument Kotlin function whose invoke builds the service; super(0) gives the Lambda base
   * that arity.
   */
  final class ApiServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {
    @Override
    public ApiService invoke() {
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.baseUrl(baseUrl);
      Gson gson = new Gson();
      GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
      retrofitBuilder.addConverterFactory(gsonConverterFactory);
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

      OkHttpClient.Builder client = new OkHttpClient.Builder();
      RedirectInterceptor redirectInterceptor = new RedirectInterceptor();
      // As a network interceptor it sees each raw response before OkHttp's redirect handling,
      // which then follows the 303 it may produce.
      client.addNetworkInterceptor(redirectInterceptor);
      BasicAuthInterceptor basicAuthInterceptor = new BasicAuthInterceptor("YOUR_KEY_ID", "YOUR_KEY_SECRET");
      // As an application interceptor it runs once per call and sets the Authorization header
      // before the network chain.
      client.addInterceptor(basicAuthInterceptor);

      // A connect stalled for 15 seconds, or a read or write stalled for 30, fails the call with
      // an IOException.
      client.connectTimeout(15L, TimeUnit.SECONDS);
      client.readTimeout(30L, TimeUnit.SECONDS);
      client.writeTimeout(30L, TimeUnit.SECONDS);

      OkHttpClient okHttpClient = client.build();

      retrofitBuilder.client(okHttpClient);
      return retrofitBuilder.build().create(ApiService.class);
    }

    ApiServiceFactory() {
      super(0);
    }
  }

  public final ApiService getApiService() {
    // Kotlin's lazy is synchronized by default, so concurrent first calls still build the stack
    // only once.
    return api.getValue();
  }
}
