/*
 * Sends an add-address request and passes the asynchronous result to an ApiCallback: onSuccess for
 * successful responses, onError with code and body otherwise, and onError(400, null) when the call
 * fails.
 */
package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class getaddAddress {

  public final void addAddress(final AddAddressResponse addAddressResponse, final ApiCallback callback) {

    // A new ApiClient is built per call; if it yields no service or no call, nothing is sent and
    // the callback never fires.
    ApiService apiService = new ApiClient().getApiService();
    Call<AddAddressResponse> call = null;
    if (apiService != null) {
      call = apiService.addAddress(addAddressResponse);
    }
    if (call != null) {
      call.enqueue(new Callback<AddAddressResponse>() {
        @Override
        public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {

          if (response.isSuccessful()) {
            callback.onSuccess(response.code(), response.body());
          } else {
            callback.onError(response.code(), response.body());
          }
        }

        @Override
        public void onFailure(Call<AddAddressResponse> call, Throwable t) {
          callback.onError(400, null);
        }
      });
    }

  }
}
