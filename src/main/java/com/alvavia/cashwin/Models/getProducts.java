/*
 * Wraps four product requests: new, single, category-based and all products. Each sends a
 * ProductResponse through the API service and reports the asynchronous result to an ApiCallback.
 * Every method builds its own ApiClient and enqueues the call. It maps a successful response to
 * onSuccess, an unsuccessful one to onError with its code and body, and a transport failure to
 * onError(400, null). Only the category-based request logs.
 */
package com.alvavia.cashwin.Models;

import android.util.Log;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each nested class wraps one product request. On success they call onSuccess; otherwise they
 * call onError.
 */
public final class getProducts {

  /**
   * This method lives on the outer class, so it needs a getProducts instance, unlike the three
   * static nested classes.
   */
  public final void getNewProducts(final ProductResponse productResponse, final ApiCallback callback) {

    ApiService apiService = new ApiClient().getApiService();
    Call<ProductResponse> call = null;
    if (apiService != null) {
      call = apiService.getNewProducts(productResponse);
    }
    // A null service or call skips enqueueing entirely, so the listener gets no callback at all in
    // that case.
    if (call != null) {
      call.enqueue(new Callback<ProductResponse>() {
        @Override
        public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

          if (response.isSuccessful()) {
            callback.onSuccess(response.code(), response.body());
          } else {
            callback.onError(response.code(), response.body());
          }
        }

        @Override
        public void onFailure(Call<ProductResponse> call, Throwable t) {
          callback.onError(400, null);
        }
      });
    }
  }

  /**
   * Because it is static, this class can be created as new getProducts.getSingle() with no outer
   * instance.
   */
  public static final class getSingle {

    public final void getSingleProducts(final ProductResponse productResponse, final ApiCallback callback) {

      ApiService apiService = new ApiClient().getApiService();
      Call<ProductResponse> call = null;
      if (apiService != null) {
        // The payload type is the same as in the other requests; only the service method chosen
        // differs.
        call = apiService.getSingleProducts(productResponse);
      }
      if (call != null) {
        call.enqueue(new Callback<ProductResponse>() {
          @Override
          public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

            if (response.isSuccessful()) {
              callback.onSuccess(response.code(), response.body());
            } else {
              callback.onError(response.code(), response.body());
            }
          }

          @Override
          public void onFailure(Call<ProductResponse> call, Throwable t) {
            callback.onError(400, null);
          }
        });
      }
    }
  }

  /**
   * This is the only request here that logs: the body as JSON on success and the status code on
   * error.
   */
  public static final class getcategorybased {

    public final void getCategoryBaseedProducts(final ProductResponse productResponse, final ApiCallback callback) {

      ApiService apiService = new ApiClient().getApiService();
      Call<ProductResponse> call = null;
      if (apiService != null) {
        call = apiService.getCategoryBasedAllProducts(productResponse);
      }
      if (call != null) {
        call.enqueue(new Callback<ProductResponse>() {
          @Override
          public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

            if (response.isSuccessful()) {
              callback.onSuccess(response.code(), response.body());
              // Runs after onSuccess returns, so an exception thrown by the listener skips this
              // log; Gson serializes the whole body on each success.
              Log.d("Product", "------------------>" + new Gson().toJson(response.body()));
            } else {
              // Like its siblings, this request sends non-success responses through
              // onError. The log line ends with the code and a '}'.
              callback.onError(response.code(), response.body());
              Log.d("getProduct", new StringBuilder("------------------>").append(response.code()).append('}').toString());
            }
          }

          @Override
          public void onFailure(Call<ProductResponse> call, Throwable t) {
            callback.onError(400, null);
          }
        });
      }
    }
  }

  /**
   * Follows getNewProducts step for step; only the service method, getAllProducts, differs.
   */
  public static final class getallproducts {

    public final void getAllProducts(final ProductResponse productResponse, final ApiCallback callback) {

      ApiService apiService = new ApiClient().getApiService();
      Call<ProductResponse> call = null;
      if (apiService != null) {
        call = apiService.getAllProducts(productResponse);
      }
      if (call != null) {
        call.enqueue(new Callback<ProductResponse>() {
          @Override
          public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

            if (response.isSuccessful()) {
              callback.onSuccess(response.code(), response.body());
            } else {
              callback.onError(response.code(), response.body());
            }
          }

          @Override
          public void onFailure(Call<ProductResponse> call, Throwable t) {
            // This 400 does not come from a server reply; the null body is what tells it apart
            // from an unsuccessful response that carries 400.
            callback.onError(400, null);
          }
        });
      }
    }
  }
}
