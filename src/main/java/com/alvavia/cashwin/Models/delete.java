/*
 * Sends one address-deletion request through the API service and forwards the asynchronous outcome
 * to an ApiCallback. Each call builds a fresh ApiClient and passes the given AllAddressResponse as
 * the request argument.
 */
package com.alvavia.cashwin.Models;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class delete {

    public final void deleteAddress(final AllAddressResponse allAddressResponse, final ApiCallback callback) {

        // If no service or no call is produced, the method returns without touching the listener,
        // so neither onSuccess nor onError runs.
        ApiService apiService = new ApiClient().getApiService();
        Call<AllAddressResponse> call = null;
        if (apiService != null) {
            call = apiService.deleteAddress(allAddressResponse);
        }
        if (call != null) {
            // enqueue returns at once; the listener is called later, from Retrofit's callback.
            call.enqueue(new Callback<AllAddressResponse>() {
                @Override
                public void onResponse(Call<AllAddressResponse> call, Response<AllAddressResponse> response) {

                    if (response.isSuccessful()) {
                        callback.onSuccess(response.code(), response.body());
                    } else {
                        callback.onError(response.code(), response.body());
                    }
                }

                @Override
                public void onFailure(Call<AllAddressResponse> call, Throwable t) {
                    // A failure is reported as code 400 with a null body through onError,
                    // just like an unsuccessful response.
                    callback.onError(400, null);
                }
            });
        }

    }
}
