package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * This file is getOrder Details for Retrieving the Order Details
 *
 */
public final class getDetails {

  /*
   * This method requests the Order details for the getOrderDetailsResponse and reports the result to the listener
   *
   */

  public final void getOrderDetails(final GetOrderDetailsResponse getOrderDetailsResponse, final ApiCallback callback) {

    // Without an ApiService or a built call, the method returns quietly and the listener hears
    // nothing.
    ApiService apiService = new ApiClient().getApiService();
    Call<GetOrderDetailsResponse> call = null;
    if (apiService != null) {
      call = apiService.getOrderDetails(getOrderDetailsResponse);
    }
    if (call != null) {
      call.enqueue(new Callback<GetOrderDetailsResponse>() {
        @Override
        public void onResponse(Call<GetOrderDetailsResponse> call, Response<GetOrderDetailsResponse> response) {

          // Success and non-success both pass the code and body on; only the listener method
          // differs.
          if (response.isSuccessful()) {
            callback.onSuccess(response.code(), response.body());
          } else {
            callback.onError(response.code(), response.body());
          }
        }

        @Override
        public void onFailure(Call<GetOrderDetailsResponse> call, Throwable t) {
          // Transport failures use code 400 with a null body, sharing onError with
          // unsuccessful responses.
          callback.onError(400, null);
        }
      });
    }
  }
}
