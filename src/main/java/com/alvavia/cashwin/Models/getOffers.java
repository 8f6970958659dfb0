/*
 * Requests all offers from the API service and routes the asynchronous result to an ApiCallback,
 * logging the status code or the failure cause on the error paths. A successful response goes to
 * onSuccess with its code and body; transport failures are reported as onError(400, null).
 */
package com.alvavia.cashwin.Models;

import android.util.Log;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class getOffers {

    public final void getAllOffers(final OffersResponse offersResponse, final ApiCallback callback){

        // When the service or the call is null, nothing is enqueued and the callback is never
        // invoked.
        ApiService apiService = new ApiClient().getApiService();
        Call<OffersResponse> call = null;
        if (apiService != null) {
            call = apiService.getAllOffers(offersResponse);
        }
        if (call != null) {
            call.enqueue(new Callback<OffersResponse>() {
                @Override
                public void onResponse(Call<OffersResponse> call, Response<OffersResponse> response) {

                    if (response.isSuccessful()) {
                        callback.onSuccess(response.code(),response.body());
                    }else {
                        // Unsuccessful responses go to onError with the code and body. The
                        // code is also logged.
                        callback.onError(response.code(), response.body());
                        Log.d("Mobile Error",new StringBuilder("--------------->").append(response.code()).toString());
                    }
                }

                @Override
                public void onFailure(Call<OffersResponse> call, Throwable t) {
                    callback.onError(400, null);
                    // t.getCause() may be null, in which case StringBuilder appends the text
                    // "null"; the throwable itself is not logged.
                    Log.d("Category Cause",new StringBuilder("----------------------->").append(t.getCause()).toString());
                }
            });
        }
    }
}
