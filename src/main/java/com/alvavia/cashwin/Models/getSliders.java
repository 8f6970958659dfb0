package com.alvavia.cashwin.Models;

import android.util.Log;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * file is Getting the slider data from the api
 */

public final class getSliders {

  /**
   * getAllSliders requests all sliders and reports a successful response to the item listener
   */
  public final void getAllSliders(final SliderResponse sliderResponse, final ApiCallback callback) {

    // If there is no API or no call, nothing is requested and the listener is never called.
    ApiService apiService = new ApiClient().getApiService();
    Call<SliderResponse> call = null;
    if (apiService != null) {
      call = apiService.getAllSliders(sliderResponse);
    }
    if (call != null) {
      call.enqueue(new Callback<SliderResponse>() {
        @Override
        public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {

          if (response.isSuccessful()) {
            callback.onSuccess(response.code(), response.body());
          } else {
            // Non-success responses are handed to onError; the code is also logged.
            callback.onError(response.code(), response.body());
            Log.d("Mobile Error", new StringBuilder("--------------->").append(response.code()).toString());
          }
        }

        @Override
        public void onFailure(Call<SliderResponse> call, Throwable t) {
          // Failures pass code 400 and a null body. The appended cause may be null and is then
          // logged as "null".
          callback.onError(400, null);
          Log.d("Category Cause", new StringBuilder("----------------------->").append(t.getCause()).toString());
        }
      });
    }
  }
}
